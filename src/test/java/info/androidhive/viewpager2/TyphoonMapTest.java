/*
 * Opens the typhoon tile-map screen under Robolectric against locally served data and checks what
 * ends up on its GoogleMap. open() returns once the map holds three tile overlays and the progress
 * circle is INVISIBLE. The tests rely on that layer order: index 0 is the extra image tiles, index
 * 1 the infrared cloud layer, and the last one the radar frame. Tile URLs are read back for x 27,
 * y 12, zoom 5. Expected time labels are formatted here with the default locale and time zone.
 */
package info.androidhive.viewpager2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.UrlTileProvider;
import info.androidhive.viewpager2.fragments.TyphoonViewTileActivity;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Typhoon map: the sample frame list has 8 radar frames (t0 + 600 s steps from 1714521600) and the infrared ir3000. */
@RunWith(RobolectricTestRunner.class)
public class TyphoonMapTest {
    /**
     * The application of the current Robolectric run. Preferences written through it before open()
     * are the ones the screen starts with.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs once, before the first test in the class.
     */
    @BeforeClass
    public static void serve() throws Exception {
        Screens.serve();
    }

    private static TyphoonViewTileActivity open() {
        TyphoonViewTileActivity typhoon = Screens.open(R.id.typhoon, TyphoonViewTileActivity.class);
        GoogleMap map = SatWaveMapsTest.map(typhoon);
        // Three overlays and a hidden progress circle are the loaded state every check below
        // counts on.
        Screens.waitFor("the tiles", () -> map.getTileOverlays().size() == 3
                && typhoon.findViewById(R.id.progress_circular).getVisibility() == View.INVISIBLE);
        return typhoon;
    }

    private static String tileUrl(TileOverlay layer) {
        // getTileUrl takes x=27, y=12, zoom=5, and the expected URLs show these as 5/27/12 in the
        // path.
        return ((UrlTileProvider) layer.getTileProvider()).getTileUrl(27, 12, 5).toString();
    }

    private static String radarUrl(GoogleMap map) {
        List<TileOverlay> layers = map.getTileOverlays();
        // The radar layer is the last overlay in the list.
        return tileUrl(layers.get(layers.size() - 1));
    }

    private static String label(long time) {
        // Frame times are Unix seconds and Date takes milliseconds, so 1714522200 becomes
        // 1714522200000.
        return new SimpleDateFormat("MM. dd (E) HH: mm", Locale.getDefault()).format(new Date(time * 1000));
    }

    @Test
    public void radarCloudAndExtraTilesFollowTheControls() throws Exception {
        // The style and the saved camera are written before the screen opens, so it reads them at
        // start.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("map_style", "retro").commit();
        SharedPreferences pref = app.getSharedPreferences("pref", 0);
        pref.edit().putString("center_latitude_typhoon", "30.0").putString("center_longitude_typhoon", "130.0")
                .putString("center_zoom_typhoon", "4.4").commit();
        TyphoonViewTileActivity typhoon = open();
        GoogleMap map = SatWaveMapsTest.map(typhoon);
        TextView time = typhoon.findViewById(R.id.TimeText);
        SeekBar bar = typhoon.findViewById(R.id.seekbarduration);

        assertEquals(MapStyleOptions.loadRawResourceStyle(app, R.raw.style_retro).getJson(), map.getMapStyle().getJson());
        assertEquals(new LatLng(30.0, 130.0), map.getCameraPosition().target);
        // The saved zoom of 4.4 is expected back as exactly 4.0.
        assertEquals(4f, map.getCameraPosition().zoom, 0f);
        // Eight frames; the screen starts on the seventh from the end (index 1), the bar runs the other way.
        assertEquals(7, bar.getMax());
        // Progress 6 maps to frame index 7 - 6 = 1, which is 1714521600 + 600 = 1714522200. The
        // label and the radar URL below both show that time.
        assertEquals(6, bar.getProgress());
        assertEquals(label(1714522200L), time.getText().toString());
        // Only the timestamp in this URL changes from frame to frame in this test.
        assertEquals("https://tilecache.rainviewer.com/v2/radar/1714522200/512/5/27/12/5/1_1.png", radarUrl(map));
        TileOverlay extra = map.getTileOverlays().get(0);
        TileOverlay cloud = map.getTileOverlays().get(1);
        // The extra layer keeps 0.9 transparency throughout. It is checked again after the cloud
        // slider moves.
        assertEquals(0.9f, extra.getTransparency(), 1e-6f);
        // This layer's tiles are raw bytes, compared with the served file for zoom 5, x 27, y 12.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/www/image.nmscctv.com/uniform/RKSL/5/27/12.jpg")),
                extra.getTileProvider().getTile(27, 12, 5).data);
        assertEquals("https://tilecache.rainviewer.com/v2/satellite/ir3000/512/5/27/12/0/0_0.png", tileUrl(cloud));
        // The cloud layer exists from the start but stays hidden until the cloud button is
        // pressed.
        assertFalse(cloud.isVisible());

