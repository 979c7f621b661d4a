/*
 * Drives the satellite and sea-forecast map screens against a local server of sample files. The
 * tests check that saved preferences set the map style, camera, selected product button and
 * overlay transparency, and that the time seek bar, the toolbar's step and play items and the
 * one-day checkbox switch between frames. Frames download on background threads and reach the map
 * through the main looper, so after each change a test calls settle or waitFor, which pump that
 * looper until the overlay holds the expected bitmap width or the no_image drawable. The pref
 * field reads the same "pref" file the screens write, so saved camera and transparency values can
 * be checked after a change.
 */
package info.androidhive.viewpager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polygon;
import info.androidhive.viewpager2.fragments.KMASATActivity;
import info.androidhive.viewpager2.fragments.KMAWaveHeightActivity;
import java.time.Duration;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Satellite and sea-forecast maps. Sample frame images differ in width, which tells the frames apart. */
@RunWith(RobolectricTestRunner.class)
public class SatWaveMapsTest {
    /**
     * The application context is used to open preferences and to load the raw map style that is
     * compared in the satellite test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The screens keep camera position, transparency and the selected product in the "pref" file;
     * tests write it before opening a screen and read it back afterwards.
     */
    private final SharedPreferences pref = app.getSharedPreferences("pref", Context.MODE_PRIVATE);

    /**
     * It is static and runs once before the class's tests, so every test reads from the same
     * running server.
     */
    @BeforeClass
    public static void serve() throws Exception {
        Screens.serve();
    }

