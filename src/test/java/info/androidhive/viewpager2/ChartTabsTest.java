package info.androidhive.viewpager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import info.androidhive.viewpager2.fragments.FragmentViewPagerActivity;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pager's chart tabs 1, 2, 5, 6, 7 and 8: the first chart and its caption, the arrows, the expand toggle. */
@RunWith(RobolectricTestRunner.class)
public class ChartTabsTest {
    @BeforeClass
    public static void serve() throws Exception {
        Screens.serve();
    }

    /** The launcher's rain button, then a tap on tab i; returns that tab's page. */
    static View tab(int i) {
        return SeaWeatherPagerTest.page(SeaWeatherPagerTest.pager(), i);
    }

    /** Waits until the page captions the chart with this time and its image view holds the loaded chart. */
    static void shows(View page, String caption) {
        TextView text = page.findViewById(R.id.textView13);
        ImageView image = page.findViewById(R.id.view6);
        Screens.waitFor("caption " + caption, () -> caption.equals(text.getText().toString()));
        // Picasso's dispatcher hands results over in 200 ms batches, timed by the paused looper's clock: move it on.
        Screens.waitFor("chart of " + caption, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return image.getDrawable() != null;
        });
    }

    static void click(View page, int id) {
        page.findViewById(id).performClick();
    }

    /** Waits until the page's card list holds this many cards (the toggle refetches before it rebuilds them). */
    static void hasCards(View page, int listId, int count) {
        LinearLayout list = page.findViewById(listId);
        Screens.waitFor(count + " cards", () -> list.getChildCount() == count);
    }

    @Test
    public void japanWaveTab1StepsThroughTheTwentyFiveChartsAndExpandsThemIntoCards() {
        View page = tab(1);
        shows(page, "05월 01일 09시");
        click(page, R.id.view3);
        shows(page, "05월 04일 09시"); // left of the first wraps to the 25th
        click(page, R.id.view3);
        click(page, R.id.view4);
        shows(page, "05월 04일 09시"); // right reaches the 25th too
        click(page, R.id.view4);
        shows(page, "05월 01일 09시"); // and wraps to the first

        Button toggle = page.findViewById(R.id.buttonhieght);
        assertEquals("펼쳐안보기", toggle.getText().toString());
        toggle.performClick();
        assertEquals("펼쳐보기", toggle.getText().toString());
        assertTrue(page.getContext().getSharedPreferences("SeaWeatherPro", Context.MODE_PRIVATE).getBoolean("buttonSplash2", false));
        hasCards(page, R.id.childLinearLayout, 25);
        toggle.performClick();
        hasCards(page, R.id.childLinearLayout, 0);
    }

    @Test
    public void japanWaveTab2ReadsTheImocwxPageAndBuildsEachFrameUrl() {
        View page = tab(2);
        shows(page, "5/1(수)09시"); // the page's 10th LI, Japanese weekday and hour in Korean
        click(page, R.id.view3);
        shows(page, "5/4(토)06시"); // the 24th label, chart cwm/cwmsjp_23.gif
        click(page, R.id.view4);
        shows(page, "5/1(수)09시");
        click(page, R.id.buttonhieght);
        hasCards(page, R.id.childLinearLayout, 24);
    }

    @Test
    public void japanWaveTab2ArrowsWaitForTheFirstList() throws Exception {
        View page;
        try (AutoCloseable held = Screens.holdFetches()) {
            page = tab(2);
            click(page, R.id.view3); // no list yet: nothing to step through
            click(page, R.id.view4);
        }
        shows(page, "5/1(수)09시");
    }

    /** Tabs 1 and 2 after a failed fetch: an arrow finds no chart to load and leaves no spinner on. */
    @Test
    public void japanWaveTabsWhoseFetchFailedLeaveNoSpinnerOnTheArrows() throws Exception {
        View[] pages = new View[2];
        try (AutoCloseable rain = Screens.serveInstead("data.example/imocwx/imocwx_rain.json", "not a chart list");
             AutoCloseable wave = Screens.serveInstead("www.imocwx.com/cwm.php?Area=1&Time=", "not a chart list");
             AutoCloseable held = Screens.holdFetches()) {
            FragmentViewPagerActivity pager = SeaWeatherPagerTest.pager();
            pages[0] = SeaWeatherPagerTest.page(pager, 1);
            pages[1] = SeaWeatherPagerTest.page(pager, 2);
        }
        for (View page : pages) {
            click(page, R.id.view4);
            assertFalse(((SwipeRefreshLayout) page).isRefreshing());
        }
    }

    /** The expand toggle's refetch ends after a rotation: the old page, gone from its activity, is left as it was. */
    @Test
    public void expandingTabsRotatedWhileFetchingLeaveTheOldPageAlone() throws Exception {
        int[][] tabs = {{1, R.id.childLinearLayout}, {2, R.id.childLinearLayout}, {8, R.id.uswavelinearlayout}};
        for (int[] tab : tabs) {
            View page = tab(tab[0]);
            TextView caption = page.findViewById(R.id.textView13);
            Screens.waitFor("the first chart of tab " + tab[0], () -> caption.length() > 0);
            try (AutoCloseable held = Screens.holdFetches()) {
                click(page, R.id.buttonhieght);
                ((Activity) page.getContext()).recreate();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(0, ((LinearLayout) page.findViewById(tab[1])).getChildCount());
        }
    }

    @Test
    public void seaTemperatureTab5ShowsOneChartPerForecastTime() {
        View page = tab(5);
        shows(page, "05월 01일 09시(수)");
        click(page, R.id.view3);
        shows(page, "05월 01일 15시(수)"); // third option, F000 in the chart path replaced by F006
        click(page, R.id.view4);
        shows(page, "05월 01일 09시(수)");
    }

    /** Tabs 5 and 8 when their page lists no chart (no forecast time, an empty chart list): no caption, no spinner. */
    @Test
    public void chartTabsWhosePageListsNoChartShowNothing() throws Exception {
        View[] pages = new View[2];
        try (AutoCloseable temp = Screens.serveInstead("www.kma.go.kr/mini/marine/roms_temp.jsp",
                     "<input class=\"time\" value=\"2024.05.01.00\"><select id=\"fctTime\"></select>");
             AutoCloseable surf = Screens.serveInstead("charts.example/imocwx/magicseaweed2.json", "{\"charts\": []}");
             AutoCloseable held = Screens.holdFetches()) {
            FragmentViewPagerActivity pager = SeaWeatherPagerTest.pager();
            pages[0] = SeaWeatherPagerTest.page(pager, 5);
            pages[1] = SeaWeatherPagerTest.page(pager, 8);
        }
        for (View page : pages) {
            assertEquals("", SeaWeatherPagerTest.text(page, R.id.textView13));
            assertFalse(((SwipeRefreshLayout) page).isRefreshing());
        }
    }

    @Test
    public void rainTab6StepsThroughThePeriods() {
        View page = tab(6);
        shows(page, "05월 01일 00시~06시");
        click(page, R.id.view4);
        shows(page, "05월 01일 06시~12시");
        click(page, R.id.view3);
        click(page, R.id.view3);
        shows(page, "05월 01일 12시~18시");
    }

    @Test
    public void koreaWaveTab7ShowsTheKmaWaveHeightChartsInSeoulTime() {
        View page = tab(7);
        shows(page, "05월 01일 09시(수)"); // efcDate 00:00 UTC
        click(page, R.id.view3);
        shows(page, "05월 01일 15시(수)"); // seafct/2024050100/WAV/2
        click(page, R.id.view4);
        shows(page, "05월 01일 09시(수)");
    }

    @Test
    public void surfTab8SwitchesChartTypeAndExpandsEverySecondTime() {
        View page = tab(8);
        shows(page, "05월 01일 09시"); // swell
        click(page, R.id.view4);
        shows(page, "05월 01일 12시");
        click(page, R.id.button3);
        shows(page, "05월 01일 12시"); // the pressure chart of the same time, through Glide
        assertTrue(((ImageView) page.findViewById(R.id.view6)).getDrawable() instanceof GifDrawable);
        click(page, R.id.view3);
        click(page, R.id.view3);
        shows(page, "05월 01일 15시");
        click(page, R.id.button2);
        shows(page, "05월 01일 15시"); // period

        click(page, R.id.buttonhieght);
        assertTrue(page.getContext().getSharedPreferences("SeaWeatherPro", Context.MODE_PRIVATE).getBoolean("buttonSplash3", false));
        hasCards(page, R.id.uswavelinearlayout, 2); // times 0 and 2 of 3
    }
}
