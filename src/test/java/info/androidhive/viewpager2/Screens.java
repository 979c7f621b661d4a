package info.androidhive.viewpager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import info.androidhive.viewpager2.fragments.MainActivity2;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import standin.WeatherServer;

/** Test helpers: the stand-in weather server, starting a screen from the launcher, waiting for background work. */
public final class Screens {
    private Screens() {}

    public static void serve() throws Exception {
        WeatherServer.start(Paths.get("stubs/server/www"));
    }

    public static MainActivity2 launcher() {
        return Robolectric.buildActivity(MainActivity2.class).setup().get();
    }

    /** Taps the launcher's button and starts the activity it asked for, as Android would. */
    public static <T extends Activity> T open(int buttonId, Class<T> expected) {
        MainActivity2 launcher = launcher();
        launcher.findViewById(buttonId).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the button starts an activity", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (background threads post their results there). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Holds back the app's fetches (AsyncTask runs them one after another) until close, which then lets them finish and
     * runs what they hand to the main thread.
     */
    public static AutoCloseable holdFetches() {
        CountDownLatch gate = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return () -> {
            gate.countDown();
            AtomicBoolean done = new AtomicBoolean();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
            waitFor("the held fetches", done::get);
            shadowOf(Looper.getMainLooper()).idle();
        };
    }

    /** Serves body at this address (host/path) in place of the sample until close (the server serves target/stand-in-www first). */
    public static AutoCloseable serveInstead(String address, String body) throws Exception {
        Path file = WeatherServer.GENERATED.resolve(address);
        Files.createDirectories(file.getParent());
        Files.writeString(file, body);
        return () -> Files.delete(file);
    }
}