        // Forward moves one frame later in time and the bar one step down: index 2 is 1714522800,
        // at progress 5.
        typhoon.findViewById(R.id.forward).performClick();
        assertEquals(label(1714522800L), time.getText().toString());
        assertEquals(5, bar.getProgress());
        assertEquals("https://tilecache.rainviewer.com/v2/radar/1714522800/512/5/27/12/5/1_1.png", radarUrl(map));
        // Two steps back from index 2 reach index 0, the oldest frame, 1714521600.
        typhoon.findViewById(R.id.backward).performClick();
        typhoon.findViewById(R.id.backward).performClick();
        assertEquals("https://tilecache.rainviewer.com/v2/radar/1714521600/512/5/27/12/5/1_1.png", radarUrl(map));
        // setProgress does not fire onStopTrackingTouch, so the listener is called by hand, as at
        // the end of a drag. Progress 0 is index 7, which is 1714521600 + 7 × 600 = 1714525800.
        bar.setProgress(0);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(label(1714525800L), time.getText().toString());
        assertEquals("https://tilecache.rainviewer.com/v2/radar/1714525800/512/5/27/12/5/1_1.png", radarUrl(map));
        // After all the frame changes exactly three overlays remain, so no earlier radar layer is
        // left behind.
        assertEquals(3, map.getTileOverlays().size());

        typhoon.findViewById(R.id.cloud).performClick();
        assertTrue(cloud.isVisible());
        ((SeekBar) typhoon.findViewById(R.id.transparencySeekBar)).setProgress(40);
        // One slider sets both the cloud and the radar transparency: progress 40 gives 0.4, while
        // the extra layer keeps its 0.9.
        assertEquals(0.4f, cloud.getTransparency(), 1e-6f);
        assertEquals(0.4f, map.getTileOverlays().get(2).getTransparency(), 1e-6f);
        assertEquals(0.9f, extra.getTransparency(), 1e-6f);

