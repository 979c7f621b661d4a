/*
 * Shows a tide forecast for one observation station: it reads the station name and id from shared
 * preferences, fetches two JSON responses for that station on a background AsyncTask, and writes
 * the parsed values into fixed views of the inflated layout. onCreateView only caches view
 * references, and onActivityCreated wires the listeners and starts the first fetch, so the views
 * exist before any listener or render runs. State carried between calls lives in fields: goalDate
 * is the first day of the requested week, the station name and id go into every fetch,
 * mTideInfoClass holds the last result and moolDae remembers which of three name columns is shown.
 * Each fetch turns the refresh spinner on in updateTide and off at the end of onPostExecute, which
 * also reapplies the remembered column.
 */
package info.androidhive.viewpager2.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import info.androidhive.viewpager2.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Keeps the view references found in onCreateView and reuses them from the listeners and the task
 * callback. Every render looks its cells up again by id under mLinearLayout, so the layout must
 * keep all those ids as descendants of that container.
 */
public class TideFragment extends Fragment {

    /**
     * Banner view from the layout; it gets exactly one ad request, at the end of
     * onActivityCreated.
     */
    AdView mAdview;
    /**
     * button5 is static, so it is shared by all instances and points at the view from the latest
     * onCreateView; the activity relabels it when the station picker returns.
     */
    public static Button button5;
    /**
     * Arrow buttons that move goalDate back or forward by seven days and then fetch again for the
     * same station.
     */
    public Button buttonLeft;
    public Button buttonRight;
    /**
     * Column buttons; each rewrites the seven day-name cells from one field of the weekly entries
     * and records its choice in moolDae.
     */
    public Button buttonNormal;
    public Button button7Mool;
    public Button button8Mool;
    /**
     * Station name shown on button5 and passed as the first task argument. It is public and
     * static, so it is one value for all instances, loaded from the preferences key location_han.
     */
    public static String obsPostName;
    /**
     * Station id appended to both request URLs as the obsPostId query parameter. Static like the
     * name and loaded from the preferences key of the same name; every refresh or arrow tap reads
     * its current value.
     */
    public static String obsPostId;
    /**
     * Pull-to-refresh container; its spinner is switched on by updateTide and off as the last step
     * of onPostExecute, on success and failure alike.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Container searched by every findViewById in the renderer and in the column buttons;
     * updateImage empties it and fills it with image cards instead.
     */
    private LinearLayout mLinearLayout;

    /**
     * Selected name column: 0 for moolNormal, 1 for mool7, 2 for mool8. Any other value renders
     * like 0, because the renderer tests only 1 and 2 and falls through to moolNormal.
     */
    public int moolDae;

    /**
     * Card captions for updateImage, indexed like its image list; updateImage returns without
     * touching the screen while this is null.
     */
    private ArrayList<String > mTimeDateArray;
    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
    /**
     * First day of the requested week. It is static and changed in place by setTime, and the
     * worker thread formats it as yyyyMMdd for the weekly request, so it must be non-null before
     * any updateTide call.
     */
    public static Date goalDate;

    /**
     * The result of one fetch. Either list is null when the fetch failed before that list was set,
     * or when it holds too few entries to render.
     */
    public class TideInfoClass
    {
        /**
         * Entries of the first response's data array, in response order; the renderer uses entry 0
         * and, only when there are exactly two, entry 1.
         */
        public ArrayList<divideInfo>  cDivideInfo;
        /**
         * Entries of the weeklyData array in response order, one per day; index 0 fills the first
         * day column and index 6 the last.
         */
        public ArrayList<WeeklyTide>  cWeeklyTide;
    }

    /**
     * One element of the first response. Every field is copied with getString, which throws when a
     * key is missing, so one incomplete element aborts the whole fetch and both lists of the
     * result stay null.
     */
    public class divideInfo
    {
        public String address;
        public String dateMoon;
        public String dateSun;
        public String lvl1;
        public String lvl2;
        public String lvl3;
        public String lvl4;
        public String obsLat;
        public String obsLon;
        public String sdName;
        public String sdTime;
        public String title;
    };

    /**
     * One day of the weekly response. Only weatherChar may be absent and becomes "-" then; any
     * other missing key aborts the fetch after cDivideInfo may already be set, leaving cWeeklyTide
     * null. lvl1 to lvl4 hold slash-separated text with a low or high marker that the renderer
     * strips.
     */
    public class WeeklyTide
    {
        public String dateMoon;
        public String dateSun;
        public String moolNormal;
        public String mool7;
        public String mool8;
        public String weatherChar;
        public String temp;
        public String lvl1;
        public String lvl2;
        public String lvl3;
        public String lvl4;
    }

    /**
     * Result of the latest finished fetch, null until the first one finishes. onPostExecute
     * replaces it even when a list is null, so after a failed fetch the column buttons do nothing
     * until a later fetch succeeds.
     */
    public TideInfoClass mTideInfoClass = null;


    /**
     * No-argument constructor, which the fragment framework needs to recreate the fragment; all
     * setup happens in the lifecycle methods.
     */
    public TideFragment() {
    }

