/*
 * Fetches the wave height chart list on a background task, builds one image address and one
 * Korean-time caption per entry, and shows one chart at a time with its caption. mWaveHeight holds
 * two lists that share an index, and initialCount is the index shown. The left and right buttons
 * move that index with wraparound and call updateImage. A fetch runs when the activity is created
 * and again on each pull-to-refresh, and its result replaces the lists and returns to the first
 * chart. The swipe spinner also marks each image load in flight, and Picasso's callbacks turn it
 * off.
 */
package info.androidhive.viewpager2.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.polites.android.GestureImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.viewpager2.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Fragment that steps through the KMA wave height forecast charts (the seafct WAV list that
 * KMAWaveHeightActivity also reads), one per forecast time, on the sea temperature page's views.
 */
public class KoreaWaveHeightFragment extends Fragment {
    /**
     * Serves as the pull-to-refresh control and as the loading indicator for each chart image.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Null until the first fetch finishes, so the arrow handlers check it before reading its
     * lists.
     */
    private WaveHeight mWaveHeight;
    public GestureImageView globalGestureImageView;
    public TextView globalTextView;
    /**
     * Index into mWaveHeight's lists of the chart shown.
     */
    public int initialCount = 0;
    public FloatingActionButton leftFab, rightFab;
    AdView mAdview;
    public KoreaWaveHeightFragment(){ }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_koreatemp, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh); // Spin Refresh 설정

        globalGestureImageView = view.findViewById(R.id.view6);

        // 조작버튼
        globalTextView = view.findViewById(R.id.textView13);
        leftFab = view.findViewById(R.id.view3);
        rightFab = view.findViewById(R.id.view4);
        leftFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arrows pressed before the first fetch completes, or after a fetch that found no
                // charts, do nothing.
                if (mWaveHeight == null || mWaveHeight.ImageArray == null || mWaveHeight.ImageArray.isEmpty()) { return; }
                initialCount--;
                // Wraps from the first chart to the last: with 25 charts, 0 - 1 becomes 24.
                if (initialCount<0){  initialCount = mWaveHeight.ImageArray.size()-1;  }
                updateImage(initialCount);
            }
        });
        rightFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWaveHeight == null || mWaveHeight.ImageArray == null || mWaveHeight.ImageArray.isEmpty()) { return; }
                initialCount++;
                // Wraps past the last chart back to index 0, so the index always stays within the
                // list.
                if (initialCount>=mWaveHeight.ImageArray.size()){ initialCount = 0; }
                updateImage(initialCount);
            }
        });
        mAdview = view.findViewById(R.id.adView);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The chart already shown stays up until the new fetch's onPostExecute replaces the lists.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.i("TEST", "onRefresh called from SwipeRefreshLayout");
                        // Reload the wave height charts
                        new ParseURL().execute("");
                    }
                }
        );

        // Runs after onCreateView, so the views that the result writes to already exist.
        new ParseURL().execute("");

        // AdMob collapsible 배너 요청
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        // Each banner request carries a new random id alongside the bottom collapsible setting.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mAdview.loadAd(adRequest) ;
    }

    /**
     * The caller keeps count within the lists' bounds: the arrows wrap it and onPostExecute passes
     * 0. The spinner goes on before the load and off in both Picasso callbacks, so a failed image
     * load does not leave it spinning.
     */
    public void updateImage(int count){
        // An empty list (failed or empty fetch) shows nothing and stops the spinner.
        if (mWaveHeight.ImageArray.isEmpty()){ mSwipeRefreshLayout.setRefreshing(false); return; }
        mSwipeRefreshLayout.setRefreshing(true);
        globalTextView.setText(mWaveHeight.TimeArray.get(count));
        // noFade shows the chart without a fade-in, and resize has Picasso decode it at 1000 by
        // 1000 pixels before it goes into the gesture view.
        Picasso.with(getActivity()).load(mWaveHeight.ImageArray.get(count)).noFade().resize(1000,1000).into(globalGestureImageView, new Callback() {
            @Override
            public void onSuccess() { mSwipeRefreshLayout.setRefreshing(false); }
            @Override
            public void onError() { mSwipeRefreshLayout.setRefreshing(false); }
        });
    }

    private class ParseURL extends AsyncTask<String, Void, WaveHeight>{
        @Override
        protected WaveHeight doInBackground(String... params) {
            // Starts with empty lists and is returned even when the fetch throws, so onPostExecute
            // never receives null lists.
            WaveHeight mWaveHeight = new WaveHeight();
            try {
                // The list is a JSON array of charts, in the same form KMAWaveHeightActivity reads.
                Document doc = Jsoup.connect("https://www.weather.go.kr/wgis-nuri/seafct/list/WAV").ignoreContentType(true).get();
                // ignoreContentType lets Jsoup accept a body that is not HTML, and doc.text() then
                // gives that body as text for the JSON parser.
                JSONArray jsonarray = new JSONArray(doc.text());

                // efcDate strings are read as UTC. For example, 00:00:00 UTC comes out as 09시 on
                // the same day in Seoul, which is UTC+9.
                SimpleDateFormat utcDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                utcDate.setTimeZone(TimeZone.getTimeZone("UTC"));
                // efcDate is UTC; the label shows it in Korean time.
                SimpleDateFormat outgoingDateFormat2 = new SimpleDateFormat("MM월 dd일 HH시(E)", Locale.KOREAN);
                outgoingDateFormat2.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
                ArrayList<String> timeArray2 = new ArrayList<String>();
                ArrayList<String> urlArray2 = new ArrayList<String>();
                for (int i = 0; i < jsonarray.length(); i++){
                    JSONObject jsonObject = jsonarray.getJSONObject(i);
                    Date efcDate = utcDate.parse(jsonObject.getString("efcDate"));
                    // The chart address joins fctDate, element and panIndex as path segments. An
                    // entry missing any of these keys, or with an efcDate that does not parse,
                    // throws and abandons the whole list.
                    String url = "https://www.weather.go.kr/wgis-nuri/seafct/" + jsonObject.getString("fctDate") + "/" + jsonObject.getString("element") + "/" + jsonObject.getString("panIndex");
                    urlArray2.add(url);
                    timeArray2.add(outgoingDateFormat2.format(efcDate));
                    Log.d("TESTKW", url);
                }
                // Assigned only after the whole list parsed, so a failure leaves both lists empty.
                mWaveHeight.TimeArray = timeArray2;
                mWaveHeight.ImageArray = urlArray2;
            } catch (Throwable t) {
                // Network, JSON and date failures are only logged, and the empty holder is still
                // returned.
                t.printStackTrace();
            }

            return mWaveHeight;
        }

        @Override
        protected void onPostExecute(WaveHeight result) {
            super.onPostExecute(result);
            // The fragment left its activity (rotated or closed) while the fetch ran: nothing to draw.
            if (!isAdded()) { return; }
            // Resets to the first chart, because the old index may exceed the new list's size.
            mWaveHeight = result;
            initialCount = 0;
            updateImage(0);
        }
    }

    /**
     * Both lists are filled in the same loop, so entry i of TimeArray captions entry i of
     * ImageArray.
     */
    public class WaveHeight{
        public ArrayList<String> TimeArray = new ArrayList<String>();
        public ArrayList<String> ImageArray = new ArrayList<String>();
    }
}
