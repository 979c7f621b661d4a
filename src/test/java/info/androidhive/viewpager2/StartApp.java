/*
 * Runs the app's launcher activity once under Robolectric from a plain main method and prints the
 * visible text of its first screen. main calls WeatherServer.start on the stubs/server/www
 * directory before JUnitCore runs the nested Launch test. Each failure's stack trace goes to
 * standard error. The process exits with 0 only when the test passed, otherwise with 1.
 */
package info.androidhive.viewpager2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.WeatherServer;

/** The start command: the manifest's launcher activity under Robolectric, with the stand-in weather server up. */
public class StartApp {
    public static void main(String[] args) throws Exception {
        WeatherServer.start(Paths.get("stubs/server/www"));
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            android.content.Context context = RuntimeEnvironment.getApplication();
            // The intent is limited to this app's package, so only its own launcher activities can
            // match.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
            // The first match is used. If no launcher activity exists the list is empty, get(0)
            // throws, and the test fails.
            String name = found.get(0).activityInfo.name;
            // The same intent, now aimed at the resolved class, is handed to the activity so it
            // starts as a launcher tap would. setup() takes it through create, start, resume and
            // visible.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                    main.setClassName(context, name)).setup().get();
            System.out.println("Started " + name + " (" + activity.getTitle() + "). The screen shows:");
            // Only the views under the content frame are walked, not the rest of the window decor.
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        }

        /**
         * Walks the tree depth-first and prints each non-empty TextView's class name and text. A
         * view that is not VISIBLE is skipped together with its whole subtree. The indent is
         * passed down unchanged, so the output is a flat list in layout order.
         */
        static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
            }
        }
    }
}