    /**
     * Inflates the layout and caches views only; no listener or data is attached here, because
     * onActivityCreated does that after this returns.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tide, container, false);
        ScrollView scrollView = rootView.findViewById(R.id.scroll);

        // Every later lookup of a tide cell starts from this container, so its id must belong to
        // an ancestor of all those cells.
        mLinearLayout = rootView.findViewById(R.id.tidelinearlayout);

        mSwipeRefreshLayout =  rootView.findViewById(R.id.swiperefresh);

        button5 = (Button)rootView.findViewById(R.id.button5);

        buttonNormal = (Button)rootView.findViewById(R.id.buttonnormal);
        button7Mool = (Button)rootView.findViewById(R.id.button7mool);
        button8Mool = (Button)rootView.findViewById(R.id.button8mool);
        buttonLeft = (Button)rootView.findViewById(R.id.buttonleft);
        buttonRight = (Button)rootView.findViewById(R.id.buttonright);

        mAdview = rootView.findViewById(R.id.adView);

        return rootView;
    }


    /**
     * Wires every listener, loads the saved station, then starts the first fetch and the ad load.
     * The fetch comes late because it reads goalDate and the station fields, and its callback
     * reads moolDae, all of which are set above it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pull-to-refresh returns to the current week: goalDate is replaced with a new Date before
        // fetching, so any earlier arrow offset is dropped.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.i("TEST", "onRefresh called from SwipeRefreshLayout");

                        // This method performs the actual data-refresh operation.
                        // The method calls setRefreshing(false) when it's finished.

                        goalDate = new Date();
                        // Uses the static name and id as they are at this moment, so a station
                        // changed since the last fetch is picked up.
                        updateTide(obsPostName, obsPostId);
                    }
                }
        );

        // Reads the station from the private preferences file named Tide. The two keys fall back
        // to their defaults independently, so a stored name without a stored id is shown with the
        // default id, and the reverse.
        SharedPreferences sharedPrefGet = getActivity()
                .getSharedPreferences("Tide", Context.MODE_PRIVATE);

        obsPostName = sharedPrefGet.getString("location_han", "가거도");

        obsPostId = sharedPrefGet.getString("obsPostId", "SO_0577");

        // An empty stored name would give a label that starts with a colon, so the label uses the
        // default name then; obsPostName itself keeps the empty value and is still passed to
        // fetches.
        if (obsPostName != null && !obsPostName.equals("")) {
            button5.setText(obsPostName + ": 위치설정");
        } else {
            button5.setText("가거도: 위치설정");
        }

        // Opens the station picker through the activity's startActivityForResult with request code
        // 0, so the result is delivered to the activity's onActivityResult and not to this
        // fragment.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), IconGeneratorDemoActivity.class);

                getActivity().startActivityForResult(intent, 0);
            }
        });

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat format2 = new SimpleDateFormat("MM/dd(E)");

        // Starts at the current week; this must happen before the updateTide call below, since the
        // background task formats goalDate without a null check.
        goalDate = new Date();

        String strGoalDate = format.format(new Date());

        // Moves the window back one week: 60*60*24*7*1000 is 604,800,000 ms, so a goal date
        // formatted as yyyyMMdd steps to the date seven days earlier and the weekly request asks
        // for that start date. Taps accumulate, because the same Date object is changed each time
        // and only pull-to-refresh resets it.
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long time = (goalDate.getTime() - (60L*60L*24L*7L*1000L));
                goalDate.setTime(time);

                // Refetches with the moved date; the name and id are read from the static fields
                // at tap time.
                updateTide(obsPostName, obsPostId);
            }
        });

        // Mirror of the left arrow: it adds the same 604,800,000 ms, so two right taps after one
        // left tap end one week after the starting date.
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long time = goalDate.getTime() + (60L*60L*24L*7L*1000L);
                goalDate.setTime(time);

                updateTide(obsPostName, obsPostId);
            }
        });

        // Switches the day-name row to moolNormal without a new fetch. One null check covers
        // indexes 0 to 6, because doInBackground stores cWeeklyTide only when it holds at least
        // seven days; with no usable result the tap changes nothing, moolDae included.
        buttonNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mTideInfoClass != null &&
                    mTideInfoClass.cWeeklyTide != null
                    )
                {
                    TextView textView11 = (TextView) mLinearLayout.findViewById(R.id.textTideName1);
                    // List index i fills the name cell numbered i+1, so indexes 0 to 6 cover the
                    // seven cells.
                    textView11.setText(mTideInfoClass.cWeeklyTide.get(0).moolNormal);

                    TextView textView12 = (TextView) mLinearLayout.findViewById(R.id.textTideName2);
                    textView12.setText(mTideInfoClass.cWeeklyTide.get(1).moolNormal);

                    TextView textView13 = (TextView) mLinearLayout.findViewById(R.id.textTideName3);
                    textView13.setText(mTideInfoClass.cWeeklyTide.get(2).moolNormal);

                    TextView textView14 = (TextView) mLinearLayout.findViewById(R.id.textTideName4);
                    textView14.setText(mTideInfoClass.cWeeklyTide.get(3).moolNormal);

                    TextView textView15 = (TextView) mLinearLayout.findViewById(R.id.textTideName5);
                    textView15.setText(mTideInfoClass.cWeeklyTide.get(4).moolNormal);

                    TextView textView16 = (TextView) mLinearLayout.findViewById(R.id.textTideName6);
                    textView16.setText(mTideInfoClass.cWeeklyTide.get(5).moolNormal);

                    TextView textView17 = (TextView) mLinearLayout.findViewById(R.id.textTideName7);
                    textView17.setText(mTideInfoClass.cWeeklyTide.get(6).moolNormal);

                    // Remembered so that the next render, such as after an arrow tap, keeps
                    // showing this column.
                    moolDae = 0;
                }
            }
        });

        // Same as the normal button but reads mool7 and records 1; only the seven name cells
        // change, while dates and levels stay as rendered.
        button7Mool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mTideInfoClass != null &&
                    mTideInfoClass.cWeeklyTide != null
                    )
                {
                    TextView textView11 = (TextView) mLinearLayout.findViewById(R.id.textTideName1);
                    textView11.setText(mTideInfoClass.cWeeklyTide.get(0).mool7);

                    TextView textView12 = (TextView) mLinearLayout.findViewById(R.id.textTideName2);
                    textView12.setText(mTideInfoClass.cWeeklyTide.get(1).mool7);

                    TextView textView13 = (TextView) mLinearLayout.findViewById(R.id.textTideName3);
                    textView13.setText(mTideInfoClass.cWeeklyTide.get(2).mool7);

                    TextView textView14 = (TextView) mLinearLayout.findViewById(R.id.textTideName4);
                    textView14.setText(mTideInfoClass.cWeeklyTide.get(3).mool7);

                    TextView textView15 = (TextView) mLinearLayout.findViewById(R.id.textTideName5);
                    textView15.setText(mTideInfoClass.cWeeklyTide.get(4).mool7);

                    TextView textView16 = (TextView) mLinearLayout.findViewById(R.id.textTideName6);
                    textView16.setText(mTideInfoClass.cWeeklyTide.get(5).mool7);

                    TextView textView17 = (TextView) mLinearLayout.findViewById(R.id.textTideName7);
                    textView17.setText(mTideInfoClass.cWeeklyTide.get(6).mool7);

                    moolDae = 1;
                }
            }
        });

        // Same pattern for mool8, recorded as 2.
        button8Mool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mTideInfoClass != null &&
                    mTideInfoClass.cWeeklyTide != null
                    )
                {
                    TextView textView11 = (TextView) mLinearLayout.findViewById(R.id.textTideName1);
                    textView11.setText(mTideInfoClass.cWeeklyTide.get(0).mool8);

                    TextView textView12 = (TextView) mLinearLayout.findViewById(R.id.textTideName2);
                    textView12.setText(mTideInfoClass.cWeeklyTide.get(1).mool8);

                    TextView textView13 = (TextView) mLinearLayout.findViewById(R.id.textTideName3);
                    textView13.setText(mTideInfoClass.cWeeklyTide.get(2).mool8);

                    TextView textView14 = (TextView) mLinearLayout.findViewById(R.id.textTideName4);
                    textView14.setText(mTideInfoClass.cWeeklyTide.get(3).mool8);

                    TextView textView15 = (TextView) mLinearLayout.findViewById(R.id.textTideName5);
                    textView15.setText(mTideInfoClass.cWeeklyTide.get(4).mool8);

                    TextView textView16 = (TextView) mLinearLayout.findViewById(R.id.textTideName6);
                    textView16.setText(mTideInfoClass.cWeeklyTide.get(5).mool8);

                    TextView textView17 = (TextView) mLinearLayout.findViewById(R.id.textTideName7);
                    textView17.setText(mTideInfoClass.cWeeklyTide.get(6).mool8);

                    moolDae = 2;
                }
            }
        });

        // Each time the activity is created the column falls back to moolNormal, so the first
        // render after a rebuild shows that field even if another was chosen before.
        moolDae = 0;

        // First fetch for the current week and saved station; its result arrives later in
        // onPostExecute on the main thread.
        updateTide(obsPostName, obsPostId);

        // Gather the network extras.
        Bundle extras = new Bundle();
        // Asks for the collapsible banner form anchored at the bottom, passed through the network
        // extras bundle of the AdMob adapter.
        extras.putString("collapsible", "bottom");
        // Indicates a unique ID for an ad request.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

        // Create the adRequest for the AdView.
        AdRequest adRequest =
                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        // Loads once per onActivityCreated; the random request id built above is new for each of
        // those loads.
        mAdview.loadAd(adRequest);
    }




    /**
     * Starts one fetch: the spinner goes on first, then a new ParseURL runs with the name and id
     * as its two parameters. A new task is made per call, since an AsyncTask instance can be
     * executed only once.
     */
    public void updateTide(String location, String obsPostId) {
        mSwipeRefreshLayout.setRefreshing(true);

        new ParseURL().execute(location, obsPostId);
    }

