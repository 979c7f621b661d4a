/*
 * Tests the nine-tab pager that the launcher's rain button opens: the tab titles and page classes,
 * the sea-forecast page's short-term and weekly rows, the tide page's weekly table and week
 * buttons, and both pages' location pickers. Sample responses come from a local server. The tide
 * table is requested by a start date derived from today, so class setup copies the dated samples
 * into the server's generated directory before any test runs. Helpers select a tab and wait for
 * its fragment view, call the pull-to-refresh listener directly, and drive a picker activity
 * through a marker click and dialog confirmation before handing its result code back to the pager.
 */
package info.androidhive.viewpager2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.material.tabs.TabLayout;
import info.androidhive.viewpager2.fragments.FragmentViewPagerActivity;
import info.androidhive.viewpager2.fragments.IconGeneratorDemoActivity;
import info.androidhive.viewpager2.fragments.JapanRainFragment;
import info.androidhive.viewpager2.fragments.JapanWaveHeight2Fragment;
import info.androidhive.viewpager2.fragments.JapanWaveHeightFragment;
import info.androidhive.viewpager2.fragments.KoreaTempFragment;
import info.androidhive.viewpager2.fragments.KoreaWaveHeightFragment;
import info.androidhive.viewpager2.fragments.SeaForecaseFragment2;
import info.androidhive.viewpager2.fragments.SeaWeatherSelectActivity3;
import info.androidhive.viewpager2.fragments.TideFragment;
import info.androidhive.viewpager2.fragments.USWaveHeightFragment;
import info.androidhive.viewpager2.fragments.WarningFragment;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class SeaWeatherPagerTest {
    /**
     * This is the path under the served directories where the tide samples live, used both to read
     * the samples and to write the dated copies.
     */
    static final Path KHOA = Paths.get("www.khoa.go.kr/swtc");

    @BeforeClass
    public static void serve() throws Exception {
        // The server runs once for the class, and the dated tide files are written before any test
        // asks for them.
        Screens.serve();
        // The weekly tide table is asked for by the date of the week's first day (today, or a week on).
        week("getWeeklyData.do?stDate=20241118&obsPostId=SO_0577", 0, "SO_0577");
        // The second week sample is placed at today plus 7 days, the date the right-arrow button
        // asks for.
        week("getWeeklyData.do?stDate=20241125&obsPostId=SO_0577", 7, "SO_0577");
        week("getWeeklyData.do?stDate=20241118&obsPostId=DT_0005", 0, "DT_0005");
    }

    /** Serves the sample as the week starting `days` from today (and from tomorrow, should the date turn meanwhile). */
    static void week(String sample, int days, String station) throws Exception {
        // GENERATED is served ahead of the sample tree, so files written here answer in place of
        // the samples.
        Path dir = WeatherServer.GENERATED.resolve(KHOA);
        Files.createDirectories(dir);
        // Writes two copies, for day `days` and day `days + 1`, so a test that runs across
        // midnight still finds its file.
        for (int d = days; d <= days + 1; d++) {
            // For example, d = 7 gives the current time plus 7 * 86400000 ms, formatted as
            // yyyyMMdd in the default time zone. The L suffix keeps the product a long.
            String date = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + d * 86400000L));
            // The target file name is the literal request path including its query string, so it
            // must match the URL the tide page builds character for character.
            Files.copy(Paths.get("stubs/server/www").resolve(KHOA).resolve(sample),
                    dir.resolve("getWeeklyData.do?stDate=" + date + "&obsPostId=" + station),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static FragmentViewPagerActivity pager() {
        // The pager is reached the way a user reaches it, from the launcher's rain button.
        return Screens.open(R.id.rain, FragmentViewPagerActivity.class);
    }

    static View page(FragmentViewPagerActivity pager, int tab) {
        TabLayout tabs = pager.findViewById(R.id.tabLayout);
        // Selecting a tab makes the pager create that page. The wait below finds the page's
        // fragment under the tag "f" followed by its position, and waits until its view exists.
        tabs.getTabAt(tab).select();
        Screens.waitFor("page " + tab, () -> pager.getSupportFragmentManager().findFragmentByTag("f" + tab) != null
                && pager.getSupportFragmentManager().findFragmentByTag("f" + tab).getView() != null);
        return pager.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static int image(View page, int id) {
        ImageView view = page.findViewById(id);
        // Returns 0 when the view has no drawable, so a test can assert an empty image; otherwise
        // it returns the resource id the drawable was created from.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Pull to refresh: what the layout calls when a pull is let go far enough down. (Under Robolectric the pull's
     * spinner animation never ends, and the layout calls its listener at that end.)
     */
    static void pull(View page) throws Exception {
        // Reads SwipeRefreshLayout's private listener field by reflection. The passed view must
        // itself be the SwipeRefreshLayout, here the page's root view.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page)).onRefresh();
    }

    /** Builds the picker the fragment asked for, taps the marker and says yes. */
    static void pick(FragmentViewPagerActivity pager, Class<? extends Activity> picker, int marker, int markers) {
        // The fragment starts the picker for a result, and this takes the intent it asked with.
        Intent intent = shadowOf(pager).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(picker, intent).setup().get();
        // The picker holds a framework MapFragment, not a support one, so it is found through
        // getFragmentManager.
        GoogleMap map = ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMap();
        // Waits until all of the caller's expected markers are drawn, then clicks the marker at
        // the given index.
        Screens.waitFor("markers", () -> map.getMarkers().size() == markers);
        map.clickMarker(map.getMarkers().get(marker));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor("the picker to finish", activity::isFinishing);
        // Passes the picker's result code back with no data intent; the tests then check the
        // choice in shared preferences and in the page's button label.
        shadowOf(pager).receiveResult(intent, shadowOf(activity).getResultCode(), null);
    }

    @Test
    public void pagerShowsNineTitledTabsWithTheirPages() {
        FragmentViewPagerActivity pager = pager();
        // The pager's action bar has zero elevation.
        assertEquals(0f, pager.getSupportActionBar().getElevation(), 0f);
        String[] titles = {"바다예보", "일본파고", "일본파고2", "기상특보", "물때표", "수온예보", "강수량", "한국파고", "서핑파고"};
        Class<?>[] pages = {SeaForecaseFragment2.class, JapanWaveHeight2Fragment.class, JapanWaveHeightFragment.class,
                WarningFragment.class, TideFragment.class, KoreaTempFragment.class, JapanRainFragment.class,
                KoreaWaveHeightFragment.class, USWaveHeightFragment.class};
        TabLayout tabs = pager.findViewById(R.id.tabLayout);
        assertEquals(9, tabs.getTabCount());
        // Each tab is visited so its fragment gets created; titles[i] and pages[i] are expected at
        // tab i.
        for (int i = 0; i < 9; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            page(pager, i);
            Fragment shown = pager.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertEquals(pages[i], shown.getClass());
        }
    }

    @Test
    public void seaForecastShowsTheAreasShortTermAndWeeklyRows() {
        View page = page(pager(), 0);
        // Waits for the area name to appear in the title before reading any rows.
        Screens.waitFor("forecast", () -> text(page, R.id.textTitle).equals("서해중부앞바다"));
        assertEquals("서해중부앞바다: 위치설정", text(page, R.id.button5));
        assertEquals("12.18.(목) 오전", text(page, R.id.date1));
        assertEquals("맑음", text(page, R.id.forecast1));
        assertEquals(R.drawable.wi_day_sunny_1, image(page, R.id.forcastimage1));
        assertEquals("북서", text(page, R.id.winddirection1));
        assertEquals("4~8m/s", text(page, R.id.windspeed1));
        assertEquals("0.5~1.0m", text(page, R.id.waveheight1));
        // the afternoon row takes its date and the date cell's second icon
        assertEquals("12.18.(목) 오후 구름많음 1.0~1.5m", text(page, R.id.date2) + " " + text(page, R.id.forecast2)
                + " " + text(page, R.id.waveheight2));
        assertEquals("12.20.(토) 오전 눈", text(page, R.id.date5) + " " + text(page, R.id.forecast5));
        assertEquals(R.drawable.wi_day_snow_1, image(page, R.id.forcastimage5));
        // The sample has five short-term rows, so rows six and seven stay hidden.
        assertEquals(View.GONE, page.findViewById(R.id.linear6).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.linear7).getVisibility());
        assertEquals("서해중부앞바다 주간날씨", text(page, R.id.weekTempTitle));
        ViewGroup week = page.findViewById(R.id.weektemp);
        // Weekly rows are built as child views, one per day, and the sample has three.
        assertEquals(3, week.getChildCount());
        ViewGroup last = (ViewGroup) week.getChildAt(2);
        // In each weekly row, children 0, 1, 4 and 5 hold text and child 2 holds the weather icon.
        assertEquals("12.22.(월) 종일 비 1.5~2.5m", ((TextView) last.getChildAt(0)).getText() + " "
                + ((TextView) last.getChildAt(1)).getText() + " " + ((TextView) last.getChildAt(4)).getText() + " "
                + ((TextView) last.getChildAt(5)).getText());
        assertEquals(R.drawable.wi_day_rain_1, shadowOf(((ImageView) last.getChildAt(2)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void forecastAreaPickedOnTheMapIsShownAndFetched() throws Exception {
        FragmentViewPagerActivity pager = pager();
        View page = page(pager, 0);
        Screens.waitFor("forecast", () -> text(page, R.id.textTitle).equals("서해중부앞바다"));
        page.findViewById(R.id.button5).performClick();
        // Marker 26 of the 61 picks the second area. Its query is saved under "forcastUrl" in the
        // "Forecast" preferences, with the slash in m/s encoded as %2F.
        pick(pager, SeaWeatherSelectActivity3.class, 26, 61);
        assertEquals("topArea=12B20000&midArea=12B20100&btmArea=12B20103&unit=m%2Fs",
                pager.getSharedPreferences("Forecast", 0).getString("forcastUrl", null));
        // The button label changes as soon as the area is picked, but the forecast data only
        // changes after the pull.
        assertEquals("부산앞바다: 위치설정", text(page, R.id.button5));
        pull(page);
        Screens.waitFor("the picked area", () -> text(page, R.id.textTitle).equals("부산앞바다"));
        // seven rows now, after the five of the first area
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear7).getVisibility());
        assertEquals("12.21.(일) 오전 비 2.0~3.0m", text(page, R.id.date7) + " " + text(page, R.id.forecast7) + " "
                + text(page, R.id.waveheight7));
        assertEquals("부산앞바다 주간날씨", text(page, R.id.weekTempTitle));
    }

    /**
     * Back on the pager while its tabs load (tabs 0 to 5 are made at once): the results reach detached pages. The
     * tasks are held back until the pager is gone.
     */
    @Test
    public void tabsLeftWhileLoading() throws Exception {
        // holdFetches blocks the AsyncTask serial executor. Closing it releases the tasks after
        // the pager has been destroyed, so their results arrive at detached pages; the test passes
        // if nothing throws.
        try (AutoCloseable held = Screens.holdFetches()) {
            ActivityController<FragmentViewPagerActivity> pager = Robolectric.buildActivity(FragmentViewPagerActivity.class).setup();
            page(pager.get(), 0);
            pager.pause().stop().destroy();
        }
    }

    /** A station with no sea-parting entries and a six-day week: nothing to fill the table with, and no crash. */
    @Test
    public void tideStationWithoutSidePanelEntriesOrAFullWeek() throws Exception {
        // The extra sample has to be in place, and the station saved, before the tide page opens
        // and fetches.
        week("getWeeklyData.do?stDate=20241118&obsPostId=SO_0999", 0, "SO_0999");
        RuntimeEnvironment.getApplication().getSharedPreferences("Tide", 0).edit().putString("obsPostId", "SO_0999").commit();
        View page = page(pager(), 4);
        // No title appears for this station, so the stopped refresh spinner is the sign that the
        // fetch has ended.
        Screens.waitFor("the fetch", () -> !((SwipeRefreshLayout) page).isRefreshing());
        page.findViewById(R.id.buttonnormal).performClick();
        // Both fields must be empty, so their concatenation is "".
        assertEquals("", text(page, R.id.textTitle) + text(page, R.id.textTideName1));
    }

    @Test
    public void tideTableShowsTheStationsWeek() {
        FragmentViewPagerActivity pager = pager();
        View page = page(pager, 4);
        Screens.waitFor("tide", () -> text(page, R.id.textTitle).equals("가거도 조석예보"));
        assertEquals("가거도: 위치설정", text(page, R.id.button5));
        assertEquals("인근 바다갈라짐: 가거도 회룡산", text(page, R.id.textViewDivideName));
        // The sample's two sea-parting windows fill the two text views.
        assertEquals("10:20~11:40 22:50~23:30", text(page, R.id.textView11) + " " + text(page, R.id.textView12));
        assertEquals("전남 신안군 흑산면 가거도리", text(page, R.id.textAddress));
        assertEquals("03:12 45 cm", text(page, R.id.textTide1));
        assertEquals("(음)10.18", text(page, R.id.textWeekDataMoon0));
        assertEquals("주간조석예보: 2024년", text(page, R.id.textYear));
        assertEquals("(음)10.24 7물", text(page, R.id.textWeekDataMoon7) + " " + text(page, R.id.textTideName7));
        // The first day's first mark is a low tide and its second a high tide, each shown as a
        // time over a height.
        assertEquals(R.drawable.tide_low_img, image(page, R.id.tideimage11));
        assertEquals("03:12\n40cm", text(page, R.id.textTideLevel11));
        assertEquals(R.drawable.tide_high_img, image(page, R.id.tideimage12));
        assertEquals("09:30\n300cm", text(page, R.id.textTideLevel12));
        // Day four has no fourth tide, so both lines show "-".
        assertEquals("-\n-", text(page, R.id.textTideLevel44));
        assertEquals("맑음\n구름조금 15°C", text(page, R.id.textWeatherForcast1) + " " + text(page, R.id.textWeatherTemp1));
        // The sample has no weather for the seventh day, so the cell shows "-".
        assertEquals("-", text(page, R.id.textWeatherForcast7));
        page.findViewById(R.id.button8mool).performClick();
        // After the button click, the first day's tide name reads "3물".
        assertEquals("3물", text(page, R.id.textTideName1));
    }

    @Test
    public void weekButtonsAndTheStationPickedOnTheMap() throws Exception {
        FragmentViewPagerActivity pager = pager();
        View page = page(pager, 4);
        Screens.waitFor("tide", () -> text(page, R.id.textTitle).equals("가거도 조석예보"));
        // The right button asks for the week starting seven days on, which setup copied to that
        // date.
        page.findViewById(R.id.buttonright).performClick();
        Screens.waitFor("next week", () -> text(page, R.id.textWeekDataMoon1).equals("(음)10.25"));
        // three tides on the first day: no fourth mark
        assertEquals("-\n-", text(page, R.id.textTideLevel14));
        assertEquals(0, image(page, R.id.tideimage14));
        page.findViewById(R.id.buttonleft).performClick();
        Screens.waitFor("this week", () -> text(page, R.id.textWeekDataMoon1).equals("(음)10.18"));

        page.findViewById(R.id.button5).performClick();
        // The tide picker shows four stations, and the fourth marker saves obsPostId DT_0005.
        pick(pager, IconGeneratorDemoActivity.class, 3, 4);
        assertEquals("DT_0005", pager.getSharedPreferences("Tide", 0).getString("obsPostId", null));
        assertEquals("부산: 위치설정", text(page, R.id.button5));
        pull(page);
        Screens.waitFor("the picked station", () -> text(page, R.id.textTitle).equals("부산 조석예보"));
        // one sea-parting time for this station
        assertEquals("13:10~14:00", text(page, R.id.textView11) + text(page, R.id.textView12));
        assertEquals("05:12\n40cm", text(page, R.id.textTideLevel11));
    }
}
