/*
 * Shows a series of forecast chart images with their period labels, taken from a JSON list fetched
 * over the network. When the view is created, the image, label, refresh layout and two floating
 * buttons are found and the buttons get click handlers. Once the activity exists, a background
 * task downloads the chart list and a banner ad is requested. A successful task result replaces
 * the shared chart holder and shows the first chart. The buttons then move a shared index through
 * the list with wrap-around, and pull-to-refresh runs the same task again.
 */
package info.androidhive.viewpager2.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.polites.android.GestureImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.viewpager2.R;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class JapanRainFragment extends Fragment {

    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
    public GestureImageView globalGestureImageView;
    public ImageView globalImageView;
    public PhotoView globalPhotoView;
    public TextView globalTextView;
    public FloatingActionButton leftFab;
    public FloatingActionButton rightFab;
    AdView mAdview;
    /**
     * Index of the chart on screen. The button handlers keep it within 0..size-1, and each
     * successful fetch resets it to 0.
     */
    public int initialCount = 0;
    /**
     * Stays null until the first fetch returns lists. Both button handlers and updateImage read
     * it.
     */
    private SurfWaveHeight mSurfWaveHeight;
    private ArrayList<String> mTimeDateArray;
    private int mFabMargin;
    private LinearLayout mLinearLayout;

    private boolean mFabIsShown;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mFab;

    public String[] urlImages = {"http://www.imocwx.com/guid/gd100sjp.png", "http://www.imocwx.com/guid/gd101sjp.png", "http://www.imocwx.com/guid/gd102sjp.png", "http://www.imocwx.com/guid/gd103sjp.png", "http://www.imocwx.com/guid/gd104sjp.png", "http://www.imocwx.com/guid/gd105sjp.png", "http://www.imocwx.com/guid/gd106sjp.png", "http://www.imocwx.com/guid/gd107sjp.png", "http://www.imocwx.com/guid/gd108sjp.png", "http://www.imocwx.com/guid/gd109sjp.png", "http://www.imocwx.com/guid/gd110sjp.png", "http://www.imocwx.com/guid/gd111sjp.png", "http://www.imocwx.com/guid/gd112sjp.png", "http://www.imocwx.com/guid/gd113sjp.png", "http://www.imocwx.com/guid/gd114sjp.png", "http://www.imocwx.com/guid/gd115sjp.png", "http://www.imocwx.com/guid/gd116sjp.png", "http://www.imocwx.com/guid/gd117sjp.png", "http://www.imocwx.com/guid/gd118sjp.png", "http://www.imocwx.com/guid/gd119sjp.png", "http://www.imocwx.com/guid/gd120sjp.png", "http://www.imocwx.com/guid/gd121sjp.png", "http://www.imocwx.com/guid/gd122sjp.png", "http://www.imocwx.com/guid/gd123sjp.png", "http://www.imocwx.com/guid/gd124sjp.png", "http://www.imocwx.com/guid/gd125sjp.png"};


    public JapanRainFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_japanrain, container, false);

        ScrollView mScrollView = rootView.findViewById(R.id.scroll);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
        globalGestureImageView = rootView.findViewById(R.id.view6);

        globalTextView = rootView.findViewById(R.id.textView13);
        leftFab = rootView.findViewById(R.id.view3);
        rightFab = rootView.findViewById(R.id.view4);
        leftFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to browse until the chart list has loaded
                if (mSurfWaveHeight == null || mSurfWaveHeight.TimeArray == null) {
                    return;
                }
                try {
                    // Stepping left from the first chart wraps to the last one: with 5 charts, the
                    // index goes from 0 to -1 and is reset to 4.
                    initialCount--;
                    if (initialCount < 0) {
                        initialCount = mSurfWaveHeight.TimeArray.size() - 1;
                    }
                    updateImage(initialCount);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        });
        rightFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to browse until the chart list has loaded
                if (mSurfWaveHeight == null || mSurfWaveHeight.TimeArray == null) {
                    return;
                }
                try {
                    // Stepping right past the end wraps to the start: with 5 charts, the index
                    // goes from 4 to 5, which equals the size, so it becomes 0.
                    initialCount++;
                    if (initialCount >= mSurfWaveHeight.TimeArray.size()) {
                        initialCount = 0;
                    }
                    updateImage(initialCount);

                } catch (IndexOutOfBoundsException e) {
                }
            }
        });
        mAdview = rootView.findViewById(R.id.adView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here rather than in onCreateView, but it relies on onCreateView having
        // already assigned mSwipeRefreshLayout.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.i("TEST", "onRefresh called from SwipeRefreshLayout");
                        // Each pull starts a new task, and its result arrives through
                        // onPostExecute on the main thread.
                        new ParseURL().execute("");
                    }
                }
        );

        // First load of the chart list, done without a pull gesture.
        new ParseURL().execute("");

        // Code to Add an AdMob Banner Ad
        Bundle extras = new Bundle();
        // Network extras that ask the AdMob adapter for a collapsible banner anchored at the
        // bottom, tagged with a fresh random request id each time.
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mAdview.loadAd(adRequest);
    }

    /**
     * Sets the label from TimeArray and loads the image from ImageArray at the same index, so the
     * two lists must line up entry for entry. Callers only reach this after mSurfWaveHeight is
     * set. An index outside the list throws from get, the exception is swallowed, and the screen
     * is left as it was.
     */
    public void updateImage(int index) {
        try {
            if (mSurfWaveHeight.TimeArray != null) {
                globalTextView.setText(mSurfWaveHeight.TimeArray.get(index));
                Log.d("TEST", mSurfWaveHeight.ImageArray.get(index) + ": " + index);
                // The spinner is turned on before the asynchronous load, and either Picasso
                // callback turns it off again.
                mSwipeRefreshLayout.setRefreshing(true);
                // The download is scaled to 1100 by 1100 pixels and shown without Picasso's
                // fade-in.
                Picasso.with(getActivity()).load(mSurfWaveHeight.ImageArray.get(index)).noFade().resize(1100, 1100).into(globalGestureImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Holds one fetch result, where ImageArray and TimeArray are parallel lists indexed by chart
     * position.
     */
    public class SurfWaveHeight {
        public ArrayList<String> ImageArray;
        public ArrayList<String> TimeArray;
        public ArrayList<String> ImagePressureArray;
    }

    /**
     * Fetches and parses the chart list off the main thread. The string argument passed to execute
     * is not read.
     */
    private class ParseURL extends AsyncTask<String, Void, SurfWaveHeight> {

        @Override
        protected SurfWaveHeight doInBackground(String... params) {
            ArrayList<String> imageList = new ArrayList<String>();
            ArrayList<String> timeList = new ArrayList<String>();
            ArrayList<String> temp3 = new ArrayList<String>();
            SurfWaveHeight tempSurfWaveHeight = new SurfWaveHeight();
            try {
                // Jsoup fetches the raw body, ignoreContentType lets it accept a non-HTML
                // response, and doc.text() yields that body for JSON parsing. The expected shape
                // is an object whose "charts" array holds objects with "url" and "period" strings.
                Document doc = Jsoup
                        .connect("https://data.example/imocwx/imocwx_wave.json")
                        .ignoreContentType(true)
                        .get();
                JSONObject jsonObjResult = new JSONObject(doc.text());
                JSONArray jsonArray = jsonObjResult.getJSONArray("charts");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Chart image URL and its forecast period
                    JSONObject InfoFromTable = jsonArray.getJSONObject(i);
                    String ImageString = InfoFromTable.getString("url");
                    String TimeString = InfoFromTable.getString("period");

                    // Both lists are appended in the same iteration, which keeps each URL at the
                    // same index as its period.
                    imageList.add(ImageString);
                    timeList.add(TimeString);
                }

                // The lists are assigned only after the whole loop completes. Any network, parse
                // or missing-key error jumps to the catch instead, so both fields stay null, and
                // onPostExecute reads that as a failed fetch.
                tempSurfWaveHeight.TimeArray = timeList;
                tempSurfWaveHeight.ImageArray = imageList;

            } catch (Throwable t) {
                t.printStackTrace();
            }


            return tempSurfWaveHeight;
        }

        @Override
        protected void onPostExecute(SurfWaveHeight result) {
            // Runs on the main thread, so changing views and fields here does not race the button
            // handlers.
            super.onPostExecute(result);
            // The fragment left its activity (rotated or closed) while the fetch ran: nothing to draw.
            if (!isAdded()) {
                return;
            }
            // A failed fetch (null lists) keeps the charts already loaded.
            if (result.TimeArray != null) {
                // A refresh replaces the whole holder at once, so the buttons never see a mix of
                // old and new lists.
                mSurfWaveHeight = result;
                // An empty chart list throws inside updateImage and is caught there.
                updateImage(0);
                // Reset after showing chart 0, so the next button press steps from the first
                // chart.
                initialCount = 0;
            }
            // Also stops the spinner started by a pull gesture when the fetch failed and
            // updateImage was never called.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