    /**
     * Replaces the tide cells with 13 image cards, each a caption above a zoomable PhotoView;
     * Picasso loads the images asynchronously after the cards are added. Does nothing while
     * mTimeDateArray is null.
     */
    public void updateImage() {

        if (mTimeDateArray != null) {

            mLinearLayout.removeAllViews();

            // Thirteen image addresses; card i loads entry i, so this list and the loop bound of
            // 13 must change together.
            String imageUrl[] = {
                    "http://www.imocwx.com/cwm/cwmsjp_00.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_02.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_04.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_06.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_08.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_10.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_12.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_14.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_16.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_18.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_20.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_22.gif",
                    "http://www.imocwx.com/cwm/cwmsjp_24.gif"
            };

            for (int i = 0; i < 13; i++) {
                CardView cardView = new CardView(getActivity());

                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                PhotoView photoView = new PhotoView(getActivity());

                TextView textView = new TextView(getActivity());
                textView.setGravity(Gravity.CENTER_HORIZONTAL);

                // An empty caption list leaves every caption blank; otherwise card i shows entry
                // i.
                if (mTimeDateArray.size() != 0) {
                    textView.setText(mTimeDateArray.get(i).toString());
                }

                // Caption size in scaled pixels, so it follows the user's font scale.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

                linearLayout.addView(textView);
                linearLayout.addView(photoView);
                cardView.addView(linearLayout);

                // Fetched without reading Picasso's memory cache, so each call decodes the image
                // again, and scaled to 1100 by 1100 pixels before display.
                Picasso.with(getActivity()).load(imageUrl[i]).skipMemoryCache().resize(1100, 1100).into(photoView);

                mLinearLayout.addView(cardView);
            }
        }
    }

    /**
     * Background fetch: doInBackground runs off the main thread and does both requests in
     * sequence, and onPostExecute gets its return value on the main thread. As an inner class it
     * reads goalDate and writes mTideInfoClass and the views of the enclosing fragment.
     */
    private class ParseURL extends AsyncTask<String, Void, TideInfoClass> {

        @Override
        protected TideInfoClass doInBackground(String... params) {

            // Both lists start null and are set only after their whole array parsed and passed its
            // size check, so a partial parse never reaches the renderer.
            TideInfoClass result = new TideInfoClass();

            // params[0] is the station name and params[1] the id, in the order updateTide passes
            // them; only the id goes into the request URLs.
            String location = params[0];
            String obsPostId = params[1];

            ArrayList<divideInfo> cDivideInfo = new ArrayList<divideInfo>();
            ArrayList<WeeklyTide> cWeeklyTide = new ArrayList<WeeklyTide>();

            try {
                // Jsoup serves as the HTTP client: ignoreContentType lets it accept a non-HTML
                // body, and doc.text() returns the document's text, which is then read as one JSON
                // object. Any network or parse failure jumps to the catch below.
                Document doc = Jsoup.connect("http://www.khoa.go.kr/swtc/sidePanelData.do?obsPostId=" + obsPostId).ignoreContentType(true).get();
                JSONObject json = new JSONObject(doc.text());
                // A response without a data array throws here, leaving both lists null.
                JSONArray dataArray = json.getJSONArray("data");

                divideInfo cInfo = new divideInfo();

                // Each element gets its own divideInfo, so the list never holds the same object
                // twice.
                for (int i = 0; i < dataArray.length(); i++) {
                    cInfo = new divideInfo();

                    JSONObject jsonObject = dataArray.getJSONObject(i);

                    // org.json's getString coerces a non-string value to its string form and
                    // throws when the key is absent.
                    cInfo.address = jsonObject.getString("address");
                    cInfo.dateMoon = jsonObject.getString("dateMoon");
                    cInfo.dateSun = jsonObject.getString("dateSun");
                    cInfo.obsLat = jsonObject.getString("obsLat");
                    cInfo.obsLon = jsonObject.getString("obsLon");
                    cInfo.sdName = jsonObject.getString("sdName");
                    cInfo.sdTime = jsonObject.getString("sdTime");
                    cInfo.lvl1 = jsonObject.getString("lvl1");
                    cInfo.lvl2 = jsonObject.getString("lvl2");
                    cInfo.lvl3 = jsonObject.getString("lvl3");
                    cInfo.lvl4 = jsonObject.getString("lvl4");
                    cInfo.title = jsonObject.getString("title");

                    Log.d("TEST", "" + cInfo);

                    cDivideInfo.add(cInfo);
                }

                // The render reads entry 0, so a station without entries counts as a failed fetch.
                if (cDivideInfo.size() > 0) {
                    result.cDivideInfo = cDivideInfo;
                }

                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat format3 = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat format4 = new SimpleDateFormat("MM/dd(E)");

                // The weekly start date is read from goalDate when the worker reaches this line;
                // an arrow tap after that point is not seen by this request but by the one that
                // tap launches itself.
                String strGoalDate = format.format(goalDate);

                Log.d("TEST", strGoalDate + ":" + obsPostId);
                // Second request, sent only after the first response parsed; if the first failed,
                // no weekly request is made.
                doc = Jsoup.connect("http://www.khoa.go.kr/swtc/getWeeklyData.do?stDate=" + strGoalDate + "&obsPostId=" + obsPostId).ignoreContentType(true).get();
                json = new JSONObject(doc.text());
                Log.d("TEST", doc.text());
                // A missing weeklyData array throws here; cDivideInfo may already be set, but the
                // renderer needs both lists, so the result still counts as failed.
                JSONArray weeklyDataArray = json.getJSONArray("weeklyData");

                WeeklyTide wInfo = new WeeklyTide();

                // Days are appended in response order, and the renderer maps list index i to the
                // views numbered i+1.
                for (int i = 0; i < weeklyDataArray.length(); i++) {
                    wInfo = new WeeklyTide();
                    JSONObject jsonObject = weeklyDataArray.getJSONObject(i);
                    wInfo.dateMoon = jsonObject.getString("dateMoon");
                    wInfo.dateSun = jsonObject.getString("dateSun");
                    wInfo.moolNormal = jsonObject.getString("moolNormal");
                    wInfo.mool7 = jsonObject.getString("mool7");
                    wInfo.mool8 = jsonObject.getString("mool8");

                    // weatherChar is the one key allowed to be absent; the "-" replacement is
                    // later shown as is, since it has no spaces to split.
                    if (jsonObject.has("weatherChar")) {
                        wInfo.weatherChar = jsonObject.getString("weatherChar");
                    } else {
                        wInfo.weatherChar = "-";
                    }

                    wInfo.temp = jsonObject.getString("temp");
                    wInfo.lvl1 = jsonObject.getString("lvl1");
                    wInfo.lvl2 = jsonObject.getString("lvl2");
                    wInfo.lvl3 = jsonObject.getString("lvl3");
                    wInfo.lvl4 = jsonObject.getString("lvl4");

                    Log.d("TEST", "" + cInfo.dateSun);

                    cWeeklyTide.add(wInfo);
                }

                // The render and the column buttons read days 0 to 6, so a shorter week counts as a
                // failed fetch.
                if (cWeeklyTide.size() >= 7) {
                    result.cWeeklyTide = cWeeklyTide;
                }

            } catch (Throwable e) {
                // Any failure, whether network, bad JSON or a missing key, ends here: the trace is
                // printed and the result is still returned with whichever list was set before the
                // failure, so onPostExecute never receives null.
                e.printStackTrace();
            }

            return result;
        }

