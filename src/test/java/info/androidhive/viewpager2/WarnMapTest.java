/*
 * Tests the warning-map screen under Robolectric: camera and style preferences, radar image frames
 * on the time bar, play and refresh, warning-area polygons, lightning strikes and the forecast
 * sheet. open() sets the warn and map fields, and the helpers radar(), label() and waitForFrame()
 * read through them, so a test must open the screen before using them. The "pref" file holds the
 * saved camera, the transparency and the one-day choice between opens.
 */
package info.androidhive.viewpager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import info.androidhive.viewpager2.fragments.KMAWarnActivity;
import info.androidhive.viewpager2.fragments.MainActivity2;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WarnMapTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences pref = context.getSharedPreferences("pref", 0);
    /**
     * Set by open(), or directly by a test that builds the screen itself. The helpers below read
     * these two fields.
     */
    private KMAWarnActivity warn;
    private GoogleMap map;

    @BeforeClass
    public static void serve() throws Exception {
        Screens.serve();
    }

    /** Opens the warning map from the launcher and waits until the radar frames are loaded. */
    private void open() {
        warn = Screens.open(R.id.warn, KMAWarnActivity.class);
        map = SatWaveMapsTest.map(warn);
        waitForLoad();
    }

    private void waitForLoad() {
        // Both conditions must hold: radar() returning null means no frame overlay exists yet.
        Screens.waitFor("the radar frames", () -> radar() != null
                && warn.findViewById(R.id.progress_circular).getVisibility() == View.INVISIBLE);
    }

    /**
     * Returns the first ground overlay that reports bounds, or null when none does. The tests
     * treat this overlay as the radar frame.
     */
    private GroundOverlay radar() {
        for (GroundOverlay overlay : map.getGroundOverlays()) {
            if (overlay.getBounds() != null) return overlay;
        }
        return null;
    }

    private String label() {
        return ((TextView) warn.findViewById(R.id.TimeText)).getText().toString();
    }

    private void waitForFrame(String label, int imageWidth) {
        // The label must already end with the expected time; this is checked at once, with the
        // full label as the message. The wait is then on the image, whose bitmap width tells
        // frames apart: 7 for 11:50, 6 for 12:10, 5 for 13:00 and 4 for 14:00.
        assertTrue(label(), label().endsWith(label));
        Screens.waitFor("frame " + label, () -> radar().getImage().getBitmap() != null
                && radar().getImage().getBitmap().getWidth() == imageWidth);
    }

    @Test
    public void mapStyleAndCameraComeFromThePreferencesAndAMoveIsSaved() throws Exception {
        // The night style and the camera are written before the screen opens.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("map_style", "night").commit();
        pref.edit().putString("kma_latitude_warn", "35.1").putString("kma_longitude_warn", "129.0")
                .putString("kma_zoom_warn", "7.6").commit();
        open();
        try (InputStream in = context.getResources().openRawResource(R.raw.style_night)) {
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8), map.getMapStyle().getJson());
        }
        assertEquals(new LatLng(35.1, 129.0), map.getCameraPosition().target);
        // The saved 7.6 is expected back as zoom 8.
        assertEquals(8f, map.getCameraPosition().zoom, 0f);

        // Moving the camera and then idling the main looper must write all three keys, with 6f
        // stored as "6.0".
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(34.5, 126.5), 6f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("34.5", pref.getString("kma_latitude_warn", null));
        assertEquals("126.5", pref.getString("kma_longitude_warn", null));
        assertEquals("6.0", pref.getString("kma_zoom_warn", null));
    }

    @Test
    public void warningAreasOfTheFeedAndTheResourceAreFilledWithTheirColoursBesideTheLegend() {
        open();
        // Picasso hands loaded images over in batches 200 ms apart: the paused clock has to move
        Screens.waitFor("the legend", () -> {
            // Each check moves the paused clock 200 ms forward before it looks at the legend
            // image.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ((ImageView) warn.findViewById(R.id.legend_warn)).getDrawable() != null;
        });
        // warn_kam.json: 2 areas, each drawn by its layer and once more as an outline; wrnarea: 3 areas
        Screens.waitFor("the warning areas", () -> map.getPolygons().size() == 7);
        List<Integer> fills = new ArrayList<>();
        for (Polygon polygon : map.getPolygons()) {
            fills.add(polygon.getFillColor());
            for (LatLng point : polygon.getPoints()) {
                // Every point must lie between latitude 30 and 40 and longitude 120 and 135, which
                // fails if latitude and longitude are swapped.
                assertTrue(point.toString(), point.latitude > 30 && point.latitude < 40
                        && point.longitude > 120 && point.longitude < 135);
            }
        }
        // The colours are ARGB ints. All but the opaque 0xFFFFFF00 have alpha 0x80, and each one
        // must appear on at least one polygon.
        for (int colour : new int[] {0x80FFA500, 0x80FF00FF, 0xFFFFFF00, 0x80FF0000, 0x800000FF}) {
            assertTrue(Integer.toHexString(colour), fills.contains(colour));
        }
    }

    @Test
    public void radarFramesFollowTheTimeBarTheArrowsAndRefresh() {
        // Transparency 40 is saved before opening and expected on the radar overlay as 0.4.
        pref.edit().putInt("kma_warn_transparency", 40).commit();
        open();
        SeekBar timeBar = warn.findViewById(R.id.seekbarduration);
        // frames from latest to earliest: +120, +60, +10 min from 12:00, then the observation at 11:50
        assertEquals(3, timeBar.getMax());
        // Four frames give a max of 3. The bar starts at 3, the 11:50 observation, and progress 0
        // is the latest forecast, 14:00.
        assertEquals(3, timeBar.getProgress());
        assertEquals("01월 01일 (월) 11시 50분", label());
        waitForFrame("11시 50분", 7);
        assertEquals(new LatLng(30.82, 121.23), radar().getBounds().southwest);
        assertEquals(new LatLng(40.2, 132.48), radar().getBounds().northeast);
        assertEquals(0.4f, radar().getTransparency(), 1e-6);

        // Here setProgress alone changes the frame; no stop-touch call is made.
        timeBar.setProgress(0);
        waitForFrame("14시 00분", 4);
        warn.findViewById(R.id.forward).performClick(); // already the latest: stays
        assertEquals(0, timeBar.getProgress());
        // Backward moves one frame earlier in time, from 14:00 to 13:00.
        warn.findViewById(R.id.backward).performClick();
        waitForFrame("13시 00분", 5);

        // Refresh reloads the frames and puts the bar back on the observation frame.
        warn.findViewById(R.id.refresh).performClick();
        waitForLoad();
        assertEquals(3, timeBar.getProgress());
        waitForFrame("11시 50분", 7);
    }

    @Test
    public void playStepsToLaterFramesOnItsTimerAndPauseStops() {
        open();
        ImageView play = warn.findViewById(R.id.play);
        play.performClick();
        // While playing, the button shows the pause icon.
        assertEquals(R.drawable.ic_pause_white_36dp, shadowOf(play.getDrawable()).getCreatedFromResId());
        // After 200 ms the first step is due, which reaches 12:10. The 600 ms that follow give
        // three more steps at the same interval, the last one wrapping from the latest frame back
        // to the oldest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitForFrame("12시 10분", 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // 13:00, 14:00, wraps to 11:50
        assertTrue(label().endsWith("11시 50분"));

        play.performClick();
        assertEquals(R.drawable.ic_play_arrow_white_36dp, shadowOf(play.getDrawable()).getCreatedFromResId());
        // One idle second lets any step already due run. The label is then read and must not
        // change during the next second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        String paused = label();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(paused, label());
    }

    @Test
    public void playEndsWhenAReloadStartsAndWhenTheScreenCloses() {
        MainActivity2 launcher = Screens.launcher();
        launcher.findViewById(R.id.warn).performClick();
        // Built by hand instead of through open(), so the controller is kept and the screen can be
        // taken through pause, stop and destroy.
        ActivityController<KMAWarnActivity> screen = Robolectric.buildActivity(KMAWarnActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        warn = screen.get();
        map = SatWaveMapsTest.map(warn);
        waitForLoad();
        SeekBar timeBar = warn.findViewById(R.id.seekbarduration);
        ImageView play = warn.findViewById(R.id.play);
        play.performClick();
        // Half of the 200 ms interval passes, so a step is pending when refresh is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        warn.findViewById(R.id.refresh).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the step that was due: none
        // Progress 3 shows that playback did not advance across the refresh.
        assertEquals(3, timeBar.getProgress());
        waitForLoad();

        play.performClick(); // still showing pause: pause, then play again
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The screen is closed while playing. The label read afterwards must stay the same for the
        // next second.
        screen.pause().stop().destroy();
        String left = label();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(left, label());
    }

    @Test
    public void aSecondRefreshReplacesTheLoadStillRunning() {
        open();
        // Two refreshes back to back. Once loading settles, the bar still holds exactly four
        // frames.
        warn.findViewById(R.id.refresh).performClick();
        warn.findViewById(R.id.refresh).performClick();
        waitForLoad();
        assertEquals(3, ((SeekBar) warn.findViewById(R.id.seekbarduration)).getMax());
    }

    @Test
    public void aFailedTimeListEndsTheLoadWithNoFrames() throws Exception {
        open();
        // a time list with no entries
        try (AutoCloseable list = Screens.serveInstead("data.example/kmaradar3/kmaradar3.json", "[]")) {
            warn.findViewById(R.id.refresh).performClick();
            Screens.waitFor("the failed load", () -> warn.findViewById(R.id.progress_circular).getVisibility() == View.INVISIBLE);
        }
        // With no frames the bar's max is 0.
        assertEquals(0, ((SeekBar) warn.findViewById(R.id.seekbarduration)).getMax());
        // Forward and play are pressed with no frames. Neither throws, and play still switches to
        // the pause icon.
        warn.findViewById(R.id.forward).performClick();
        ImageView play = warn.findViewById(R.id.play);
        play.performClick();
        assertEquals(R.drawable.ic_pause_white_36dp, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void onedayAddsThePastDayAndIsRememberedTransparencyIsSaved() {
        open();
        SeekBar timeBar = warn.findViewById(R.id.seekbarduration);
        ((CheckBox) warn.findViewById(R.id.oneday)).performClick();
        waitForLoad();
        // 3 forecast frames, then 120 past frames 10 minutes apart from 11:50
        assertEquals(122, timeBar.getMax());
        // The checkbox state is saved under booleanOneday_warn.
        assertTrue(pref.getBoolean("booleanOneday_warn", false));
        // Index 122 is the oldest past frame: 11:50 minus 119 × 10 min (19 h 50 min) is 16:00 the
        // previous day.
        timeBar.setProgress(122);
        assertEquals("12월 31일 (일) 16시 00분", label());

        ((SeekBar) warn.findViewById(R.id.transparencySeekBar)).setProgress(70);
        assertEquals(0.7f, radar().getTransparency(), 1e-6);
        assertEquals(70, pref.getInt("kma_warn_transparency", 0));

        // Reopening must restore the checkbox, the 123-frame list and the 0.7 transparency from
        // the preferences.
        open();
        assertTrue(((CheckBox) warn.findViewById(R.id.oneday)).isChecked());
        assertEquals(122, ((SeekBar) warn.findViewById(R.id.seekbarduration)).getMax());
        assertEquals(0.7f, radar().getTransparency(), 1e-6);
    }

    @Test
    public void eachLightningStrikeIsDrawnWithTheIconOfItsClass() {
        open();
        // Seven ground overlays; the first six are checked as strikes in feed order.
        Screens.waitFor("the strikes", () -> map.getGroundOverlays().size() == 7);
        // getCGtxt.php: classes 80.0, 100.0, 120.0, 150.0, 180.0, 200.0 in this order
        double[][] at = {{37.5, 126.9}, {36.2, 127.4}, {35.8, 128.6}, {35.1, 129.0}, {34.6, 127.7}, {33.4, 126.5}};
        // The higher the class value, the lower the th number: 80.0 gets th6 and 200.0 gets th1.
        int[] icons = {R.drawable.th6, R.drawable.th5, R.drawable.th4, R.drawable.th3, R.drawable.th2, R.drawable.th1};
        for (int i = 0; i < at.length; i++) {
            GroundOverlay strike = map.getGroundOverlays().get(i);
            assertEquals(new LatLng(at[i][0], at[i][1]), strike.getPosition());
            assertEquals("strike " + i, icons[i], strike.getImage().getResourceId());
        }
    }

    @Test
    public void forecastButtonFillsTheSheetForTheMapCentre() {
        // Seoul: KMA grid cell 60, 127 (queryDFS.jsp?gridx=60&gridy=127)
        pref.edit().putString("kma_latitude_warn", "37.5665").putString("kma_longitude_warn", "126.978").commit();
        open();
        BottomSheetLayout sheet = warn.findViewById(R.id.bottomsheet);
        // Pressing the button must show the bottom sheet at once. Its text is filled only later,
        // hence the wait.
        warn.findViewById(R.id.forecastButton).performClick();
        assertTrue(sheet.isSheetShowing());
        TextView summary = sheet.findViewById(R.id.forecastText);
        Screens.waitFor("the forecast", () -> summary.getText().length() > 0);
        // The centre is shown with two decimals, so 37.5665 becomes 37.57 and 126.978 becomes
        // 126.98.
        assertEquals("+지도중심날씨예보37.57, 126.98+", text(sheet, R.id.area));
        String issued = text(sheet, R.id.forecasthourText);
        // Only the start and the end of the issue line are fixed here; the weekday in the middle
        // is not checked.
        assertTrue(issued, issued.startsWith("2024년 01월 01일 (") && issued.endsWith("11: 00 발표"));
        assertEquals("2024년 01월 01일 (월)요일 06:00 발표", text(sheet, R.id.update));
        assertEquals("당분간 맑겠습니다.\n기온이 낮겠습니다.", summary.getText().toString());

        // hourly row: one column (and a divider) per entry of queryDFS.jsp
        ViewGroup hours = (ViewGroup) ((HorizontalScrollView) sheet.findViewById(R.id.horizontalScrollView1)).getChildAt(0);
        // Eight children are one column and one divider for each of four entries. The columns sit
        // at the even indices 0, 2, 4 and 6.
        assertEquals(8, hours.getChildCount());
        assertColumn((ViewGroup) hours.getChildAt(0), "오늘15시", R.drawable.wi_day_sunny_1, "맑음", "3.0 °C", "북서 2.3m/s");
        assertColumn((ViewGroup) hours.getChildAt(2), "오늘21시", R.drawable.wi_night_cloudy_1, "구름 많음", "-1.0 °C", "북 1.9m/s");
        assertColumn((ViewGroup) hours.getChildAt(4), "내일9시", R.drawable.wi_day_snow_1, "눈", "-4.0 °C", "북동 3.1m/s");

        // weekly row: tomorrow from the short-term feed (min -4, max 2), then the 3 mid-term entries
        ViewGroup days = (ViewGroup) ((HorizontalScrollView) sheet.findViewById(R.id.horizontalScrollView2)).getChildAt(0);
        // Tomorrow's column is at 0, and the three mid-term entries at 2, 4 and 6, each followed
        // by a divider.
        assertEquals(8, days.getChildCount());
        assertDay((ViewGroup) days.getChildAt(0), null, R.drawable.wi_day_snow_1, "눈", "-4", "2");
        assertDay((ViewGroup) days.getChildAt(6), "08(월)", R.drawable.wi_day_rain_1, "비", "1", "8");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Child order of an hourly column: hour, sky icon (matched by the drawable's resource id), sky
     * text, temperature, wind.
     */
    private static void assertColumn(ViewGroup column, String hour, int icon, String sky, String temp, String wind) {
        assertEquals(hour, ((TextView) column.getChildAt(0)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) column.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(sky, ((TextView) column.getChildAt(2)).getText().toString());
        assertEquals(temp, ((TextView) column.getChildAt(3)).getText().toString());
        assertEquals(wind, ((TextView) column.getChildAt(4)).getText().toString());
    }

    /**
     * A daily column holds date, icon and sky, then a row whose children 0 and 2 hold min and max;
     * child 1 is not checked. A null date skips the date check.
     */
    private static void assertDay(ViewGroup column, String date, int icon, String sky, String min, String max) {
        if (date != null) assertEquals(date, ((TextView) column.getChildAt(0)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) column.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(sky, ((TextView) column.getChildAt(2)).getText().toString());
        ViewGroup range = (ViewGroup) column.getChildAt(3);
        assertEquals(min, ((TextView) range.getChildAt(0)).getText().toString());
        assertEquals(max, ((TextView) range.getChildAt(2)).getText().toString());
    }
}