    /**
     * Casts the fragment found under R.id.map in the screen's layout; the map it returns exposes
     * the overlays, polygons and camera that the tests assert on.
     */
    static GoogleMap map(AppCompatActivity screen) {
        return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    static GroundOverlay overlay(GoogleMap map) {
        // Index 0 is the frame currently shown, because settle waits for exactly one ground
        // overlay. This throws if no overlay exists yet, so callers wait before using it.
        return map.getGroundOverlays().get(0);
    }

    /** Waits until the last load started has drawn its frame (or no_image) and the outlines (it hides the spinner) and stays so. */
    static void settle(Activity screen, GoogleMap map) {
        // Runs two passes. The first waits for the condition and then sleeps 300 ms, so a load
        // that finishes late can still replace the frame. The second waits again and sleeps 300 *
        // (1 - 1) = 0 ms, so the state must still hold after that pause.
        for (int pass = 0; pass < 2; pass++) {
            // A hidden spinner is not enough on its own. There must also be exactly one overlay
            // showing either a bitmap or the no_image resource, and the area outlines must be
            // drawn.
            Screens.waitFor("the frames", () -> screen.findViewById(R.id.progress_circular).getVisibility() == View.INVISIBLE
                    && map.getGroundOverlays().size() == 1 && (overlay(map).getImage().getBitmap() != null
                            || overlay(map).getImage().getResourceId() == R.drawable.no_image)
                    && !map.getPolygons().isEmpty());
            try {
                Thread.sleep(300 * (1 - pass));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void waitForFrame(GoogleMap map, int width) {
        // The sample frames differ only in width, so waiting for a given width waits for that
        // particular frame's download, not for just any image.
        Screens.waitFor("frame " + width, () -> overlay(map).getImage().getBitmap() != null
                && overlay(map).getImage().getBitmap().getWidth() == width);
    }

    static Menu menu(Activity screen) {
        // Stepping, play and refresh are items on this toolbar's menu, and tests trigger them with
        // performIdentifierAction.
        return ((Toolbar) screen.findViewById(R.id.toolbar2)).getMenu();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void satelliteShowsTheSavedProductsFramesWithItsControls() {
        // The map style comes from the default shared preferences, not from "pref"; "night" is
        // expected to select the style_night raw resource checked below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("map_style", "night").commit();
        // Coordinates and zoom are saved as strings and transparency as a percent, so 30 appears
        // as 0.3 on the overlay. The key spellings must match the ones the screen reads.
        pref.edit().putString("kma_satelite_latitude", "35.5").putString("kma_satelite_longtude", "128.5")
                .putString("kma_satelite_zoom", "6.6").putInt("kma_satellite_transparency", 30)
                .putInt("buttoneSelected_satelite", R.id.btn2).commit();
        KMASATActivity sat = Screens.open(R.id.sat, KMASATActivity.class);
        GoogleMap map = map(sat);
        settle(sat, map);

        assertEquals(MapStyleOptions.loadRawResourceStyle(app, R.raw.style_night).getJson(), map.getMapStyle().getJson());
        assertEquals(new LatLng(35.5, 128.5), map.getCameraPosition().target);
        // The saved zoom comes back rounded to a whole level: 6.6 gives 7 here, and 5.2 gives 5 in
        // the sea-forecast test.
        assertEquals(7f, map.getCameraPosition().zoom, 0f);
        // The sample draws four area outlines, and the screen gives each one a 1.4 stroke width.
        assertEquals(4, map.getPolygons().size());
        for (Polygon outline : map.getPolygons()) assertEquals(1.4f, outline.getStrokeWidth(), 0f);
        assertTrue(sat.findViewById(R.id.btn2).isSelected());
        assertFalse(sat.findViewById(R.id.btn1).isSelected());
        assertEquals(View.INVISIBLE, sat.findViewById(R.id.legend).getVisibility());
        // VI list: three frames, newest (00:20 UTC) first, labelled in Seoul time.
        SeekBar time = sat.findViewById(R.id.seekbarduration);
        // Three frames give a seek bar maximum of 2; on this screen progress 0 is the newest
        // frame.
        assertEquals(2, time.getMax());
        // The newest frame, 00:20 UTC, plus nine hours gives the 09시 20분 label.
        assertEquals("05월 01일 (수) 09시 20분", text(sat, R.id.TimeText));
        assertEquals(new LatLng(31.0, 126.0), overlay(map).getPosition());
        assertEquals(0.3f, overlay(map).getTransparency(), 1e-6f);
        // A width of 4 marks the newest frame, which sits at progress 0.
        assertEquals(4, overlay(map).getImage().getBitmap().getWidth());

        // Forward at progress 0 leaves the progress at 0, since there is nothing newer. Backward
        // then moves to 1, the frame ten minutes older, which is labelled 09시 10분 and has width 3.
        menu(sat).performIdentifierAction(R.id.forward, 0);
        assertEquals(0, time.getProgress());
        menu(sat).performIdentifierAction(R.id.backward, 0);
        assertEquals(1, time.getProgress());
        assertEquals("05월 01일 (수) 09시 10분", text(sat, R.id.TimeText));
        waitForFrame(map, 3);

        // Play swaps the menu icon to pause and steps one frame per second of looper time.
        menu(sat).performIdentifierAction(R.id.play, 0);
        assertEquals(R.drawable.ic_pause_white_36dp, shadowOf(menu(sat).findItem(R.id.play).getIcon()).getCreatedFromResId());
        // The first second moves progress from 1 to 0; the next second wraps it to 2, the oldest
        // frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(0, time.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, time.getProgress());
        // Pressing play a second time stops playback and restores the play icon. The frame at
        // progress 2 has width 2.
        menu(sat).performIdentifierAction(R.id.play, 0);
        assertEquals(R.drawable.ic_play_arrow_white_36dp, shadowOf(menu(sat).findItem(R.id.play).getIcon()).getCreatedFromResId());
        waitForFrame(map, 2);

        ((SeekBar) sat.findViewById(R.id.transparencySeekBar)).setProgress(60);
        // Setting the seek bar to 60 makes the overlay transparency 0.6, and the value is saved at
        // once under the same key read at startup.
        assertEquals(0.6f, overlay(map).getTransparency(), 1e-6f);
        assertEquals(60, pref.getInt("kma_satellite_transparency", 0));
        // Moving the camera fires the map's callback on the main looper, hence the idle; the
        // screen then saves latitude and zoom as strings such as "34.0" and "8.0".
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(34.0, 127.0), 8f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("34.0", pref.getString("kma_satelite_latitude", null));
        assertEquals("8.0", pref.getString("kma_satelite_zoom", null));

        // Refresh reloads the list and returns to progress 0, which shows the width-4 newest frame
        // again.
        menu(sat).performIdentifierAction(R.id.refresh, 0);
        settle(sat, map);
        assertEquals(0, time.getProgress());
        assertEquals(4, overlay(map).getImage().getBitmap().getWidth());
        ((CheckBox) sat.findViewById(R.id.oneday)).performClick();
        // The checkbox is stored as booleanOneday and reloads the list; the sample still lists
        // three frames, so the maximum stays 2.
        assertTrue(pref.getBoolean("booleanOneday", false));
        settle(sat, map);
        assertEquals(2, time.getMax());
    }

    @Test
    public void seaForecastShowsTheSavedProductsFramesWithItsControls() {
        // The sea screen keeps its own camera keys, but stores the product under "buttoneSelected"
        // with no suffix.
        pref.edit().putString("kma_wave_height_latitude", "34.5").putString("kma_wave_height_longtude", "126.0")
                .putString("kma_wave_height_zoom", "5.2").putInt("buttoneSelected", R.id.btn2).commit();
        KMAWaveHeightActivity wave = Screens.open(R.id.wave, KMAWaveHeightActivity.class);
        GoogleMap map = map(wave);
        settle(wave, map);

        assertEquals(new LatLng(34.5, 126.0), map.getCameraPosition().target);
        assertEquals(5f, map.getCameraPosition().zoom, 0f);
        assertTrue(wave.findViewById(R.id.btn2).isSelected());
        ImageView legend = wave.findViewById(R.id.legend);
        assertEquals(View.VISIBLE, legend.getVisibility());
        // The btn2 product shows the wave-speed legend, while the satellite screen keeps its
        // legend invisible.
        assertEquals(R.drawable.legend_kma_wave_speed, shadowOf(legend.getDrawable()).getCreatedFromResId());
        // WSD list: three panels; the screen starts on the first one (00:00 UTC).
        SeekBar time = wave.findViewById(R.id.seekbarduration);
        assertEquals(2, time.getMax());
        // Unlike the satellite screen, this screen starts at progress 2, the first panel at 00:00
        // UTC, which is labelled 09시 00분; progress 0 is the last panel.
        assertEquals(2, time.getProgress());
        assertEquals("05월 01일 (수) 09시 00분", text(wave, R.id.TimeText));
        assertEquals(new LatLng(37.9, 126.55), overlay(map).getPosition());
        assertEquals(4, overlay(map).getImage().getBitmap().getWidth());

        // Backward at progress 2 leaves it at 2. Forward moves to 1, the panel three hours later
        // labelled 12시 00분, which has width 5.
        menu(wave).performIdentifierAction(R.id.backward, 0);
        assertEquals(2, time.getProgress());
        menu(wave).performIdentifierAction(R.id.forward, 0);
        assertEquals("05월 01일 (수) 12시 00분", text(wave, R.id.TimeText));
        waitForFrame(map, 5);
        // Playback steps every 300 ms, so one step from progress 1 lands on 0. The second play
        // press stops there, on the width-6 panel.
        menu(wave).performIdentifierAction(R.id.play, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, time.getProgress());
        menu(wave).performIdentifierAction(R.id.play, 0);
        waitForFrame(map, 6);

        ((SeekBar) wave.findViewById(R.id.transparencySeekBar)).setProgress(40);
        // Transparency 40 becomes 0.4 on the overlay and is still 0.4 after the one-day reload
        // below.
        assertEquals(0.4f, overlay(map).getTransparency(), 1e-6f);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(33.0, 125.0), 6f));
        shadowOf(Looper.getMainLooper()).idle();
        // The camera move saves its longitude as "125.0" under the sea screen's key.
        assertEquals("125.0", pref.getString("kma_wave_height_longtude", null));
        ((CheckBox) wave.findViewById(R.id.oneday)).performClick();
        assertTrue(pref.getBoolean("booleanOneday", false));
        settle(wave, map);
        assertEquals(2, time.getMax());
        assertEquals(0.4f, overlay(map).getTransparency(), 1e-6f);
    }

    @Test
    public void choosingAnotherSeaProductLoadsItsFramesLegendAndPlace() {
        // No product is saved here, so the screen starts with btn1 selected.
        KMAWaveHeightActivity wave = Screens.open(R.id.wave, KMAWaveHeightActivity.class);
        GoogleMap map = map(wave);
        settle(wave, map);
        assertTrue(wave.findViewById(R.id.btn1).isSelected());

        // Clicking btn4 saves it, switches to the visibility legend and moves the overlay to that
        // product's anchor point.
        wave.findViewById(R.id.btn4).performClick();
        settle(wave, map);
        assertEquals(R.id.btn4, pref.getInt("buttoneSelected", 0));
        ImageView legend = wave.findViewById(R.id.legend);
        assertEquals(R.drawable.legend_kma_wave_visibility, shadowOf(legend.getDrawable()).getCreatedFromResId());
        assertEquals(new LatLng(37.6, 126.7), overlay(map).getPosition());
        assertEquals(4, overlay(map).getImage().getBitmap().getWidth());
        assertEquals(2, ((SeekBar) wave.findViewById(R.id.seekbarduration)).getMax());

        // btn3 hides the legend and uses the same anchor as btn2, (37.9, 126.55).
        wave.findViewById(R.id.btn3).performClick();
        settle(wave, map);
        assertEquals(View.INVISIBLE, legend.getVisibility());
        assertEquals(new LatLng(37.9, 126.55), overlay(map).getPosition());
    }

    /** The lists name a frame the server doesn't have (the WV list's newest, the VEC list's last panel): it shows no_image. */
    @Test
    public void aFrameThatFailsToDownloadShowsNoImageAndTheOthersStillShow() {
        // btn3 on both screens picks the lists that name a missing frame.
        pref.edit().putInt("buttoneSelected_satelite", R.id.btn3).putInt("buttoneSelected", R.id.btn3).commit();
        KMASATActivity sat = Screens.open(R.id.sat, KMASATActivity.class);
        GoogleMap satMap = map(sat);
        settle(sat, satMap);
        // On the satellite screen the missing frame is the newest one at progress 0, so it shows
        // no_image, while progress 1 still loads its width-4 frame.
        assertEquals(R.drawable.no_image, overlay(satMap).getImage().getResourceId());
        ((SeekBar) sat.findViewById(R.id.seekbarduration)).setProgress(1);
        waitForFrame(satMap, 4);

        KMAWaveHeightActivity wave = Screens.open(R.id.wave, KMAWaveHeightActivity.class);
        GoogleMap waveMap = map(wave);
        settle(wave, waveMap);
        ((SeekBar) wave.findViewById(R.id.seekbarduration)).setProgress(0);
        Screens.waitFor("no_image", () -> overlay(waveMap).getImage().getResourceId() == R.drawable.no_image);
    }

    @Test
    public void closingTheMapStopsItsPlayback() {
        for (Class<? extends AppCompatActivity> type : List.of(KMASATActivity.class, KMAWaveHeightActivity.class)) {
            // Each screen is built directly rather than through the launcher, so its intent
            // carries no extras.
            ActivityController<? extends AppCompatActivity> screen = Robolectric.buildActivity(type).setup();
            settle(screen.get(), map(screen.get()));
            menu(screen.get()).performIdentifierAction(R.id.play, 0);
            SeekBar time = screen.get().findViewById(R.id.seekbarduration);
            // The progress is read only after destroy, so any later change must come from a loop
            // that outlived the screen.
            screen.pause().stop().destroy();
            int shown = time.getProgress();
            // One satellite step (1 s) or four sea-forecast steps (300 ms) of three frames, if the loop still ran.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
            // The class name in the message shows which of the two screens kept stepping.
            assertEquals(type.getSimpleName(), shown, time.getProgress());
        }
    }
}
