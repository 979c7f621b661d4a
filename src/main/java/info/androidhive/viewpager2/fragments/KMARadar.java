/*
 * Shows a radar and satellite weather screen. A background task downloads the newest Asia radar
 * frame time, a Korean rain-forecast timeline and the latest satellite image listing, converts
 * their times and returns a list of strings. On the UI thread, onPostExecute loads the images with
 * Picasso and builds a sequence of forecast frames that the user can step through. The task writes
 * URL and label fields on the fragment, and onPostExecute reads them, so those fields are set
 * before the result arrives. Two floating buttons move an index through the frame lists,
 * updateRadarImage shows the chosen frame with Glide, and pull-to-refresh reruns the same task.
 */
package info.androidhive.viewpager2.fragments;

import android.graphics.Color;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.polites.android.GestureImageView;
import com.squareup.picasso.Picasso;

import info.androidhive.viewpager2.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class KMARadar extends Fragment {
    private Date mUpdateDate;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
    private LinearLayout mLinearLayout;
    public PhotoView satelliteImageView,asiaImageView;
    public TextView asiaText,satelliteText,radarText;
    /**
     * Holds "MM.dd HH:mm" frame labels, appended in the same order as the two frame lists below.
     */
    public ArrayList<String> list = new ArrayList<String>(); //시간 리스트
    public FloatingActionButton leftButton, rightButton;
    public String RadarForecastDisplay, RadarForecastURL, SatelliteDisplay, SatelliteURL, AsiaRadarURL, AsiaRadardisplay;
    public ImageView asiaImageBackgroundView,rainImageBackgroundView;
    public GestureImageView rainForecastImageview;
    /**
     * Holds the forecast frame image URLs; entry i belongs with entry i of mTimeDateArray2, so the
     * two lists are cleared and appended together.
     */
    public ArrayList<String> mTimeDateArray = new ArrayList<String>();
    /**
     * Holds the Korean frame labels shown in radarText; its size is the bound that both buttons
     * and updateRadarImage check index against.
     */
    public ArrayList<String> mTimeDateArray2 = new ArrayList<String>();
    /**
     * Position of the frame currently shown; each successful refresh sets it to the last entry.
     */
    public int index=0;
    AdView mAdview; AdView mAdview2;

    public KMARadar(){ }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.kmaradar, container, false);
        ScrollView s = view.findViewById(R.id.scroll);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);

        // Widget Binding
        asiaImageView = view.findViewById(R.id.view7);
        satelliteImageView = view.findViewById(R.id.view8);
        asiaImageBackgroundView = view.findViewById(R.id.asiaradar);
        asiaImageBackgroundView.setImageResource(R.drawable.global);
        rainImageBackgroundView = view.findViewById(R.id.rainforecast);
        rainImageBackgroundView.setImageResource(R.drawable.korea);
        rainForecastImageview = view.findViewById(R.id.rainforecast2);
        rainForecastImageview.setAlpha(1f);
        asiaText = view.findViewById(R.id.textAsia);
        satelliteText = view.findViewById(R.id.sateliteText);
        radarText = view.findViewById(R.id.textView13);
        leftButton = view.findViewById(R.id.view3);
        rightButton = view.findViewById(R.id.view4);
        mAdview = view.findViewById(R.id.adView);
        mAdview2 = view.findViewById(R.id.adView2);

        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        // 앱 로딩을 하면 Auto Refresh하여 정보를 업그레이드한다.
        if (isAdded()) {
            // Loads data as soon as the fragment is attached, without waiting for a
            // pull-to-refresh.
            update_weather();
        }

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Reload the radar and satellite information
                        update_weather();
                    }
                }
        );

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps up by one and stops at the last entry. With empty lists, index becomes -1
                // (0 minus 1), which updateRadarImage ignores.
                index++;
                if (index >= mTimeDateArray2.size()) {
                    index = mTimeDateArray2.size() - 1;
                }
                updateRadarImage(index);
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down by one and stops at 0; with empty lists, updateRadarImage rejects 0
                // as out of range.
                index--;
                if (index < 0) { index = 0; }
                updateRadarImage(index);
            }
        });

        AdRequest adRequest = new AdRequest.Builder() // AdRequest.Builder() method
                .build(); // It's for loading Ad
        mAdview.loadAd(adRequest); // Set Request which is settings just before in your view

        AdRequest adRequest2 = new AdRequest.Builder()
                .build(); // It's for loading Ad

        mAdview2.loadAd(adRequest2) ;
    }

    //###################### Weather Info Widget Update
    public void update_weather(){
        // The spinner turned on here is turned off only at the end of onPostExecute, which runs on
        // both success and failure.
        mSwipeRefreshLayout.setRefreshing(true);
        // The string argument is not read by doInBackground.
        new ParseURL().execute("");
    }

    private class ParseURL extends AsyncTask<String, Void, ArrayList<String> > {
        @Override
        protected ArrayList<String> doInBackground(String... params) {
            mUpdateDate = new Date();
            // Result layout: index 0 is the radar time in epoch seconds, index 1 the forecast
            // start time, index 2 the forecast base time, and index 3 onward the frame offsets in
            // minutes.
            ArrayList<String> RainViewerDisplayTime = null;
            try {
                RainViewerDisplayTime = new ArrayList<String>();
                // The last element of the JSON array is taken as the newest radar time.
                Document doc = Jsoup.connect("https://api.rainviewer.com/public/maps.json").ignoreContentType(true).get();
                JSONArray array = new JSONArray(doc.text());
                RainViewerDisplayTime.add(Long.toString(array.getLong(array.length()-1))); // 방사형 날씨 표시 마지막 array에서 데이터를 로드한다.
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmm",Locale.getDefault());
                TimeZone utcZone = TimeZone.getTimeZone("UTC");
                sdf2.setTimeZone(utcZone);
                // The tm parameter is the current UTC time formatted as yyyyMMddHHmm.
                doc = Jsoup.connect("https://vapi.kma.go.kr/capi/url/vs_10minutes_rain_timeline.php?tm="+sdf2.format(new Date())).ignoreContentType(true).get();
                JSONObject json = new JSONObject(doc.text());
                json = json.getJSONObject("data");
                String date1 = json.getString("initDate");
                String time1 = json.getString("initTime");
                JSONArray times = json.getJSONArray("times");
                // Entry 1 of times supplies the date and time that become result index 2, the base
                // for every forecast frame.
                JSONArray initArray = times.getJSONArray(1);

                String Sdate = initArray.get(0).toString();
                String Stime = initArray.get(1).toString();
                String STRdate = date1+time1; //데이터 기본 날짜
                String STRDate2 = Sdate+Stime;
                // Both timestamps are read as UTC and rewritten in Asia/Seoul time, so 0000 UTC
                // becomes 0900.
                SimpleDateFormat IncomingDateFormat1 = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()); //들어오는 Date Format
                IncomingDateFormat1.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date newDate1 = IncomingDateFormat1.parse(STRdate);
                SimpleDateFormat outgoingDateFormat = new SimpleDateFormat("yyyyMMddHHmm",Locale.getDefault()); //원하는 Date Format
                outgoingDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
                STRdate = outgoingDateFormat.format(newDate1);
                SimpleDateFormat IncomingDateFormat2 = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()); //들어오는 Date Format
                IncomingDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date newDate2 = IncomingDateFormat2.parse(STRDate2);
                SimpleDateFormat outgoingDateFormat2 = new SimpleDateFormat("yyyyMMddHHmm",Locale.getDefault()); //원하는 Date Format
                outgoingDateFormat2.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
                STRDate2 = outgoingDateFormat2.format(newDate2);
                RainViewerDisplayTime.add(STRdate);
                RainViewerDisplayTime.add(STRDate2);

                // Keeps only entries whose third column is positive and whose fourth column is
                // "1", appending the third column as an offset. A non-numeric third column throws,
                // which aborts the whole parse and returns null.
                int length = times.length();
                for (int i=0;i<length;i++){
                    JSONArray entry = times.getJSONArray(i);
                    String offset = entry.get(2).toString();
                    int offsetMinutes = Integer.valueOf(offset);
                    if (offsetMinutes>0){
                        String fourthColumn = entry.get(3).toString();
                        if (fourthColumn.compareTo("1")==0){
                            RainViewerDisplayTime.add(offset);
                        }
                    }
                }
                doc = Jsoup.connect("https://www.weather.go.kr/w/wnuri-img/rest/sat/images/gk2a.do?autoStart=&zoomLevel=&zoomX=&zoomY=&showOption=&mapType=img&opacity=0.3&area=ko020lc&tm=&tm_display=&itv=0.5&leaflet=0&kmap=0&unit=m%2Fs").ignoreContentType(true).get();


                // Satellite Info
                JSONArray ImgArray = new JSONArray(doc.text());
                // The last array element is taken as the newest satellite image. Its tm value is
                // parsed in the device's default time zone, and its relative url is prefixed with
                // the site host.
                JSONObject ImgObject = ImgArray.getJSONObject(ImgArray.length()-1);
                SimpleDateFormat SimpleDateFormat1 = new SimpleDateFormat("yyyyMMddHHmm");
                Date SatelliteDate = SimpleDateFormat1.parse(ImgObject.getString("tm"));
                SimpleDateFormat SimpleDateFormat2 = new SimpleDateFormat("MM월 dd일 (E) HH시 mm분", Locale.KOREAN);
                SatelliteDisplay = SimpleDateFormat2.format(SatelliteDate);
                SatelliteURL = "https://www.weather.go.kr" + ImgObject.getString("url");
                Log.d("TESTRADAR","Satellite: "+SatelliteDisplay);
                Log.d("TESTRADAR","SatelliteURL: "+SatelliteURL);
            } catch (Throwable t) {
                t.printStackTrace();
                return null;
            }

            // This block only builds labels and URLs. A failure here is logged, but the list is
            // still returned, so onPostExecute shows whatever values these fields held before.
            try{
                SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm");
                // Epoch seconds are multiplied by 1000 to give milliseconds.
                Date date = new Date(Long.valueOf(RainViewerDisplayTime.get(0))*1000); //방사형 날씨 표시 첫번째 array에서 데이터를 로드한다.
                SimpleDateFormat StrdateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                // Parsing and later formatting both use the device's default zone, so the Seoul
                // wall-clock digits from index 1 appear unchanged in the label.
                Date baseDate = StrdateFormat.parse(RainViewerDisplayTime.get(1));
                // 미리 포캐스트 데이터를 받아서 로드한다.
                long time = date.getTime();
                SimpleDateFormat SimpleDateFormat2 = new SimpleDateFormat("MM월 dd일 (E) HH시 mm분", Locale.KOREAN);
                String RadarForecastDisplay = SimpleDateFormat2.format(Long.valueOf(baseDate.getTime()));
                String AsiaRadardisplay = SimpleDateFormat2.format(Long.valueOf(time));

                // The tile URL embeds the radar time from index 0.
                AsiaRadarURL = "https://tilecache.rainviewer.com/v2/radar/" + RainViewerDisplayTime.get(0) + "/1024/3/36.21/127.31/5/0_0.png";
                RadarForecastURL = "https://vapi.kma.go.kr/BUFD/rdr_sfc_pty_img_" + RainViewerDisplayTime.get(2) + "_1453.png";
                // The local variables shadow these fields, so only these explicit assignments make
                // the labels visible to onPostExecute.
                KMARadar.this.AsiaRadardisplay = AsiaRadardisplay;
                KMARadar.this.RadarForecastDisplay = RadarForecastDisplay;
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return RainViewerDisplayTime;
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {

            super.onPostExecute(result);
            // The result is null only when the download block failed; the spinner is still stopped
            // below.
            if (result != null) {
                try {
                    // Clear List
                    mTimeDateArray.clear();
                    mTimeDateArray2.clear();
                    list.clear();

                    Picasso.with(getContext()).load(AsiaRadarURL).resize(400, 400).into(asiaImageView);
                    asiaText.setText(AsiaRadardisplay);
                    Picasso.with(getContext()).load(SatelliteURL).resize(1100, 1100).into(satelliteImageView);
                    satelliteText.setText(SatelliteDisplay);
                    satelliteText.setTextColor(Color.WHITE);

                    //레이더 예측 영상 목록 설정
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                    Date first;
                    // Index 2 holds the base time; the entries after it are the offsets.
                    first = simpleDateFormat.parse(result.get(2)); //파트 기본 날짜
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM.dd HH:mm");
                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("MM월 dd일 (E) HH시 mm분", Locale.KOREAN);

                    long time = first.getTime();
                    // Walks from the last offset down to index 3, so the frame lists come out in
                    // the reverse of the order the offsets were read.
                    for (int i = result.size() - 1; i > 2; i--) {
                        String timeDate;
                        // Frame time is the base time plus the offset in minutes; an offset of 30
                        // adds 30*1000*60 = 1,800,000 ms.
                        Date frameDate = new Date(time + ((Integer.valueOf(result.get(i))) * 1000L * 60));
                        // Offsets below 100 get a leading zero in the file name: 30 gives "_m030",
                        // while 120 gives "_m120".
                        if (Integer.valueOf(result.get(i)) < 100) {
                            timeDate = result.get(2) + "_m0" + result.get(i);
                        } else {
                            timeDate = result.get(2) + "_m" + result.get(i);
                        }
                        String display = simpleDateFormat2.format(frameDate);
                        String display2 = simpleDateFormat3.format(frameDate);
                        String RadarRainForecast;
                        if (i == 0) {
                            RadarRainForecast = "https://vapi.kma.go.kr/BUFD/rdr_sfc_pty_img_" + timeDate + "_1453.png";
                        } else {
                            RadarRainForecast = "https://vapi.kma.go.kr/BUFD/qpf_ana_img_" + timeDate + "_1453.png";
                        }
                        mTimeDateArray.add(RadarRainForecast);
                        list.add(display);
                        mTimeDateArray2.add(display2);

                        // fetch() downloads each frame without a target view, before the user
                        // steps to it.
                        Picasso.with(getContext()).load(RadarRainForecast).fetch();
                    }

                    // Starts on the last entry, which was built from the offset at result index 3.
                    index = mTimeDateArray2.size()-1;
                    updateRadarImage(index);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void updateRadarImage(int index){
        // 아직 로드된 예측 영상이 없으면 무시한다.
        if (index < 0 || index >= mTimeDateArray2.size()) { return; }
        radarText.setText(mTimeDateArray2.get(index));
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this)
                .load(mTimeDateArray.get(index))
                .into(rainForecastImageview);
    }
}
