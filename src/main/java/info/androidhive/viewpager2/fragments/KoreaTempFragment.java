/*
 * Shows a steppable sequence of sea-temperature charts. A background task scrapes a marine page
 * for a base time, the list of forecast-step options and a chart image path, then builds one chart
 * URL and one Korean time label per option. On the UI thread, the returned object replaces the
 * fragment's SurfWaveHeight, whose two parallel lists drive updateImage, which loads the chosen
 * chart with Picasso. Two floating buttons move initialCount through the lists with wrap-around,
 * and both activity creation and pull-to-refresh run the task.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class KoreaTempFragment extends Fragment {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
    private LinearLayout mLinearLayout;
    /**
     * Stays null until the first task completes; both buttons check it before stepping.
     */
    private SurfWaveHeight mSurfWaveHeight;
    private ArrayList<String> mTimeDateArray;
    private View mFab;
    private int mFabMargin;
    private boolean mFabIsShown;
    public ImageView globalImageView;
    public GestureImageView globalGestureImageView;
    public TextView globalTextView;
    /**
     * Index of the chart shown; the buttons keep it within ImageArray, and each completed fetch
     * resets it to 0.
     */
    public int initialCount = 0;
    public FloatingActionButton leftFab, rightFab;
    public PhotoView globalPhotoView;
    AdView mAdview;
    public KoreaTempFragment(){ }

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
                if (mSurfWaveHeight == null || mSurfWaveHeight.ImageArray == null || mSurfWaveHeight.ImageArray.isEmpty()) { return; }
                initialCount--;
                // Stepping back from the first chart wraps to the last one, so with 5 charts, 0
                // becomes 4.
                if (initialCount<0){  initialCount = mSurfWaveHeight.ImageArray.size()-1;  }
                updateImage(initialCount);
            }
        });
        rightFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSurfWaveHeight == null || mSurfWaveHeight.ImageArray == null || mSurfWaveHeight.ImageArray.isEmpty()) { return; }
                initialCount++;
                // Stepping forward past the last chart wraps to 0.
                if (initialCount>=mSurfWaveHeight.ImageArray.size()){ initialCount = 0; }
                updateImage(initialCount);
            }
        });
        mAdview = view.findViewById(R.id.adView);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.i("TEST", "onRefresh called from SwipeRefreshLayout");
                        // Reload the sea temperature charts
                        new ParseURL().execute("");
                    }
                }
        );

        // Starts the first load; the charts appear when onPostExecute runs.
        new ParseURL().execute("");

        // AdMob collapsible 배너 요청
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        // A new random id is created each time onActivityCreated runs.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

        AdRequest adRequest = new AdRequest.Builder() // AdRequest.Builder() method
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build(); // It's for loading Ad

        mAdview.loadAd(adRequest) ;
    }

    public void updateImage(int count){
        // The spinner stays on until Picasso reports success or error, or until nothing is found to show.
        mSwipeRefreshLayout.setRefreshing(true);
        // Both lists stay null when the page fetch failed before they were assigned, and are empty
        // when no forecast time was read; nothing is shown then. count is not bounds-checked
        // otherwise; callers keep it within the lists' size.
        if (mSurfWaveHeight.TimeArray!=null&&mSurfWaveHeight.ImageArray!=null&&!mSurfWaveHeight.ImageArray.isEmpty()){
            if (mSurfWaveHeight.TimeArray!=null){ globalTextView.setText(mSurfWaveHeight.TimeArray.get(count).toString()); }
            Log.d("TESTTTT",mSurfWaveHeight.ImageArray.get(count).toString());
            Picasso.with(getActivity()).load(mSurfWaveHeight.ImageArray.get(count).toString()).noFade().resize(1000,1000).into(globalGestureImageView, new Callback() {
                @Override
                public void onSuccess() { mSwipeRefreshLayout.setRefreshing(false); }
                @Override
                public void onError() { mSwipeRefreshLayout.setRefreshing(false); }
            });
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private class ParseURL extends AsyncTask<String, Void, SurfWaveHeight>{
        @Override
        protected SurfWaveHeight doInBackground(String... params) {
            ArrayList<String> timeArray2 = new ArrayList<String>();
            ArrayList<String> urlArray2 = new ArrayList<String>();
            ArrayList<String> urlArray3 = new ArrayList<String>();
            // This local variable shadows the field; the field is replaced only in onPostExecute,
            // on the UI thread.
            SurfWaveHeight mSurfWaveHeight = new SurfWaveHeight();
            try {
                // Jsoup로 url 세팅한다.
                Document doc = Jsoup.connect("http://www.kma.go.kr/mini/marine/roms_temp.jsp").get();

                // The first INPUT with class time gives the base time as "yyyy.MM.dd.HH". get(0)
                // throws when there is none, so both lists stay null.
                Elements dateElements = doc.select("INPUT.time");
                String STRDate = dateElements.get(0).attr("value");
                Elements timeList = doc.select("SELECT[id=fctTime] OPTION");
                // The chart image's src serves as the template for every step's URL.
                String StartUrl = doc.select("img[id=chart_image]").attr("src");

                Log.d("TESTKS",STRDate+": "+timeList);

                SimpleDateFormat IncomingDateFormat1 = new SimpleDateFormat("yyyy.MM.dd.HH");
                SimpleDateFormat outgoingDateFormat2 = new SimpleDateFormat("MM월 dd일 HH시(E)", Locale.KOREAN);
                SimpleDateFormat ImageFormat = new SimpleDateFormat("yyyyDDMMHH");
                // A failure inside this loop still leads to the assignments below, so the lists
                // can be empty or partly filled.
                try{
                    Date baseDate = IncomingDateFormat1.parse(STRDate);
                    long time = baseDate.getTime();
                    for (int i = 0; i < timeList.size(); i++){
                        // 예측 시점은 3시간 간격
                        String timeLabel = outgoingDateFormat2.format(new Date(time+(3L*1000*60*60*i)));

                        String baseChartUrl = "https://www.kma.go.kr"+StartUrl;
                        // Every "F000" in the path is replaced with the option's value; replaceAll
                        // treats "F000" as a regular expression.
                        String chartUrl = baseChartUrl.replaceAll("F000", timeList.get(i).attr("value").toString());
                        urlArray2.add(chartUrl);
                        Log.d("TESTKS",chartUrl+": "+timeLabel);
                        timeArray2.add(timeLabel);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                mSurfWaveHeight.TimeArray = timeArray2;
                mSurfWaveHeight.ImageArray = urlArray2;
            } catch (Throwable t) {
                t.printStackTrace();
            }

            // The returned object is never null; its lists are null if the page fetch failed
            // before they were assigned.
            return mSurfWaveHeight;
        }

        @Override
        protected void onPostExecute(SurfWaveHeight result) {
            super.onPostExecute(result);
            // The fragment left its activity (rotated or closed) while the fetch ran: nothing to draw.
            if (!isAdded()) { return; }
            if (result != null) {
                // The whole holder is replaced, and the first chart is loaded; initialCount is
                // then reset to match.
                mSurfWaveHeight = result;
                updateImage(0);
                initialCount = 0;
            }
            // This runs after updateImage has started the chart load, so the spinner is cleared
            // here whether or not that load has finished.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * TimeArray holds the labels and ImageArray the chart URLs, aligned by index so that one count
     * selects both.
     */
    public class SurfWaveHeight{
        public ArrayList<String> TimeArray;
        public ArrayList<String> ImageArray;
        public ArrayList<String> ImagePressureArray;
    }
}
