package info.androidhive.viewpager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService;
import android.widget.StackView;
import android.widget.TextView;
import info.androidhive.viewpager2.widget.WeatherWidgetProvider;
import info.androidhive.viewpager2.widget.WidgetService;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Screens.serve runs once before any test in this class, ahead of the widget asking for its
     * data.
     */
    @BeforeClass
    public static void serve() throws Exception {
        Screens.serve();
    }

    /** The home screen adds the widget; its stack pages are the two server charts and the swell chart. */
    @Test
    public void widgetShowsThreeChartPagesFromTheServerDocuments() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true); // applied in an AppWidgetHostView, as a host does
        int id = shadowOf(manager).createWidget(WeatherWidgetProvider.class, R.layout.widget_layout);
        StackView stack = shadowOf(manager).getViewFor(id).findViewById(R.id.stack_view);
        // The StackView has no getter for its RemoteViewsAdapter, which holds the service intent,
        // so the private mRemoteViewsAdapter field is read by reflection.
        RemoteViewsAdapter adapter = ReflectionHelpers.getField(stack, "mRemoteViewsAdapter");
        Intent intent = adapter.getRemoteViewsServiceIntent();
        assertEquals(WidgetService.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        // The host's binder thread asks the service's factory for its data and pages.
        RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.buildService(WidgetService.class, intent).create().get().onGetViewFactory(intent);
        // The factory calls run on a pool thread through supplyAsync, not the test thread, and the
        // test waits through Screens.waitFor until the future is done before reading it.
        CompletableFuture<RemoteViews[]> pages = CompletableFuture.supplyAsync(() -> {
            factory.onCreate();
            factory.onDataSetChanged();
            RemoteViews[] views = new RemoteViews[factory.getCount()];
            for (int i = 0; i < views.length; i++) views[i] = factory.getViewAt(i);
            return views;
        });
        Screens.waitFor("the widget pages", pages::isDone);
        assertEquals(3, pages.get().length);

        JSONObject rain = chart("imocwx_rain.json"), swell = chart("magicseaweed2.json");
        // The four arrays line up by page index: page 0 is page3 with the rain time and url in
        // asiaradar, page 1 is page1 with url2 in radar, and page 2 is page2 with the swell time
        // and url_swell in usradar.
        String[] dates = {rain.getString("time"), rain.getString("time"), swell.getString("time")};
        int[] layouts = {R.layout.page3, R.layout.page1, R.layout.page2};
        int[] images = {R.id.asiaradar, R.id.radar, R.id.usradar};
        String[] charts = {rain.getString("url"), rain.getString("url2"), swell.getString("url_swell")};
        for (int i = 0; i < 3; i++) {
            assertEquals(layouts[i], pages.get()[i].getLayoutId());
            View page = pages.get()[i].apply(context, new FrameLayout(context));
            assertEquals(dates[i], ((TextView) page.findViewById(R.id.date)).getText().toString());
            String updated = ((TextView) page.findViewById(R.id.update_date)).getText().toString();
            assertTrue(updated, updated.matches("업데이트: \\d\\d월 \\d\\d일 \\d\\d시 \\d\\d분"));
            BitmapDrawable image = (BitmapDrawable) ((ImageView) page.findViewById(images[i])).getDrawable();
            Bitmap served = BitmapFactory.decodeFile("stubs/server/www/" + charts[i].substring("https://".length()));
            assertEquals("page " + i + " shows its chart", served.getPixel(0, 0), image.getBitmap().getPixel(0, 0));
        }
    }

    /**
     * Returns the first object of the charts array in one document under
     * stubs/server/www/charts.example/imocwx; a missing file or key throws and fails the test.
     */
    private static JSONObject chart(String document) throws Exception {
        String text = Files.readString(Paths.get("stubs/server/www/charts.example/imocwx", document));
        return new JSONObject(text).getJSONArray("charts").getJSONObject(0);
    }
}