        /**
         * Runs on the main thread after doInBackground. It stores the result first, so the column
         * buttons work from the same data as this render, then either fills every cell for the
         * station and the seven days or shows a short notice.
         */
        @Override
        protected void onPostExecute(TideInfoClass result) {
            super.onPostExecute(result);

            mTideInfoClass = result;

            // A failed fetch leaves one or both lists null. Then no view is updated, the earlier
            // values stay on screen, a notice says so, and the spinner is stopped below.
            if (mTideInfoClass != null &&
                mTideInfoClass.cDivideInfo != null &&
                mTideInfoClass.cWeeklyTide != null)
            {
                // Station header: a prefixed sdName, its time or times, title, address and four
                // levels, all taken from entry 0 of cDivideInfo.
                TextView textViewDivideName = (TextView) mLinearLayout.findViewById(R.id.textViewDivideName);
                // From here on the code reads cDivideInfo.get(0) and weekly entries 0 to 6.
                // doInBackground sets the lists only when they hold that many.
                textViewDivideName.setText("인근 바다갈라짐: " + mTideInfoClass.cDivideInfo.get(0).sdName);

                TextView textView11 = (TextView) mLinearLayout.findViewById(R.id.textView11);
                // sdTime of entry 0 fills the first time cell in every successful render.
                textView11.setText(mTideInfoClass.cDivideInfo.get(0).sdTime);

                // The second time is written only when exactly two entries come back. Otherwise
                // textView12 is cleared.
                if (result.cDivideInfo.size() == 2) {
                    TextView textView12 = (TextView) mLinearLayout.findViewById(R.id.textView12);
                    textView12.setText(mTideInfoClass.cDivideInfo.get(1).sdTime);
                } else {
                    ((TextView) mLinearLayout.findViewById(R.id.textView12)).setText("");
                }

                // Title and address come from entry 0 only, even when a second entry exists.
                TextView textViewTitle = (TextView) mLinearLayout.findViewById(R.id.textTitle);
                textViewTitle.setText(mTideInfoClass.cDivideInfo.get(0).title);

                TextView textViewAddress = (TextView) mLinearLayout.findViewById(R.id.textAddress);
                textViewAddress.setText(mTideInfoClass.cDivideInfo.get(0).address);

                // lvl1 to lvl4 of entry 0 are shown unchanged with a cm suffix; unlike the weekly
                // cells, no marker is stripped and no image is chosen here.
                TextView textTide1 = (TextView) mLinearLayout.findViewById(R.id.textTide1);
                textTide1.setText(mTideInfoClass.cDivideInfo.get(0).lvl1 + " cm");

                TextView textTide2 = (TextView) mLinearLayout.findViewById(R.id.textTide2);
                textTide2.setText(mTideInfoClass.cDivideInfo.get(0).lvl2 + " cm");

                TextView textTide3 = (TextView) mLinearLayout.findViewById(R.id.textTide3);
                textTide3.setText(mTideInfoClass.cDivideInfo.get(0).lvl3 + " cm");

                TextView textTide4 = (TextView) mLinearLayout.findViewById(R.id.textTide4);
                textTide4.setText(mTideInfoClass.cDivideInfo.get(0).lvl4 + " cm");

                // dateSun and dateMoon are expected as yyyy/MM/dd; the sun date is shown as
                // yyyy.MM.dd with the short weekday of the default locale, and the moon date as
                // MM.dd after a fixed prefix.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

                SimpleDateFormat format2 = new SimpleDateFormat("yyyy.MM.dd(E)");
                SimpleDateFormat format3 = new SimpleDateFormat("(음)MM.dd");

                String strMoon = "";
                String strSun = "";

                // Both dates share one try, so a bad sun date also leaves the moon text empty;
                // either text stays empty on failure and the empty string is still written to its
                // view.
                try {
                    Date date = format.parse(mTideInfoClass.cDivideInfo.get(0).dateSun);
                    strSun = format2.format(date);

                    Date date2 = format.parse(mTideInfoClass.cDivideInfo.get(0).dateMoon);
                    strMoon = format3.format(date2);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Header date cells use index 0 in their ids; the weekly columns below start at 1.
                TextView textWeekSun0= (TextView) mLinearLayout.findViewById(R.id.textWeekDataSun0);
                textWeekSun0.setText(strSun);

                TextView textWeekMoon0= (TextView) mLinearLayout.findViewById(R.id.textWeekDataMoon0);
                textWeekMoon0.setText(strMoon);

                // Weekly columns use a shorter sun format without the year; the year is shown once
                // in the title, taken from day 0.
                SimpleDateFormat format_weekly = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat format2_weekly = new SimpleDateFormat("MM.dd(E)");
                SimpleDateFormat format3_weekly = new SimpleDateFormat("(음)MM.dd");

                String strMoon_weekly = "";
                String strSun_weekly = "";
                String strTitleYear_weekly = "";

                // Parsing day 0's sun date yields both the column text and the year title, so if
                // it fails both stay empty and day 0's moon text is skipped too.
                try {
                    Date date = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(0).dateSun);
                    strSun_weekly = format2_weekly.format(date);

                    strTitleYear_weekly = new SimpleDateFormat("yyyy년").format(date);

                    Date date2 = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(0).dateMoon);
                    strMoon_weekly = format3_weekly.format(date2);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                TextView textTitleYear = (TextView) mLinearLayout.findViewById(R.id.textYear);
                // If day 0's sun date did not parse, the title shows its prefix with nothing after
                // it.
                textTitleYear.setText("주간조석예보: " + strTitleYear_weekly);

                TextView textWeekSun1= (TextView) mLinearLayout.findViewById(R.id.textWeekDataSun1);
                textWeekSun1.setText(strSun_weekly);

                TextView textWeekMoon1= (TextView) mLinearLayout.findViewById(R.id.textWeekDataMoon1);
                textWeekMoon1.setText(strMoon_weekly);

                // Applies the remembered column so a render after an arrow tap or refresh does not
                // revert to moolNormal.
                if (moolDae == 1) {
                    TextView textTideName1 = (TextView) mLinearLayout.findViewById(R.id.textTideName1);
                    textTideName1.setText(mTideInfoClass.cWeeklyTide.get(0).mool7);
                } else if(moolDae == 2) {
                    TextView textTideName1 = (TextView) mLinearLayout.findViewById(R.id.textTideName1);
                    textTideName1.setText(mTideInfoClass.cWeeklyTide.get(0).mool8);
                } else {
                    TextView textTideName1 = (TextView) mLinearLayout.findViewById(R.id.textTideName1);
                    textTideName1.setText(mTideInfoClass.cWeeklyTide.get(0).moolNormal);
                }

                // A level containing the low marker gets the low image; its marker prefixes are
                // removed, remaining slashes become line breaks and cm is appended. For example,
                // 저/05:12/120 becomes 05:12, a line break, then 120cm. Any other value, with or
                // without a high marker, takes the high branch. The patterns hold no regex
                // metacharacters, so replaceAll acts as a plain text replace.
                if (mTideInfoClass.cWeeklyTide.get(0).lvl1.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage11);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel11 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel11);
                    textTideLevel11.setText(mTideInfoClass.cWeeklyTide.get(0).lvl1
                                                .replaceAll("low/", "")
                                                .replaceAll("저/", "")
                                                .replaceAll("/", "\n")
                                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage11);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel11 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel11);
                    textTideLevel11.setText(mTideInfoClass.cWeeklyTide.get(0).lvl1
                                                .replaceAll("high/", "")
                                                .replaceAll("고/", "")
                                                .replaceAll("/", "\n")
                                            + "cm"
                    );
                }

