/*
 * Backs an app widget's scrolling collection with three pages, each showing one weather chart
 * image and its time label. When the host asks for a refresh, the factory downloads two JSON chart
 * lists and stores image URLs and labels in the outer service's public fields. For each position
 * it then builds RemoteViews from the fixed layout table, loads the matching bitmap synchronously
 * with Glide, and fills the text and image. ParseURL writes the same fields from a different pair
 * of sources, so whichever runs last decides what the pages show. onDataSetChanged must succeed
 * before getViewAt has non-null URLs to load.
 */
package info.androidhive.viewpager2.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import info.androidhive.viewpager2.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class WidgetService extends RemoteViewsService {
    private final static String TAG = WidgetService.class.getSimpleName();
    /**
     * These six fields are shared by ViewFactory and ParseURL and stay null until the first
     * successful fetch.
     */
    public String AsiaRadarURL;
    public String AsiaRadardisplay;
    public String UsWaveURL;
    public String UsWaveDisplay;
    public String RadarForecastURL;
    public String RadarForecastDisplay;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Log.d(TAG, "onGetViewFactory()");
        // Each call creates a fresh factory bound to the widget id carried in the intent.
        return new ViewFactory(intent);
    }

    /**
     * RemoteViews 를 목록 형태로 보여주기 위한 도매인의 구현체이다.
     */
    private class ViewFactory implements RemoteViewsFactory {
        private final int mInstanceId;
        /**
         * Set when the factory is built and reset on every refresh, so the "업데이트" label shows the
         * last refresh attempt.
         */
        private Date mUpdateDate = new Date();

        public ViewFactory(Intent intent) {
            // Falls back to INVALID_APPWIDGET_ID when the intent lacks the widget id extra.
            mInstanceId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        @Override
        public void onCreate() {
            Log.d(TAG, "onCreate()");
        }

        @Override
        public void onDataSetChanged() {
            Log.d(TAG, "onDataSetChanged()");
            // This is reset before the download, so the label advances even when the fetch below
            // fails.
            mUpdateDate = new Date();

            ArrayList<String> mAsiaRadarUrls = new ArrayList<>();
            ArrayList<String> mDisplayUrls = new ArrayList<>();

            Document doc;
            try {
                // ignoreContentType lets Jsoup accept a JSON response, and doc.text() yields the
                // body text handed to the JSON parser.
                doc = Jsoup.connect("https://charts.example/imocwx/imocwx_rain.json")
                        .ignoreContentType(true).get();
                JSONObject jsonObject = new JSONObject(doc.text());
                JSONArray jsonArray = jsonObject.getJSONArray("charts");
                // Only the first entry of "charts" is read. The Asia radar and forecast pages take
                // different URLs but share the same "time" label.
                AsiaRadarURL = jsonArray.getJSONObject(0).getString("url");
                AsiaRadardisplay = jsonArray.getJSONObject(0).getString("time");
                RadarForecastURL = jsonArray.getJSONObject(0).getString("url2");
                RadarForecastDisplay = jsonArray.getJSONObject(0).getString("time");

                doc = Jsoup.connect("https://charts.example/imocwx/magicseaweed2.json")
                        .ignoreContentType(true).get();
                jsonObject = new JSONObject(doc.text());
                jsonArray = jsonObject.getJSONArray("charts");
                UsWaveURL = jsonArray.getJSONObject(0).getString("url_swell");
                UsWaveDisplay = jsonArray.getJSONObject(0).getString("time");

                Log.d("TEST", ": " + AsiaRadarURL+": "+AsiaRadardisplay);
                Log.d("TEST", ": " + RadarForecastURL+": "+RadarForecastDisplay);
                Log.d("TEST", ": " + UsWaveURL+": "+UsWaveDisplay);
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }

        @Override
        public void onDestroy() {
            Log.d(TAG, "onDestroy()");
        }

        @Override
        public int getCount() {
            // The count is the layout table length, 3, with one page per layout.
            Log.d(TAG, "getCount() " + mLayoutIds.length);
            return mLayoutIds.length;
        }

        @Override
        public RemoteViews getViewAt(int i) {
            Log.d(TAG, "getViewAt()" + i);
            // The position indexes mLayoutIds: 0 uses page3, 1 uses page1 and 2 uses page2.
            RemoteViews rv = new RemoteViews(getPackageName(), mLayoutIds[i]);

            // 업데이트 시간
            rv.setTextViewText(R.id.update_date, "업데이트: " + new SimpleDateFormat("MM월 dd일 HH시 mm분", Locale.KOREAN).format(mUpdateDate));

            // The forecast chart skips Glide's disk and memory caches, so every rebuild downloads
            // a fresh image. get() blocks this thread until an 880x880 bitmap is ready.
            if(i==1)
            {
                rv.setTextViewText(R.id.date, RadarForecastDisplay);
                try {
                    Bitmap updatedRadarImage = Glide.with(getApplicationContext())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .load(RadarForecastURL)
                            .submit(880, 880).get();
                    rv.setImageViewBitmap(R.id.radar, updatedRadarImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (i==0)
            {
                rv.setTextViewText(R.id.date, AsiaRadardisplay);

                try {
                    // Unlike the forecast page, this load keeps Glide's default caching, so a
                    // repeated URL can be served from cache.
                    Bitmap updatedAsiaRadarImage = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(AsiaRadarURL)
                            .submit(640, 640).get();

                    rv.setImageViewBitmap(R.id.asiaradar, updatedAsiaRadarImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if(i==2)
            {
                rv.setTextViewText(R.id.date, UsWaveDisplay);
                try {
                    Bitmap updatedUsRadarImage = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(UsWaveURL)
                            .submit(1140, 738).get();

                    rv.setImageViewBitmap(R.id.usradar, updatedUsRadarImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return rv;
        }

        @Override
        public RemoteViews getLoadingView() {
            Log.d(TAG, "getLoadingView()");
            // The host shows this layout while a page's getViewAt is still loading its bitmap.
            return new RemoteViews(getPackageName(), R.layout.loading);
        }

        @Override
        public int getViewTypeCount() {
            Log.d(TAG, "getViewTypeCount()");
            // Each position has its own layout, so the number of view types equals the number of
            // pages.
            return mLayoutIds.length;
        }

        @Override
        public long getItemId(int i) {
            Log.d(TAG, "getItemId()");
            // The id is the position itself, and with hasStableIds true the host treats each
            // position as the same item across refreshes.
            return i;
        }

        @Override
        public boolean hasStableIds() {
            Log.d(TAG, "hasStableIds()");
            return true;
        }
    }

    /**
     * 레이더 이미지 URL 과 시간 파싱
     */
    private class ParseURL extends AsyncTask<String, Void ,ArrayList<String>>
    {
        /**
         * Builds a string list: [0] is the newest RainViewer timestamp in epoch seconds, [1] is
         * the init time and [2] is the second timeline entry, both moved from UTC to Seoul time.
         * Values from column 2 of the qualifying timeline rows follow. Any exception yields null.
         */
        @Override
        protected ArrayList<String> doInBackground(String... strings) {
            ArrayList<String> urls = null;
            Document doc;

            try
            {
                urls = new ArrayList<>();

                doc = Jsoup.connect("https://api.rainviewer.com/public/maps.json")
                        .ignoreContentType(true).get();
                JSONArray jsonArray = new JSONArray(doc.text());
                // Takes the last array element as the newest timestamp. An empty array makes the
                // index -1, which throws and is caught below.
                urls.add(Long.toString((jsonArray.getLong(jsonArray.length()-1))));

                // The current time is formatted in UTC as yyyyMMddHHmm for the tm query parameter.
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                doc = Jsoup.connect("https://vapi.kma.go.kr/capi/url/vs_10minutes_rain_timeline.php?tm="+timeFormat.format(new Date()))
                        .ignoreContentType(true).get();
                JSONObject jsonObject = new JSONObject(doc.text()).getJSONObject("data");

                String timeTM = jsonObject.getString("initDate");
                String timeTM2 = jsonObject.getString("initTime");
                JSONArray jsonArray1= jsonObject.getJSONArray("times");

                // initDate and initTime are joined so that the result matches the yyyyMMddHHmm
                // pattern parsed below.
                timeTM+=timeTM2;
                // Row 1 of "times" supplies two columns that are joined into a second twelve-digit
                // timestamp.
                JSONArray time2 = jsonArray1.getJSONArray(1);
                String m = time2.get(0).toString();
                String n = time2.get(1).toString();
                m+=n;

                Date parsedDate = null;
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The text is parsed as UTC and formatted as Seoul time, which shifts it by nine
                // hours; a UTC time of 1200 becomes 2100.
                parsedDate = timeFormat.parse(timeTM);
                timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
                timeTM = timeFormat.format(parsedDate);

                timeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
                parsedDate = null;
                // The zone is set back to UTC because the formatter above was left in Seoul time.
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                parsedDate = timeFormat.parse(m);
                timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
                m = timeFormat.format(parsedDate);

                urls.add(timeTM);
                urls.add(m);

                for(int i=0;i<jsonArray1.length();i++)
                {
                    JSONArray time = jsonArray1.getJSONArray(i);
                    String a = time.get(2).toString();
                    // A row is kept only if column 2 is a positive integer and column 3 is exactly
                    // "1". A non-numeric column 2 throws and discards the whole list.
                    if(Integer.valueOf(a)>0 && time.get(3).toString().compareTo("1")==0)
                        urls.add(a);
                }

            } catch (Throwable e) {
                e.printStackTrace();
                urls = null;
            }
            return urls;
        }

        @Override
        protected void onPostExecute(ArrayList<String> strings) {
            super.onPostExecute(strings);
            if(strings != null)
            {
                for(int i=0;i<4;i++)
                    Log.d("TEST",strings.get(i));

                SimpleDateFormat timeFormat;
                SimpleDateFormat shortFormat;
                SimpleDateFormat displayFormat;

                try {
                    timeFormat = new SimpleDateFormat("yyyyMMddHHmm");
                    shortFormat = new SimpleDateFormat("MM.dd HH:mm");
                    displayFormat = new SimpleDateFormat("MM월 dd일 (E) HH시 mm분", Locale.KOREAN);
                    // strings[0] is in seconds, so it is multiplied by 1000 for Date; 1000 s
                    // becomes 1,000,000 ms.
                    Date asiaRadarDate = new Date(Long.valueOf(strings.get(0)) * 1000);
                    // This parses with the default time zone text that was already converted to
                    // Seoul time.
                    Date domesticDate = timeFormat.parse(strings.get(1));
                    long asiaRadarTime = asiaRadarDate.getTime();

                    String domesticTimeNow = displayFormat.format(Long.valueOf(domesticDate.getTime()));
                    String asiaTimeNow = displayFormat.format(Long.valueOf(asiaRadarTime));
                    // The RainViewer tile URL embeds the timestamp. The forecast URL uses
                    // strings[2], while its display label comes from strings[1].
                    AsiaRadarURL = "https://tilecache.rainviewer.com/v2/radar/"+strings.get(0)+"/1024/3/36.21/127.31/5/0_0.png";
                    AsiaRadardisplay = asiaTimeNow;
                    RadarForecastURL = "https://vapi.kma.go.kr/BUFD/rdr_sfc_pty_img_"+strings.get(2)+"_1453.png";
                    RadarForecastDisplay = domesticTimeNow;

                    Log.d("TESTNEWTRANS",": " +strings.get(0) + ": " + AsiaRadarURL+": "+AsiaRadardisplay);
                    Log.d("TESTNEWTRANS",": " +strings.get(2) + ": " + RadarForecastURL+": "+RadarForecastDisplay);

                }catch (Throwable e) {
                    // A parse failure leaves the previously stored URLs and labels unchanged.
                    e.printStackTrace();
                }
            }
        }
    }

    // 화면에 보여지고 있는 레이아웃
    static final int[] mLayoutIds = {
            R.layout.page3,
            R.layout.page1,
            R.layout.page2
    };
}