        typhoon.findViewById(R.id.refresh).performClick();
        // The old layers may still be on the map, so the wait also needs a different object at
        // index 1 before it can pass.
        Screens.waitFor("the reload", () -> map.getTileOverlays().size() == 3 && map.getTileOverlays().get(1) != cloud
                && typhoon.findViewById(R.id.progress_circular).getVisibility() == View.INVISIBLE);
        // After the reload the bar is back on the start frame. Cloud visibility and the 0.4
        // transparency carry over to the new layers.
        assertEquals(6, bar.getProgress());
        assertTrue(map.getTileOverlays().get(1).isVisible());
        assertEquals(0.4f, map.getTileOverlays().get(2).getTransparency(), 1e-6f);

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.0, 125.0), 6f));
        // Idling the main looper runs the queued camera callbacks before the saved values are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25.0", pref.getString("center_latitude_typhoon", null));
        // The zoom is stored as a float string, so 6f reads back as "6.0".
        assertEquals("6.0", pref.getString("center_zoom_typhoon", null));
    }

    @Test
    public void eachTyphoonGetsItsAreasTrackMarkersAndLabel() {
        TyphoonViewTileActivity typhoon = open();
        GoogleMap map = SatWaveMapsTest.map(typhoon);

        // KHANUN (count 5, six points) then an unnamed depression (count 6, name_eng "N", two points).
        List<Polygon> areas = map.getPolygons();
        // Six areas in all. The first three are told apart by style: a dashed yellow area (a
        // two-element stroke pattern), a translucent blue one, and a solid purple one with no
        // stroke.
        assertEquals(6, areas.size());
        assertEquals(Color.parseColor("#F9FA9D"), areas.get(0).getFillColor());
        assertEquals(Color.parseColor("#747474"), areas.get(0).getStrokeColor());
        assertEquals(2, areas.get(0).getStrokePattern().size());
        assertEquals(Color.parseColor("#807EC0E4"), areas.get(1).getFillColor());
        assertEquals(Color.parseColor("#707ED2"), areas.get(2).getFillColor());
        assertEquals(0f, areas.get(2).getStrokeWidth(), 0f);
        assertEquals(new LatLng(25.0, 129.0), areas.get(0).getPoints().get(0));
        assertEquals(new LatLng(18.0, 140.0), areas.get(3).getPoints().get(0));

        List<Marker> markers = map.getMarkers();
        // Each typhoon has a name label first, which has no resource id and so is 0, then one icon
        // per track point by strength. That gives 1 + 6 for the first typhoon and 1 + 2 for the
        // second, 10 in all.
        int[] icons = {0, R.drawable.td, R.drawable.weak, R.drawable.normal2, R.drawable.very, R.drawable.super2,
                R.drawable.strong, 0, R.drawable.td, R.drawable.red_td};
        assertEquals(icons.length, markers.size());
        for (int i = 0; i < icons.length; i++) {
            assertEquals("marker " + i, icons[i], markers.get(i).getIcon().getResourceId());
        }
        // The name labels: drawn from custom_marker(_red), 2 degrees south of the first TD point.
        for (int i : new int[] {0, 7}) {
            // Label icons are bitmaps built at run time, so they carry a bitmap instead of a
            // resource id, and they have no title.
            assertNotNull(markers.get(i).getIcon().getBitmap());
            assertNull(markers.get(i).getTitle());
        }
        // Going by the comment above, the first TD points lie 2 degrees further north, at 20, 130
        // and 15, 140.
        assertEquals(new LatLng(18.0, 130.0), markers.get(0).getPosition());
        assertEquals(new LatLng(13.0, 140.0), markers.get(7).getPosition());

        Marker ts = markers.get(2);
        assertEquals(new LatLng(21.0, 129.5), ts.getPosition());
        // A title starts with the typhoon's count and ends with its name and then, on a new line,
        // the point time in parentheses.
        assertTrue(ts.getTitle().startsWith("제5"));
        assertTrue(ts.getTitle().endsWith("카눈 \n(2024.08.01.09시)"));
        // The info window adapter fills R.id.title and R.id.snippet for the marker it is given.
        View window = map.getInfoWindowAdapter().getInfoContents(ts);
        assertEquals(ts.getTitle(), ((TextView) window.findViewById(R.id.title)).getText().toString());
        assertEquals("P2", ((TextView) window.findViewById(R.id.snippet)).getText().toString());
        assertTrue(markers.get(9).getTitle().startsWith("제6"));
        // The unnamed depression's title has nothing between its text and the space before the
        // time line.
        assertTrue(markers.get(9).getTitle().endsWith(" \n(2024.08.01.21시)"));

        // There is one track line per typhoon, with as many points as that typhoon has point
        // markers: 6 and 2.
        assertEquals(2, map.getPolylines().size());
        assertEquals(6, map.getPolylines().get(0).getPoints().size());
        assertEquals(new LatLng(16.0, 139.0), map.getPolylines().get(1).getPoints().get(1));
        // Loading the map alone leaves the info panel GONE.
        assertEquals(View.GONE, typhoon.findViewById(R.id.typhoon_info).getVisibility());
    }

    @Test
    public void controlsUsedBeforeTheFramesLoadWaitForThem() {
        // Opened without open(), so the controls below are used while no tile overlay exists yet.
        TyphoonViewTileActivity typhoon = Screens.open(R.id.typhoon, TyphoonViewTileActivity.class);
        GoogleMap map = SatWaveMapsTest.map(typhoon);
        assertEquals("still loading", 0, map.getTileOverlays().size());
        SeekBar bar = typhoon.findViewById(R.id.seekbarduration);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        typhoon.findViewById(R.id.backward).performClick();
        ((SeekBar) typhoon.findViewById(R.id.transparencySeekBar)).setProgress(40);
        typhoon.findViewById(R.id.cloud).performClick();

        Screens.waitFor("the tiles", () -> map.getTileOverlays().size() == 3
                && typhoon.findViewById(R.id.progress_circular).getVisibility() == View.INVISIBLE);
        // The time steps made before loading leave no trace, so the label still shows the start
        // frame. The cloud toggle and the 40 transparency, by contrast, are applied once the
        // layers exist.
        assertEquals(label(1714522200L), ((TextView) typhoon.findViewById(R.id.TimeText)).getText().toString());
        assertTrue(map.getTileOverlays().get(1).isVisible());
        assertEquals(0.4f, map.getTileOverlays().get(2).getTransparency(), 1e-6f);
    }

    @Test
    public void fewerThanSevenFramesStartOnTheOldest() throws Exception {
        // Three radar frames and the infrared one, served in place of the sample list while the screen loads.
        String frames = "";
        // Builds the entries for 1714521600, 1714522200 and 1714522800, joined by commas. The
        // first entry gets no leading comma.
        for (long time = 1714521600L; time <= 1714522800L; time += 600) {
            frames += (frames.isEmpty() ? "" : ",") + "{\"time\": " + time + ", \"path\": \"/v2/radar/" + time + "\"}";
        }
        TyphoonViewTileActivity typhoon;
        // The replacement list is served only inside this block. open() waits for the load before
        // the block closes, so the screen reads the short list.
        try (AutoCloseable list = Screens.serveInstead("api.rainviewer.com/private/YOUR_RAINVIEWER_KEY/weather-maps.json",
                "{\"radar\": {\"past\": [" + frames + "], \"nowcast\": []}, \"satellite\": {\"infrared\": "
                        + "[{\"time\": 1714522800, \"path\": \"/v2/satellite/ir3000\"}]}}")) {
            typhoon = open();
        }
        SeekBar bar = typhoon.findViewById(R.id.seekbarduration);
        // Three frames give a max of 2. With fewer than seven frames the start is index 0, the
        // oldest, so progress is 2 - 0 = 2.
        assertEquals(2, bar.getMax());
        assertEquals(2, bar.getProgress());
        assertEquals(label(1714521600L), ((TextView) typhoon.findViewById(R.id.TimeText)).getText().toString());
        assertEquals("https://tilecache.rainviewer.com/v2/radar/1714521600/512/5/27/12/5/1_1.png",
                radarUrl(SatWaveMapsTest.map(typhoon)));
    }
}