                // Same low/high rule for day 0's second level, into image and text cells numbered
                // 12.
                if (mTideInfoClass.cWeeklyTide.get(0).lvl2.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage12);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel12 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel12);
                    textTideLevel12.setText(mTideInfoClass.cWeeklyTide.get(0).lvl2
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage12);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel12 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel12);
                    textTideLevel12.setText(mTideInfoClass.cWeeklyTide.get(0).lvl2
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 0's third level, into the cells numbered 13.
                if (mTideInfoClass.cWeeklyTide.get(0).lvl3.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage13);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel13 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel13);
                    textTideLevel13.setText(mTideInfoClass.cWeeklyTide.get(0).lvl3
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage13);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel13 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel13);
                    textTideLevel13.setText(mTideInfoClass.cWeeklyTide.get(0).lvl3
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // The "-:-" test runs before the low/high test, so a placeholder never reaches
                // those branches and the cell shows a dash on each of two lines. This branch clears
                // tideimage14, which may still hold the previous render's image.
                if (mTideInfoClass.cWeeklyTide.get(0).lvl4.contains("-:-")) {
                    ((ImageView) mLinearLayout.findViewById(R.id.tideimage14)).setImageDrawable(null);

                    TextView textTideLevel14= (TextView) mLinearLayout.findViewById(R.id.textTideLevel14);
                    textTideLevel14.setText("-\n-");

                } else if (mTideInfoClass.cWeeklyTide.get(0).lvl4.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage14);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel14= (TextView) mLinearLayout.findViewById(R.id.textTideLevel14);
                    textTideLevel14.setText(mTideInfoClass.cWeeklyTide.get(0).lvl4
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage14);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel14= (TextView) mLinearLayout.findViewById(R.id.textTideLevel14);
                    textTideLevel14.setText(mTideInfoClass.cWeeklyTide.get(0).lvl4
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Spaces in the weather text become line breaks, so each word sits on its own
                // line.
                TextView textWeatherForcast1= (TextView) mLinearLayout.findViewById(R.id.textWeatherForcast1);
                textWeatherForcast1.setText(mTideInfoClass.cWeeklyTide.get(0).weatherChar.replaceAll(" ", "\n"));

                TextView textWeatherTemp1= (TextView) mLinearLayout.findViewById(R.id.textWeatherTemp1);
                // Temperature is shown as received with a °C suffix; no number parsing takes
                // place.
                textWeatherTemp1.setText(mTideInfoClass.cWeeklyTide.get(0).temp + "°C");

                // The date strings are cleared before each day, so a parse failure for day 1 shows
                // blanks rather than day 0's dates.
                strMoon_weekly = "";
                strSun_weekly = "";
                try {
                    Date date = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(1).dateSun);
                    strSun_weekly = format2_weekly.format(date);

                    Date date2 = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(1).dateMoon);
                    strMoon_weekly = format3_weekly.format(date2);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                TextView textWeekSun2= (TextView) mLinearLayout.findViewById(R.id.textWeekDataSun2);
                textWeekSun2.setText(strSun_weekly);

                TextView textWeekMoon2= (TextView) mLinearLayout.findViewById(R.id.textWeekDataMoon2);
                textWeekMoon2.setText(strMoon_weekly);


                // Day 1 follows the same moolDae choice as day 0, into name cell 2.
                if(moolDae == 1) {
                    TextView textTideName2 = (TextView) mLinearLayout.findViewById(R.id.textTideName2);
                    textTideName2.setText(mTideInfoClass.cWeeklyTide.get(1).mool7);
                } else if(moolDae == 2) {
                    TextView textTideName2 = (TextView) mLinearLayout.findViewById(R.id.textTideName2);
                    textTideName2.setText(mTideInfoClass.cWeeklyTide.get(1).mool8);
                } else {
                    TextView textTideName2 = (TextView) mLinearLayout.findViewById(R.id.textTideName2);
                    textTideName2.setText(mTideInfoClass.cWeeklyTide.get(1).moolNormal);
                }

                // Day 1's levels go to the cells numbered 21 to 24: the first digit is the day
                // column and the second the level.
                if (mTideInfoClass.cWeeklyTide.get(1).lvl1.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage21);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel21 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel21);
                    textTideLevel21.setText(mTideInfoClass.cWeeklyTide.get(1).lvl1
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage21);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel21 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel21);
                    textTideLevel21.setText(mTideInfoClass.cWeeklyTide.get(1).lvl1
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(1).lvl2.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage22);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel22 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel22);
                    textTideLevel22.setText(mTideInfoClass.cWeeklyTide.get(1).lvl2
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage22);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel22 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel22);
                    textTideLevel22.setText(mTideInfoClass.cWeeklyTide.get(1).lvl2
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(1).lvl3.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage23);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel23 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel23);
                    textTideLevel23.setText(mTideInfoClass.cWeeklyTide.get(1).lvl3
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage23);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel23 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel23);
                    textTideLevel23.setText(mTideInfoClass.cWeeklyTide.get(1).lvl3
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 1's fourth level, checked in the same order as day 0's: placeholder first,
                // then the low marker.
                if (mTideInfoClass.cWeeklyTide.get(1).lvl4.contains("-:-")) {
                    ((ImageView) mLinearLayout.findViewById(R.id.tideimage24)).setImageDrawable(null);
                    TextView textTideLevel24= (TextView) mLinearLayout.findViewById(R.id.textTideLevel24);
                    textTideLevel24.setText("-\n-");
                } else if (mTideInfoClass.cWeeklyTide.get(1).lvl4.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage24);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel24= (TextView) mLinearLayout.findViewById(R.id.textTideLevel24);
                    textTideLevel24.setText(mTideInfoClass.cWeeklyTide.get(1).lvl4
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage24);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel24= (TextView) mLinearLayout.findViewById(R.id.textTideLevel24);
                    textTideLevel24.setText(mTideInfoClass.cWeeklyTide.get(1).lvl4
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Weather and temperature for day 1 use the cells numbered 2.
                TextView textWeatherForcast2= (TextView) mLinearLayout.findViewById(R.id.textWeatherForcast2);
                textWeatherForcast2.setText(mTideInfoClass.cWeeklyTide.get(1).weatherChar.replaceAll(" ", "\n"));

                TextView textWeatherTemp2= (TextView) mLinearLayout.findViewById(R.id.textWeatherTemp2);
                textWeatherTemp2.setText(mTideInfoClass.cWeeklyTide.get(1).temp + "°C");

                // Day 2 starts: its dates, name, levels and weather fill the cells numbered 3, and
                // a parse failure leaves its date cells blank.
                strMoon_weekly = "";
                strSun_weekly = "";
                try {
                    Date date = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(2).dateSun);
                    strSun_weekly = format2_weekly.format(date);

                    Date date2 = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(2).dateMoon);
                    strMoon_weekly = format3_weekly.format(date2);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                TextView textWeekSun3= (TextView) mLinearLayout.findViewById(R.id.textWeekDataSun3);
                textWeekSun3.setText(strSun_weekly);

                TextView textWeekMoon3= (TextView) mLinearLayout.findViewById(R.id.textWeekDataMoon3);
                textWeekMoon3.setText(strMoon_weekly);

                // The column choice is applied per day, so all seven name cells always show the
                // same field.
                if(moolDae == 1) {
                    TextView textTideName3 = (TextView) mLinearLayout.findViewById(R.id.textTideName3);
                    textTideName3.setText(mTideInfoClass.cWeeklyTide.get(2).mool7);
                } else if(moolDae == 2) {
                    TextView textTideName3 = (TextView) mLinearLayout.findViewById(R.id.textTideName3);
                    textTideName3.setText(mTideInfoClass.cWeeklyTide.get(2).mool8);
                } else {
                    TextView textTideName3 = (TextView) mLinearLayout.findViewById(R.id.textTideName3);
                    textTideName3.setText(mTideInfoClass.cWeeklyTide.get(2).moolNormal);
                }

                // Day 2's levels go to the cells numbered 31 to 34 with the same low/high rule.
                if (mTideInfoClass.cWeeklyTide.get(2).lvl1.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage31);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel31 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel31);
                    textTideLevel31.setText(mTideInfoClass.cWeeklyTide.get(2).lvl1
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage31);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel31 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel31);
                    textTideLevel31.setText(mTideInfoClass.cWeeklyTide.get(2).lvl1
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(2).lvl2.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage32);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel32 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel32);
                    textTideLevel32.setText(mTideInfoClass.cWeeklyTide.get(2).lvl2
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage32);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel32 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel32);
                    textTideLevel32.setText(mTideInfoClass.cWeeklyTide.get(2).lvl2
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(2).lvl3.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage33);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel33 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel33);
                    textTideLevel33.setText(mTideInfoClass.cWeeklyTide.get(2).lvl3
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage33);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel33 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel33);
                    textTideLevel33.setText(mTideInfoClass.cWeeklyTide.get(2).lvl3
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 2's fourth level: a placeholder clears the image and shows a dash on two
                // lines.
                if (mTideInfoClass.cWeeklyTide.get(2).lvl4.contains("-:-")) {
                    ((ImageView) mLinearLayout.findViewById(R.id.tideimage34)).setImageDrawable(null);
                    TextView textTideLevel34= (TextView) mLinearLayout.findViewById(R.id.textTideLevel34);
                    textTideLevel34.setText("-\n-");
                } else if (mTideInfoClass.cWeeklyTide.get(2).lvl4.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage34);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel34= (TextView) mLinearLayout.findViewById(R.id.textTideLevel34);
                    textTideLevel34.setText(mTideInfoClass.cWeeklyTide.get(2).lvl4
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage34);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel34= (TextView) mLinearLayout.findViewById(R.id.textTideLevel34);
                    textTideLevel34.setText(mTideInfoClass.cWeeklyTide.get(2).lvl4
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 2's weather words split onto separate lines; temperature gets the °C suffix.
                TextView textWeatherForcast3= (TextView) mLinearLayout.findViewById(R.id.textWeatherForcast3);
                textWeatherForcast3.setText(mTideInfoClass.cWeeklyTide.get(2).weatherChar.replaceAll(" ", "\n"));

                TextView textWeatherTemp3= (TextView) mLinearLayout.findViewById(R.id.textWeatherTemp3);
                textWeatherTemp3.setText(mTideInfoClass.cWeeklyTide.get(2).temp + "°C");

                // Day 3 starts: index 3 of the weekly list fills the cells numbered 4.
                strMoon_weekly = "";
                strSun_weekly = "";
                try {
                    Date date = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(3).dateSun);
                    strSun_weekly = format2_weekly.format(date);

                    Date date2 = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(3).dateMoon);
                    strMoon_weekly = format3_weekly.format(date2);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                TextView textWeekSun4= (TextView) mLinearLayout.findViewById(R.id.textWeekDataSun4);
                textWeekSun4.setText(strSun_weekly);

                TextView textWeekMoon4= (TextView) mLinearLayout.findViewById(R.id.textWeekDataMoon4);
                textWeekMoon4.setText(strMoon_weekly);

                // Day 3's name cell follows moolDae like the others.
                if(moolDae == 1) {
                    TextView textTideName4 = (TextView) mLinearLayout.findViewById(R.id.textTideName4);
                    textTideName4.setText(mTideInfoClass.cWeeklyTide.get(3).mool7);
                } else if(moolDae == 2) {
                    TextView textTideName4 = (TextView) mLinearLayout.findViewById(R.id.textTideName4);
                    textTideName4.setText(mTideInfoClass.cWeeklyTide.get(3).mool8);
                } else {
                    TextView textTideName4 = (TextView) mLinearLayout.findViewById(R.id.textTideName4);
                    textTideName4.setText(mTideInfoClass.cWeeklyTide.get(3).moolNormal);
                }

                // Day 3's levels go to the cells numbered 41 to 44.
                if (mTideInfoClass.cWeeklyTide.get(3).lvl1.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage41);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel41 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel41);
                    textTideLevel41.setText(mTideInfoClass.cWeeklyTide.get(3).lvl1
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage41);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel41 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel41);
                    textTideLevel41.setText(mTideInfoClass.cWeeklyTide.get(3).lvl1
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(3).lvl2.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage42);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel42 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel42);
                    textTideLevel42.setText(mTideInfoClass.cWeeklyTide.get(3).lvl2
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage42);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel42 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel42);
                    textTideLevel42.setText(mTideInfoClass.cWeeklyTide.get(3).lvl2
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(3).lvl3.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage43);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel43 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel43);
                    textTideLevel43.setText(mTideInfoClass.cWeeklyTide.get(3).lvl3
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage43);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel43 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel43);
                    textTideLevel43.setText(mTideInfoClass.cWeeklyTide.get(3).lvl3
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 3's fourth level, with the placeholder test ahead of the low test.
                if (mTideInfoClass.cWeeklyTide.get(3).lvl4.contains("-:-")) {
                    ((ImageView) mLinearLayout.findViewById(R.id.tideimage44)).setImageDrawable(null);
                    TextView textTideLevel44= (TextView) mLinearLayout.findViewById(R.id.textTideLevel44);
                    textTideLevel44.setText("-\n-");
                } else if (mTideInfoClass.cWeeklyTide.get(3).lvl4.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage44);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel44= (TextView) mLinearLayout.findViewById(R.id.textTideLevel44);
                    textTideLevel44.setText(mTideInfoClass.cWeeklyTide.get(3).lvl4
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage44);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel44= (TextView) mLinearLayout.findViewById(R.id.textTideLevel44);
                    textTideLevel44.setText(mTideInfoClass.cWeeklyTide.get(3).lvl4
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 3's weather and temperature cells, numbered 4.
                TextView textWeatherForcast4= (TextView) mLinearLayout.findViewById(R.id.textWeatherForcast4);
                textWeatherForcast4.setText(mTideInfoClass.cWeeklyTide.get(3).weatherChar.replaceAll(" ", "\n"));

                TextView textWeatherTemp4= (TextView) mLinearLayout.findViewById(R.id.textWeatherTemp4);
                textWeatherTemp4.setText(mTideInfoClass.cWeeklyTide.get(3).temp + "°C");

                // Day 4 starts: index 4 fills the cells numbered 5, with both date strings reset
                // first.
                strMoon_weekly = "";
                strSun_weekly = "";
                try {
                    Date date = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(4).dateSun);
                    strSun_weekly = format2_weekly.format(date);

                    Date date2 = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(4).dateMoon);
                    strMoon_weekly = format3_weekly.format(date2);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                TextView textWeekSun5= (TextView) mLinearLayout.findViewById(R.id.textWeekDataSun5);
                textWeekSun5.setText(strSun_weekly);

                TextView textWeekMoon5= (TextView) mLinearLayout.findViewById(R.id.textWeekDataMoon5);
                textWeekMoon5.setText(strMoon_weekly);

                // Day 4's name cell follows moolDae.
                if(moolDae == 1) {
                    TextView textTideName5 = (TextView) mLinearLayout.findViewById(R.id.textTideName5);
                    textTideName5.setText(mTideInfoClass.cWeeklyTide.get(4).mool7);
                } else if(moolDae == 2) {
                    TextView textTideName5 = (TextView) mLinearLayout.findViewById(R.id.textTideName5);
                    textTideName5.setText(mTideInfoClass.cWeeklyTide.get(4).mool8);
                } else {
                    TextView textTideName5 = (TextView) mLinearLayout.findViewById(R.id.textTideName5);
                    textTideName5.setText(mTideInfoClass.cWeeklyTide.get(4).moolNormal);
                }

                // Day 4's levels go to the cells numbered 51 to 54.
                if (mTideInfoClass.cWeeklyTide.get(4).lvl1.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage51);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel51 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel51);
                    textTideLevel51.setText(mTideInfoClass.cWeeklyTide.get(4).lvl1
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage51);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel51 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel51);
                    textTideLevel51.setText(mTideInfoClass.cWeeklyTide.get(4).lvl1
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(4).lvl2.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage52);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel52 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel52);
                    textTideLevel52.setText(mTideInfoClass.cWeeklyTide.get(4).lvl2
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage52);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel52 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel52);
                    textTideLevel52.setText(mTideInfoClass.cWeeklyTide.get(4).lvl2
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(4).lvl3.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage53);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel53= (TextView) mLinearLayout.findViewById(R.id.textTideLevel53);
                    textTideLevel53.setText(mTideInfoClass.cWeeklyTide.get(4).lvl3
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage53);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel53= (TextView) mLinearLayout.findViewById(R.id.textTideLevel53);
                    textTideLevel53.setText(mTideInfoClass.cWeeklyTide.get(4).lvl3
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 4's fourth level, handled like the earlier days.
                if (mTideInfoClass.cWeeklyTide.get(4).lvl4.contains("-:-")) {
                    ((ImageView) mLinearLayout.findViewById(R.id.tideimage54)).setImageDrawable(null);
                    TextView textTideLevel54= (TextView) mLinearLayout.findViewById(R.id.textTideLevel54);
                    textTideLevel54.setText("-\n-");
                } else if (mTideInfoClass.cWeeklyTide.get(4).lvl4.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage54);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel54= (TextView) mLinearLayout.findViewById(R.id.textTideLevel54);
                    textTideLevel54.setText(mTideInfoClass.cWeeklyTide.get(4).lvl4
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage54);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel54= (TextView) mLinearLayout.findViewById(R.id.textTideLevel54);
                    textTideLevel54.setText(mTideInfoClass.cWeeklyTide.get(4).lvl4
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 4's weather and temperature cells, numbered 5.
                TextView textWeatherForcast5= (TextView) mLinearLayout.findViewById(R.id.textWeatherForcast5);
                textWeatherForcast5.setText(mTideInfoClass.cWeeklyTide.get(4).weatherChar.replaceAll(" ", "\n"));

                TextView textWeatherTemp5= (TextView) mLinearLayout.findViewById(R.id.textWeatherTemp5);
                textWeatherTemp5.setText(mTideInfoClass.cWeeklyTide.get(4).temp + "°C");

                // Day 5 starts: index 5 fills the cells numbered 6.
                strMoon_weekly = "";
                strSun_weekly = "";
                try {
                    Date date = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(5).dateSun);
                    strSun_weekly = format2_weekly.format(date);

                    Date date2 = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(5).dateMoon);
                    strMoon_weekly = format3_weekly.format(date2);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                TextView textWeekSun6= (TextView) mLinearLayout.findViewById(R.id.textWeekDataSun6);
                textWeekSun6.setText(strSun_weekly);

                TextView textWeekMoon6= (TextView) mLinearLayout.findViewById(R.id.textWeekDataMoon6);
                textWeekMoon6.setText(strMoon_weekly);

                // Day 5's name cell follows moolDae.
                if(moolDae == 1) {
                    TextView textTideName6 = (TextView) mLinearLayout.findViewById(R.id.textTideName6);
                    textTideName6.setText(mTideInfoClass.cWeeklyTide.get(5).mool7);
                } else if(moolDae == 2) {
                    TextView textTideName6 = (TextView) mLinearLayout.findViewById(R.id.textTideName6);
                    textTideName6.setText(mTideInfoClass.cWeeklyTide.get(5).mool8);
                } else {
                    TextView textTideName6 = (TextView) mLinearLayout.findViewById(R.id.textTideName6);
                    textTideName6.setText(mTideInfoClass.cWeeklyTide.get(5).moolNormal);
                }

                // Day 5's levels go to the cells numbered 61 to 64.
                if (mTideInfoClass.cWeeklyTide.get(5).lvl1.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage61);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel61 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel61);
                    textTideLevel61.setText(mTideInfoClass.cWeeklyTide.get(5).lvl1
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage61);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel61 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel61);
                    textTideLevel61.setText(mTideInfoClass.cWeeklyTide.get(5).lvl1
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(5).lvl2.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage62);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel62 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel62);
                    textTideLevel62.setText(mTideInfoClass.cWeeklyTide.get(5).lvl2
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage62);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel62 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel62);
                    textTideLevel62.setText(mTideInfoClass.cWeeklyTide.get(5).lvl2
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(5).lvl3.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage63);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel63 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel63);
                    textTideLevel63.setText(mTideInfoClass.cWeeklyTide.get(5).lvl3
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage63);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel63 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel63);
                    textTideLevel63.setText(mTideInfoClass.cWeeklyTide.get(5).lvl3
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 5's fourth level, handled like the earlier days.
                if (mTideInfoClass.cWeeklyTide.get(5).lvl4.contains("-:-")) {
                    ((ImageView) mLinearLayout.findViewById(R.id.tideimage64)).setImageDrawable(null);
                    TextView textTideLevel64= (TextView) mLinearLayout.findViewById(R.id.textTideLevel64);
                    textTideLevel64.setText("-\n-");
                } else if (mTideInfoClass.cWeeklyTide.get(5).lvl4.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage64);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel64= (TextView) mLinearLayout.findViewById(R.id.textTideLevel64);
                    textTideLevel64.setText(mTideInfoClass.cWeeklyTide.get(5).lvl4
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage64);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel64= (TextView) mLinearLayout.findViewById(R.id.textTideLevel64);
                    textTideLevel64.setText(mTideInfoClass.cWeeklyTide.get(5).lvl4
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 5's weather and temperature cells, numbered 6.
                TextView textWeatherForcast6= (TextView) mLinearLayout.findViewById(R.id.textWeatherForcast6);
                textWeatherForcast6.setText(mTideInfoClass.cWeeklyTide.get(5).weatherChar.replaceAll(" ", "\n"));

                TextView textWeatherTemp6= (TextView) mLinearLayout.findViewById(R.id.textWeatherTemp6);
                textWeatherTemp6.setText(mTideInfoClass.cWeeklyTide.get(5).temp + "°C");

                // Last day: index 6 fills the cells numbered 7. The size check in doInBackground
                // guarantees this entry exists; entries past index 6 are never shown.
                strMoon_weekly = "";
                strSun_weekly = "";
                try {
                    Date date = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(6).dateSun);
                    strSun_weekly = format2_weekly.format(date);

                    Date date2 = format_weekly.parse(mTideInfoClass.cWeeklyTide.get(6).dateMoon);
                    strMoon_weekly = format3_weekly.format(date2);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                TextView textWeekSun7= (TextView) mLinearLayout.findViewById(R.id.textWeekDataSun7);
                textWeekSun7.setText(strSun_weekly);

                TextView textWeekMoon7= (TextView) mLinearLayout.findViewById(R.id.textWeekDataMoon7);
                textWeekMoon7.setText(strMoon_weekly);

                // Day 6's name cell follows moolDae.
                if(moolDae == 1) {
                    TextView textTideName7 = (TextView) mLinearLayout.findViewById(R.id.textTideName7);
                    textTideName7.setText(mTideInfoClass.cWeeklyTide.get(6).mool7);
                } else if(moolDae == 2) {
                    TextView textTideName7 = (TextView) mLinearLayout.findViewById(R.id.textTideName7);
                    textTideName7.setText(mTideInfoClass.cWeeklyTide.get(6).mool8);
                } else {
                    TextView textTideName7 = (TextView) mLinearLayout.findViewById(R.id.textTideName7);
                    textTideName7.setText(mTideInfoClass.cWeeklyTide.get(6).moolNormal);
                }

                // Day 6's levels go to the cells numbered 71 to 74.
                if (mTideInfoClass.cWeeklyTide.get(6).lvl1.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage71);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel71 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel71);
                    textTideLevel71.setText(mTideInfoClass.cWeeklyTide.get(6).lvl1
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage71);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel71 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel71);
                    textTideLevel71.setText(mTideInfoClass.cWeeklyTide.get(6).lvl1
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(6).lvl2.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage72);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel72 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel72);
                    textTideLevel72.setText(mTideInfoClass.cWeeklyTide.get(6).lvl2
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage72);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel72 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel72);
                    textTideLevel72.setText(mTideInfoClass.cWeeklyTide.get(6).lvl2
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                if (mTideInfoClass.cWeeklyTide.get(6).lvl3.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage73);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel73 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel73);
                    textTideLevel73.setText(mTideInfoClass.cWeeklyTide.get(6).lvl3
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage73);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel73 = (TextView) mLinearLayout.findViewById(R.id.textTideLevel73);
                    textTideLevel73.setText(mTideInfoClass.cWeeklyTide.get(6).lvl3
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 6's fourth level, handled like the earlier days.
                if (mTideInfoClass.cWeeklyTide.get(6).lvl4.contains("-:-")) {
                    ((ImageView) mLinearLayout.findViewById(R.id.tideimage74)).setImageDrawable(null);
                    TextView textTideLevel74= (TextView) mLinearLayout.findViewById(R.id.textTideLevel74);
                    textTideLevel74.setText("-\n-");
                } else if (mTideInfoClass.cWeeklyTide.get(6).lvl4.contains("저")) {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage74);
                    imageViewWeek.setImageResource(R.drawable.tide_low_img);

                    TextView textTideLevel74= (TextView) mLinearLayout.findViewById(R.id.textTideLevel74);
                    textTideLevel74.setText(mTideInfoClass.cWeeklyTide.get(6).lvl4
                            .replaceAll("low/", "")
                            .replaceAll("저/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                } else {
                    ImageView imageViewWeek = (ImageView) mLinearLayout.findViewById(R.id.tideimage74);
                    imageViewWeek.setImageResource(R.drawable.tide_high_img);

                    TextView textTideLevel74= (TextView) mLinearLayout.findViewById(R.id.textTideLevel74);
                    textTideLevel74.setText(mTideInfoClass.cWeeklyTide.get(6).lvl4
                            .replaceAll("high/", "")
                            .replaceAll("고/", "")
                            .replaceAll("/", "\n")
                            + "cm"
                    );
                }

                // Day 6's weather and temperature cells, numbered 7, finish the render.
                TextView textWeatherForcast7= (TextView) mLinearLayout.findViewById(R.id.textWeatherForcast7);
                textWeatherForcast7.setText(mTideInfoClass.cWeeklyTide.get(6).weatherChar.replaceAll(" ", "\n"));

                TextView textWeatherTemp7= (TextView) mLinearLayout.findViewById(R.id.textWeatherTemp7);
                textWeatherTemp7.setText(mTideInfoClass.cWeeklyTide.get(6).temp + "°C");
            } else {
                // Uses the container's context, so showing the notice does not go through
                // getActivity.
                Toast.makeText(mLinearLayout.getContext(), "조석 정보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
            }

            // Reached on both paths, so the spinner stops whether the render ran or the notice was
            // shown.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
