/*
 * Robolectric tests that start the launcher MainActivity2 and the screens it opens, with fetched
 * pages served by Screens once for the whole class. The tests check start-up work, the exit sheet,
 * interstitial ads, the settings screen and the three web pages. Several checks read state that
 * outlives a single activity: the music stream volume, shared preferences, FirebaseMessaging's
 * subscribed topic list and CookieManager. Each test therefore sets or clears the piece it asserts
 * on before acting. The main looper is drained with idle or polled with Screens.waitFor before
 * asserting, because callbacks land there asynchronously.
 */
package info.androidhive.viewpager2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import info.androidhive.viewpager2.fragments.ExitBottomSheetFragment;
import info.androidhive.viewpager2.fragments.KMASATActivity;
import info.androidhive.viewpager2.fragments.MainActivity2;
import info.androidhive.viewpager2.fragments.SettingsActivity;
import info.androidhive.viewpager2.fragments.WebViewActivity;
import info.androidhive.viewpager2.fragments.WebViewActivity2;
import info.androidhive.viewpager2.fragments.WebViewActivity3;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 1-4: the launcher's start-up, its exit sheet, the settings screen and the three web pages. */
@RunWith(RobolectricTestRunner.class)
public class LauncherJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AudioManager audio = context.getSystemService(AudioManager.class);

    /**
     * Runs once before any test, so the served pages are in place before the first activity begins
     * fetching.
     */
    @BeforeClass
    public static void serve() throws Exception {
        Screens.serve();
    }

    @Test
    public void startUpMutesMusicCreatesTheChannelSubscribesOnceAndAsksForLocation() {
        List<String> topics = FirebaseMessaging.getInstance().getSubscribedTopics();
        // Cleared so that the contents and size checks below count only subscriptions made by this
        // test's launchers.
        topics.clear();
        // A nonzero starting volume of 7 means a later reading of 0 proves that start-up muted the
        // stream.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Only create() has run, so both subscriptions are requested but their completion
        // callbacks have not yet run on the main looper. That is why the flag is still false
        // below.
        ActivityController<MainActivity2> start = Robolectric.buildActivity(MainActivity2.class).create();
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        assertEquals(List.of("Weather", "SeaWeather"), topics);
        assertFalse("flag waits for the subscription", pref.getBoolean("TopicWeather", false));
        MainActivity2 launcher = start.start().resume().visible().get();
        // Draining the looper runs the subscription completions that write both Topic flags.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(pref.getBoolean("TopicWeather", false) && pref.getBoolean("TopicSeaWeather", false));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        NotificationChannel channel = context.getSystemService(NotificationManager.class)
                .getNotificationChannel(context.getString(R.string.default_notification_channel_id));
        assertEquals(context.getString(R.string.default_notification_channel_name), channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        assertNotNull("the native ad came through the ads stand-in", launcher.getNativeAd());

        // The next start, with the flags written and the permission granted, asks for neither again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity2 again = Screens.launcher();
        // The first start filled the list with two topics, so a size still of 2 shows the second
        // start subscribed to nothing more.
        assertEquals(2, topics.size());
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void backShowsTheExitSheetWhoseButtonClosesTheLauncher() {
        MainActivity2 launcher = Screens.launcher();
        Screens.waitFor("the native ad", () -> launcher.getNativeAd() != null);
        // A full press is sent, down then up, because the activity acts on back only when the
        // tracked key comes up.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(launcher.isFinishing());
        // Takes the first fragment, which assumes the exit sheet is the only fragment the
        // launcher's manager holds.
        ExitBottomSheetFragment sheet = (ExitBottomSheetFragment) launcher.getSupportFragmentManager().getFragments().get(0);
        Dialog dialog = sheet.getDialog();
        assertTrue(dialog.isShowing());
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(bottomSheet).getState());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ad_template).getVisibility());
        dialog.findViewById(R.id.bt_exit).performClick();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void exitSheetComesBackAfterRotationAndClosesTheNewLauncher() {
        // setup() moves the activity through create, start, resume and visible in one call.
        ActivityController<MainActivity2> start = Robolectric.buildActivity(MainActivity2.class).setup();
        Screens.waitFor("the native ad", () -> start.get().getNativeAd() != null);
        start.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys the launcher and builds a new instance whose fragment manager
        // restores the sheet. The restored sheet's exit button must finish this new instance, not
        // the old one.
        MainActivity2 rotated = start.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ExitBottomSheetFragment sheet = (ExitBottomSheetFragment) rotated.getSupportFragmentManager().getFragments().get(0);
        sheet.getDialog().findViewById(R.id.bt_exit).performClick();
        assertTrue(rotated.isFinishing());
    }

    @Test
    public void aButtonTapShowsTheLoadedInterstitialAndLoadsTheNext() throws Exception {
        MainActivity2 launcher = Screens.launcher();
        // The ad field is private and has no accessor, so it is read by reflection; setAccessible
        // lets field.get read it.
        Field interstitial = MainActivity2.class.getDeclaredField("mInterstitialAd");
        interstitial.setAccessible(true);
        Screens.waitFor("the interstitial", () -> get(interstitial, launcher) != null);
        Object loaded = get(interstitial, launcher);

        launcher.findViewById(R.id.settings).performClick();
        Screens.waitFor("the next interstitial", () -> get(interstitial, launcher) != null);
        // A different object in the field proves the tap showed the loaded ad and that a
        // replacement was then loaded.
        assertNotSame("the loaded ad was shown and dismissed, and a new one loaded", loaded, get(interstitial, launcher));
    }

    /**
     * Wraps the checked IllegalAccessException in an AssertionError so the waitFor conditions can
     * call this without a try block.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void settingsHoldTheThreePreferencesAndTheirChangesReachTheReaders() throws Exception {
        SettingsActivity settings = Screens.open(R.id.settings, SettingsActivity.class);
        PreferenceFragmentCompat screen =
                (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        SwitchPreferenceCompat volume = screen.findPreference("media_volume");
        ListPreference style = screen.findPreference("map_style");
        assertTrue(volume.isChecked());
        assertFalse(((SwitchPreferenceCompat) screen.findPreference("enable_feature")).isChecked());
        assertEquals("basic", style.getValue());
        assertArrayEquals(new String[] {"basic", "au", "night", "dark", "retro", "white", "white_road"}, style.getEntryValues());

        RecyclerView list = screen.getListView();
        // Positions follow the preference screen's order: 0 is the media_volume switch, which the
        // tap turns off, and 2 is map_style, whose tap opens a choice dialog.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 2 of the dialog is entry value index 2, "night", in the list checked above.
        choices.getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(volume.isChecked());
        // The summary now shows the label of entry 2, which proves the choice was stored.
        assertEquals(style.getEntries()[2], style.getSummary());

        // media_volume off: the next launcher start leaves the music volume alone.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        Screens.launcher();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // map_style night: the next map screen start draws the night style.
        KMASATActivity sat = Screens.open(R.id.sat, KMASATActivity.class);
        SupportMapFragment map = (SupportMapFragment) sat.getSupportFragmentManager().findFragmentById(R.id.map);
        // Polls until the map exists and a style has been applied, since both arrive
        // asynchronously.
        Screens.waitFor("the map style", () -> map.getMap() != null && map.getMap().getMapStyle() != null);
        try (InputStream night = context.getResources().openRawResource(R.raw.style_night)) {
            // The applied style must equal the raw style_night resource byte for byte, read as
            // UTF-8.
            assertEquals(new String(night.readAllBytes(), StandardCharsets.UTF_8), map.getMap().getMapStyle().getJson());
        }
    }

    @Test
    public void eachWebPageLoadsItsPageAndTextClearsTheDataAndLoadsTheNamedPage() {
        int[] buttons = {R.id.rainlong, R.id.wind, R.id.uswave};
        List<Class<? extends Activity>> screens = List.of(WebViewActivity.class, WebViewActivity2.class, WebViewActivity3.class);
        String surf = "https://www.surfline.com/surf-charts/@37.708438435010834,128.07251467584342,3.642443401882209z?type=wave-height";
        // Row i pairs with buttons[i] and screens.get(i): column 0 is the page loaded at start and
        // column 1 is the page loaded after the text tap. In the wind row the two differ, moving
        // from the sea index_wind page to the maptiler one.
        String[][] pages = {
                {"https://www.weather-tiles.example/sea/index_rain.html", "https://www.weather-tiles.example/sea/index_rain.html"},
                {"https://www.weather-tiles.example/sea/index_wind.html", "https://www.weather-tiles.example/maptiler/index_wind.html"},
                {surf, surf}};
        for (int i = 0; i < buttons.length; i++) {
            Activity page = Screens.open(buttons[i], screens.get(i));
            ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview));
            assertEquals(pages[i][0], web.getLastLoadedUrl());
            // A cookie is planted on the loaded page so that its absence after the tap proves the
            // clear ran.
            CookieManager.getInstance().setCookie(pages[i][0], "seen=1");

            page.findViewById(R.id.text).performClick();
            // getCookie returns null once no cookie remains for that page.
            assertNull(CookieManager.getInstance().getCookie(pages[i][0]));
            assertTrue(web.wasClearCacheCalled() && web.wasClearFormDataCalled() && web.wasClearHistoryCalled());
            assertEquals(pages[i][1], web.getLastLoadedUrl());
        }
    }
}
