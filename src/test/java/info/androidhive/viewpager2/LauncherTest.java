/*
 * Checks that each of the launcher's nine buttons is visible, has a label, and on a click asks
 * Android to start the activity paired with it by index in the two parallel arrays.
 */
package info.androidhive.viewpager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import info.androidhive.viewpager2.fragments.FragmentViewPagerActivity;
import info.androidhive.viewpager2.fragments.KMASATActivity;
import info.androidhive.viewpager2.fragments.KMAWarnActivity;
import info.androidhive.viewpager2.fragments.KMAWaveHeightActivity;
import info.androidhive.viewpager2.fragments.MainActivity2;
import info.androidhive.viewpager2.fragments.SettingsActivity;
import info.androidhive.viewpager2.fragments.TyphoonViewTileActivity;
import info.androidhive.viewpager2.fragments.WebViewActivity;
import info.androidhive.viewpager2.fragments.WebViewActivity2;
import info.androidhive.viewpager2.fragments.WebViewActivity3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runs the activity on the JVM, so a click does not launch the next screen: the intent
 * is only recorded, and the test reads it back through the activity's shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void eachOfTheNineButtonsStartsItsScreen() {
        MainActivity2 launcher = Screens.launcher();
        // buttons[i] must pair with screens[i], so the two arrays must stay in the same order and
        // be the same length; a new button needs its activity class at the same index.
        int[] buttons = {R.id.rain, R.id.sat, R.id.wave, R.id.warn, R.id.typhoon, R.id.settings, R.id.rainlong, R.id.wind, R.id.uswave};
        Class<?>[] screens = {FragmentViewPagerActivity.class, KMASATActivity.class, KMAWaveHeightActivity.class,
                KMAWarnActivity.class, TyphoonViewTileActivity.class, SettingsActivity.class, WebViewActivity.class,
                WebViewActivity2.class, WebViewActivity3.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = launcher.findViewById(buttons[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue("button has a label", button.getText().length() > 0);
            button.performClick();
            // getNextStartedActivity hands back the recorded intents one at a time, so each
            // click's intent is read before the next click. If a button starts nothing, this is
            // null and the next line fails with an exception rather than an assertion message.
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
