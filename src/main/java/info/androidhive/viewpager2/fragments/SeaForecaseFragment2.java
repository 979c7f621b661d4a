/*
 * Fetches and shows a marine weather forecast for a sea area saved in shared preferences, and
 * loads two banner ads. onActivityCreated reads the saved area, wires the pull-to-refresh gesture
 * and the location button, then calls updateForecast. updateForecast starts a ParseURL task: its
 * background step scrapes a short-term table and a weekly list with Jsoup into a ForeCastClass,
 * and its main-thread step fills five to seven fixed short-term rows and builds one view row per
 * weekly entry. The static area fields let every refresh reuse the current selection, and icon
 * codes scraped from class names become drawables through getWeatherImage and getWeatherImageNB.
 */
package info.androidhive.viewpager2.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import info.androidhive.viewpager2.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SeaForecaseFragment2 extends Fragment {

    /**
     * Set in onAttach only when the host context is an Activity. It is then used to read
     * preferences, start the picker, show toasts and build the weekly row views.
     */
    Activity mActivity;
    private LinearLayout mLinearLayout;
    /**
     * Static, so it is shared by every instance; each pull-to-refresh resets it to the current
     * time.
     */
    public static Date goalDate;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
    public static Button button7Mool,button8Mool,button5,buttonRight,buttonNormal,buttonLeft;
    public int moolDae;
    /**
     * Current area, held in static fields: filled from preferences in onActivityCreated and passed
     * to updateForecast on every refresh.
     */
    public static String obsPostId;
    public static String obsPostName;
    /**
     * A query string appended after "?" to each page address, not a full URL.
     */
    public static String forecastUrl;
    private ArrayList<String> mTimeDateArray;
    AdView mAdview, mAdview2;
    /**
     * The last result handed to onPostExecute. It is stored before rendering starts, so it is
     * replaced even when rendering then fails.
     */
    public ForeCastClass mForeCastClass;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if ( context instanceof Activity ){
            mActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sea_forecast2, container, false);


        // Root for every findViewById in onPostExecute; the fixed short-term rows and the weekly
        // container live under it.
        mLinearLayout = (LinearLayout) view.findViewById(R.id.tidelinearlayout);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll);

        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        button5 = (Button) view.findViewById(R.id.button5);

        mAdview = view.findViewById(R.id.ad_view2);
        mAdview2 = view.findViewById(R.id.ad_view3);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A pull reuses the static area fields rather than rereading preferences, so it refetches
        // whatever onActivityCreated last loaded.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("TEST", "onRefresh called from SwipeRefreshLayout");

                goalDate = new Date();

                updateForecast(obsPostName,forecastUrl);
            }
        });

        // Reads the "Forecast" preferences file, with a default area name, station id and query
        // string when nothing is saved. Only keys spelled exactly as here are read, including
        // "forcastUrl".
        SharedPreferences preferences=mActivity.getSharedPreferences("Forecast",Context.MODE_PRIVATE);
        obsPostName=preferences.getString("location_han","서해중부앞바다");
        obsPostId=preferences.getString("obsPostId","SO_0577");
        forecastUrl=preferences.getString("forcastUrl","topArea=12A20000&midArea=12A20100&btmArea=12A20100&unit=m%2Fs");

        // A saved empty name would give a label with nothing before the colon, so it falls back to
        // the default area name.
        if(obsPostName!=null && !obsPostName.equals("")) {
            button5.setText(obsPostName + ": 위치설정");
        }else{
            button5.setText("서해중부앞바다: 위치설정");

        }
        // The picker is started through the activity's startActivityForResult with request code 0,
        // so its result goes to the host activity's onActivityResult, not to this fragment.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SeaWeatherSelectActivity3.class);
                mActivity.startActivityForResult(intent, 0);
            }
        });
        moolDae =0;

        // First load, without a pull; updateForecast turns the spinner on itself.
        updateForecast(obsPostName,forecastUrl);


        {
            // collapsible banner anchored at the bottom
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            // Each banner request gets its own random id, so the two ad views send separate
            // collapsible requests.
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            mAdview.loadAd(adRequest);
        }

        {
            // collapsible banner anchored at the bottom
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            // Same request shape as the first banner, with a fresh id, sent to the second ad view.
            mAdview2.loadAd(adRequest);
        }
    }

    /**
     * The parameters shadow the static fields of the same names. execute runs on AsyncTask's
     * default serial executor, so a pull during a load queues a second fetch after the first
     * rather than cancelling it.
     */
    public void updateForecast (String obsPostName, String forecastUrl) {

        // The spinner is turned on here so it also shows on the first load, not only on a pull.
        // onPostExecute turns it off, unless the fragment has been detached meanwhile.
        mSwipeRefreshLayout.setRefreshing(true);
        new ParseURL().execute(obsPostName,forecastUrl);
    }

    /**
     * Maps a short-term icon code to a drawable by substring tests in order "01" to "12"; the
     * first match wins, and no match, including an empty code, gives the cloudy default. For
     * example, "0210" holds both "02" and "10", and the earlier test, "02", picks day cloudy.
     */
    public int getWeatherImage(String weatherImage) {
        int resId=R.drawable.wi_cloudy_1;
        if(weatherImage.contains("01")){ //맑음
            resId=R.drawable.wi_day_sunny_1;
        }else if(weatherImage.contains("02")){ //구름조금
            resId=R.drawable.wi_day_cloudy_1;
        }else if(weatherImage.contains("03")){ //구름많음
            resId=R.drawable.wi_day_cloudy_1;
        }else if(weatherImage.contains("04")){ //구름많음
            resId=R.drawable.wi_day_cloudy_1;
        }else if(weatherImage.contains("05")){
            resId=R.drawable.wi_day_rain_1;
        }else if(weatherImage.contains("06")){
            resId=R.drawable.wi_day_rainmix_1;
        }else if(weatherImage.contains("07")){
            resId=R.drawable.wi_day_rainmix_1;
        }else if(weatherImage.contains("08")){ //눈
            resId=R.drawable.wi_day_snow_1;
        }else if(weatherImage.contains("09")){
            resId=R.drawable.wi_day_rain_1;
        }else if(weatherImage.contains("10")){
            resId=R.drawable.wi_day_rain_1;
        }else if(weatherImage.contains("11")){
            resId=R.drawable.wi_day_rainmix_1;
        }else if(weatherImage.contains("12")){ //눈
            resId=R.drawable.wi_day_snow_1;
        }
        return resId;
    }

    /**
     * Weekly icons use a different numbering: "07" or "20" is rain, "11" or "21" snow, "12", "22",
     * "23" or "13" rain mix, "14" lightning, "15" to "18" hail. Codes absent from the list, for
     * example "0500", fall through to the cloudy default.
     */
    public int getWeatherImageNB(String weatherImage) {
        int resId=R.drawable.wi_cloudy_1;
        if(weatherImage.contains("01")){ //맑음
            resId=R.drawable.wi_day_sunny_1;
        }else if(weatherImage.contains("02")){ //구름조금
            resId=R.drawable.wi_day_cloudy_1;
        }else if(weatherImage.contains("03")){ //구름많음
            resId=R.drawable.wi_day_cloudy_1;
        }else if(weatherImage.contains("04")){ //구름많음
            resId=R.drawable.wi_day_cloudy_1;
        }else if(weatherImage.contains("07")|| weatherImage.contains("20")){ //비
            resId=R.drawable.wi_day_rain_1;
        }else if(weatherImage.contains("08")){
            resId=R.drawable.wi_day_rain_1;
        }else if(weatherImage.contains("11")||weatherImage.contains("21")){
            resId=R.drawable.wi_day_snow_1;
        }else if(weatherImage.contains("12")||weatherImage.contains("22")||weatherImage.contains("23")){
            resId=R.drawable.wi_day_rainmix_1;
        }else if(weatherImage.contains("13")){
            resId=R.drawable.wi_day_rainmix_1;
        }else if(weatherImage.contains("14")){ //천둥
            resId=R.drawable.wi_day_lightning_1;
        }else if(weatherImage.contains("15")|| weatherImage.contains("16")|| weatherImage.contains("17")|| weatherImage.contains("18")){
            resId=R.drawable.wi_day_hail_1;
        }
        return resId;
    }

    /**
     * One weekly half-day entry. date2 is copied from the date label that came before it in the
     * list, and waveheight is the range text built from the hidden detail item.
     */
    public class WeekForecast {
        public String ampm; // 오전/오후/종일
        public String date2; //월/일
        public String forecast;
        public String forecast_image;
        public String waveheight;
    }

    /**
     * One short-term table row. windspeed and waveheight already carry their "m/s" and "m"
     * suffixes when parsed, so the view code shows them as they are.
     */
    public class ShortForecast {
        public String ampm;
        public String date1; // 월/일
        public String forecast;
        public String forecast_image;
        public String waveheight;
        public String winddirection;
        public String windspeed;
    }

    /**
     * Runs both scrapes off the main thread and always returns a non-null ForeCastClass. Its lists
     * may be empty or partly filled when a fetch or lookup fails.
     */
    private class ParseURL extends AsyncTask<String, Void, ForeCastClass> {

        @Override
        protected ForeCastClass doInBackground(String... params) {

            ForeCastClass mForeCastClass =new ForeCastClass();
            Document doc;
            String temp_strUrl;
            // Argument order is name then query, matching the execute call in updateForecast.
            String temp_byForecastUrl = params[1];
            String strObsLocate = params[0];
            String strUrl = "https://www.weather.go.kr/w/wnuri-sfct/today/short-term.do?" + temp_byForecastUrl;
            String strUrl2 = "https://www.weather.go.kr/w/wnuri-sfct/today/mid-term.do?" + temp_byForecastUrl;
            String  strUrl3 = "https://www.weather.go.kr/w/wnuri-sfct/today/near-obs.do?" + temp_byForecastUrl; //관측예보
            String  strUrl4 = "https://www.weather.go.kr/w/wnuri-sfct/today/warning-now.do?" + temp_byForecastUrl; // 기상경보

            // The lists are created before the try, so rows parsed before a failure still reach
            // onPostExecute.
            ArrayList<ShortForecast> mShortForecastClassArrayList=new ArrayList<ShortForecast>();
            ArrayList<WeekForecast> mWeekForecastClassArrayList=new ArrayList<WeekForecast>();
            String temp_date1="";
            String temp_forecastImage1="";
            String temp_forecast1="";
            // Any Throwable from either fetch or from a missing element is printed and swallowed.
            // A failure on the short-term page therefore also skips the weekly page.
            try
            {
                temp_strUrl = strUrl;
                Document doc1 =  Jsoup.connect(temp_strUrl).ignoreContentType(true).get();
                Log.d("TESTF", "Connected to [" + temp_strUrl + "]");
                // The title is read as soon as the short-term page is in, so a failure further on
                // still leaves it set.
                mForeCastClass.titleData = doc1.select("h3.tit").text();
                // Only the first tbody on the page is read; a page without one throws here and
                // ends the whole parse.
                Element table1 = doc1.select("tbody").get(0); // select the first table.
                Elements rows1 = table1.select("tr");
                for (int i = 0; i < rows1.size(); i++) {
                    ShortForecast item1 = new ShortForecast();
                    Elements cols1 = rows1.get(i).select("td");
                    // A rowspan on the first cell marks the first row of a date. Rows without it
                    // continue the date above and have one cell fewer, so wind direction, wind
                    // speed and wave height sit at indexes 1 to 3 instead of 2 to 4.
                    Boolean startsNewDate=cols1.get(0).hasAttr("rowspan");
                    Log.d("TESTF", ":" + cols1.size() + startsNewDate);

                    //2개
                    if (startsNewDate) {
                        // A two-row date cell holds two icons. The first describes this row; the
                        // second's title and code are kept in temp_forecast1 and
                        // temp_forecastImage1 for the continuation row that follows.
                        if (cols1.get(0).attr("rowspan").contains("2")){
                            item1.date1 = cols1.get(0).select("span").get(0).text();
                            temp_date1=item1.date1;
                            item1.ampm=cols1.get(1).text();
                            item1.forecast=cols1.get(0).select("i").get(0).attr("title");
                            // The icon code is characters 4 to 7 of the class attribute; a class
                            // value "abcdefghij" yields "efgh". A value shorter than eight
                            // characters throws and ends the parse.
                            item1.forecast_image=cols1.get(0).select("i").get(0).attr("class").substring(4,8);
                            temp_forecast1=cols1.get(0).select("i").get(1).attr("title");
                            temp_forecastImage1=cols1.get(0).select("i").get(1).attr("class").substring(4,8);
                            Log.d("TESTF", ":" + item1.date1 + ": " + item1.ampm+item1.forecast_image);

                            item1.winddirection=cols1.get(2).text();
                            item1.windspeed=cols1.get(3).text()+"m/s";
                            item1.waveheight=cols1.get(4).text()+"m";
                        }else {
                            // A date cell without a two-row span has a single icon, so
                            // temp_forecast1 and temp_forecastImage1 keep their earlier values.
                            item1.date1 = cols1.get(0).select("span").get(0).text();
                            temp_date1=item1.date1;
                            item1.ampm=cols1.get(1).text();

                            item1.forecast=cols1.get(0).select("i").get(0).attr("title");
                            item1.forecast_image=cols1.get(0).select("i").get(0).attr("class").substring(4,8);

                            item1.winddirection=cols1.get(2).text();
                            item1.windspeed=cols1.get(3).text()+"m/s";
                            item1.waveheight=cols1.get(4).text()+"m";
                            Log.d("TESTF", ":" + item1.date1 + ": " + item1.ampm+item1.forecast_image);

                        }

                    }else{
                        // Continuation row: the date and the forecast come from the two-row date
                        // above it, or stay "" if no such row has been seen yet.
                        item1.date1 = temp_date1;
                        item1.ampm=cols1.get(0).text();
                        item1.forecast=temp_forecast1;
                        item1.forecast_image=temp_forecastImage1;


                        item1.winddirection=cols1.get(1).text();
                        item1.windspeed=cols1.get(2).text()+"m/s";
                        item1.waveheight=cols1.get(3).text()+"m";
                        Log.d("TESTF", ":" + item1.date1 + ": " + item1.ampm+item1.forecast_image);

                    }

                    // Rows are kept in page order; onPostExecute puts entries 0 to 6 into display
                    // rows 1 to 7.
                    mShortForecastClassArrayList.add(item1);

                }

                temp_strUrl = strUrl2;
                doc =  Jsoup.connect(temp_strUrl).ignoreContentType(true).get();
                Log.d("TESTF", "Connected to [" + temp_strUrl + "]");
                // rows2 mixes date labels and half-day entries. rows3 holds hidden detail items,
                // one for each half-day entry, matched by the counter k rather than by i.
                Elements rows2 =   doc.select("ul.gf-02 li");
                Elements rows3 =   doc.select("ul.gf-01 div.hid li");
                int k=0;
                String temp_dateStr="";
                for (int i = 1; i < rows2.size(); i++) { //the first item is skipped
                    WeekForecast item1 = new WeekForecast();
                    // Text containing 오전, 오후 or 종일 marks a forecast entry; any other item is a
                    // date label kept for the entries after it. For items [skipped, "D", "오전 …",
                    // "오후 …"], two entries get date2 "D".
                    if (rows2.get(i).text().contains("오전") || rows2.get(i).text().contains("오후") || rows2.get(i).text().contains("종일")) {
                        item1.date2 = temp_dateStr;
                        item1.ampm = rows2.get(i).select("span").get(0).text();
                        item1.forecast_image = rows2.get(i).selectFirst("i").attr("class").substring(4, 8);
                        item1.forecast = rows2.get(i).selectFirst("i").attr("title");
                        // An entry with no matching hidden item throws here and ends the weekly
                        // parse, keeping the entries added before it.
                        String tempRows3 = rows3.get(k).text();

                        // Captures each digit-led text after ": " up to the nearest "m". For "a:
                        // 1.0m b: 2.0m" the result is "1.0~2.0m". A single match is stored without
                        // a unit, and no match leaves "".
                        Pattern waveHeight = Pattern.compile(": ([0-9].*?)m");
                        Matcher waveHeightMatcher = waveHeight.matcher(tempRows3);
                        item1.waveheight = "";
                        int counter3 = 0;
                        for (;waveHeightMatcher.find(); counter3++) {
                            if (counter3 == 0) {
                                item1.waveheight = waveHeightMatcher.group(1);
                            } else {
                                item1.waveheight = item1.waveheight + "~" + waveHeightMatcher.group(1)+"m";
                            }
                        }
                        k++;
                        Log.d("TESTF", rows2.size()+": "+i+": "+rows3.size()+": "+k+": "+item1.date2 + ": " + item1.ampm + ": " + item1.forecast_image + ": " + item1.forecast + ": " + item1.waveheight);
                        mWeekForecastClassArrayList.add(item1);
                    } else {
                        temp_dateStr = rows2.get(i).text();
                    }
                }

                // The first strong element of the weekly page names the area shown above the
                // weekly rows. A page without one throws, but the weekly entries already added are
                // still returned.
                mForeCastClass.weekForecastLocation =doc.selectFirst("strong").text();
                Log.d("TESTF", mForeCastClass.weekForecastLocation);
                Log.d("TESTF", mForeCastClass.titleData);

            }
            catch (Throwable t) {
                t.printStackTrace();
            }
            // The lists are attached after the try, so the result carries both of them even when
            // parsing stopped early.
            mForeCastClass.cShortForecast=mShortForecastClassArrayList;
            mForeCastClass.cWeekForecast=mWeekForecastClassArrayList;
            return mForeCastClass;
        }

        @Override
        protected void onPostExecute(ForeCastClass  mForeCastClass) {
            super.onPostExecute(mForeCastClass);
            // The user may have left the screen while the pages loaded; a detached fragment has no
            // context to build the weekly rows with.
            if (!isAdded()) {
                return;
            }
            try {

                SeaForecaseFragment2.this.mForeCastClass=mForeCastClass;
                // The null checks always pass for results from doInBackground. An empty or short
                // list instead throws at get(0) through get(4), and the catch below leaves the
                // previous screen content in place and says so.
                if(SeaForecaseFragment2.this.mForeCastClass != null && SeaForecaseFragment2.this.mForeCastClass.cShortForecast != null && SeaForecaseFragment2.this.mForeCastClass.cWeekForecast != null) {
                    ((TextView) mLinearLayout.findViewById(R.id.textTitle)).setText(SeaForecaseFragment2.this.mForeCastClass.titleData);
                    ((TextView) mLinearLayout.findViewById(R.id.textAddress)).setText(SeaForecaseFragment2.this.mForeCastClass.updateTime1);
                    ((TextView) mLinearLayout.findViewById(R.id.date1)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(0).date1 + " " + SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(0).ampm);
                    ((TextView) mLinearLayout.findViewById(R.id.forecast1)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(0).forecast);
                    ((TextView) mLinearLayout.findViewById(R.id.winddirection1)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(0).winddirection);
                    ((TextView) mLinearLayout.findViewById(R.id.windspeed1)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(0).windspeed);
                    ((TextView) mLinearLayout.findViewById(R.id.waveheight1)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(0).waveheight);
                    ((ImageView) mLinearLayout.findViewById(R.id.forcastimage1)).setImageResource(getWeatherImage(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(0).forecast_image));

                    ((TextView) mLinearLayout.findViewById(R.id.date2)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(1).date1 + " " + SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(1).ampm);
                    ((TextView) mLinearLayout.findViewById(R.id.forecast2)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(1).forecast);
                    ((TextView) mLinearLayout.findViewById(R.id.winddirection2)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(1).winddirection);
                    ((TextView) mLinearLayout.findViewById(R.id.windspeed2)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(1).windspeed);
                    ((TextView) mLinearLayout.findViewById(R.id.waveheight2)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(1).waveheight);
                    ((ImageView) mLinearLayout.findViewById(R.id.forcastimage2)).setImageResource(getWeatherImage(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(1).forecast_image));

                    ((TextView) mLinearLayout.findViewById(R.id.date3)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(2).date1 + " " + SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(2).ampm);
                    ((TextView) mLinearLayout.findViewById(R.id.forecast3)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(2).forecast);
                    ((TextView) mLinearLayout.findViewById(R.id.winddirection3)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(2).winddirection);
                    ((TextView) mLinearLayout.findViewById(R.id.windspeed3)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(2).windspeed);
                    ((TextView) mLinearLayout.findViewById(R.id.waveheight3)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(2).waveheight);
                    ((ImageView) mLinearLayout.findViewById(R.id.forcastimage3)).setImageResource(getWeatherImage(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(2).forecast_image));

                    ((TextView) mLinearLayout.findViewById(R.id.date4)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(3).date1 + " " + SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(3).ampm);
                    ((TextView) mLinearLayout.findViewById(R.id.forecast4)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(3).forecast);
                    ((TextView) mLinearLayout.findViewById(R.id.winddirection4)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(3).winddirection);
                    ((TextView) mLinearLayout.findViewById(R.id.windspeed4)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(3).windspeed);
                    ((TextView) mLinearLayout.findViewById(R.id.waveheight4)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(3).waveheight);
                    ((ImageView) mLinearLayout.findViewById(R.id.forcastimage4)).setImageResource(getWeatherImage(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(3).forecast_image));

                    ((TextView) mLinearLayout.findViewById(R.id.date5)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(4).date1 + " " + SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(4).ampm);
                    ((TextView) mLinearLayout.findViewById(R.id.forecast5)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(4).forecast);
                    ((TextView) mLinearLayout.findViewById(R.id.winddirection5)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(4).winddirection);
                    ((TextView) mLinearLayout.findViewById(R.id.windspeed5)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(4).windspeed);
                    ((TextView) mLinearLayout.findViewById(R.id.waveheight5)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(4).waveheight);
                    ((ImageView) mLinearLayout.findViewById(R.id.forcastimage5)).setImageResource(getWeatherImage(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(4).forecast_image));

                    // Exactly five entries hide rows 6 and 7, six shows row 6 only, and seven
                    // shows both. Any other size of five or more leaves rows 6 and 7 as the
                    // previous load set them.
                    if (SeaForecaseFragment2.this.mForeCastClass.cShortForecast.size() == 5) {
                        mLinearLayout.findViewById(R.id.linear6).setVisibility(View.GONE);
                        mLinearLayout.findViewById(R.id.linear7).setVisibility(View.GONE);
                    }
                    if (SeaForecaseFragment2.this.mForeCastClass.cShortForecast.size() == 6) {
                        mLinearLayout.findViewById(R.id.linear6).setVisibility(View.VISIBLE);
                        ((TextView) mLinearLayout.findViewById(R.id.date6)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).date1 + " " + SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).ampm);
                        ((TextView) mLinearLayout.findViewById(R.id.forecast6)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).forecast);
                        ((TextView) mLinearLayout.findViewById(R.id.winddirection6)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).winddirection);
                        ((TextView) mLinearLayout.findViewById(R.id.windspeed6)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).windspeed);
                        ((TextView) mLinearLayout.findViewById(R.id.waveheight6)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).waveheight);
                        ((ImageView) mLinearLayout.findViewById(R.id.forcastimage6)).setImageResource(getWeatherImage(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).forecast_image));

                        mLinearLayout.findViewById(R.id.linear7).setVisibility(View.GONE);
                    } else if (SeaForecaseFragment2.this.mForeCastClass.cShortForecast.size() == 7) {
                        mLinearLayout.findViewById(R.id.linear6).setVisibility(View.VISIBLE);
                        mLinearLayout.findViewById(R.id.linear7).setVisibility(View.VISIBLE);
                        ((TextView) mLinearLayout.findViewById(R.id.date6)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).date1 + " " + SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).ampm);
                        ((TextView) mLinearLayout.findViewById(R.id.forecast6)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).forecast);
                        ((TextView) mLinearLayout.findViewById(R.id.winddirection6)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).winddirection);
                        ((TextView) mLinearLayout.findViewById(R.id.windspeed6)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).windspeed);
                        ((TextView) mLinearLayout.findViewById(R.id.waveheight6)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).waveheight);
                        ((ImageView) mLinearLayout.findViewById(R.id.forcastimage6)).setImageResource(getWeatherImage(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(5).forecast_image));

                        ((TextView) mLinearLayout.findViewById(R.id.date7)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(6).date1 + " " + SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(6).ampm);
                        ((TextView) mLinearLayout.findViewById(R.id.forecast7)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(6).forecast);
                        ((TextView) mLinearLayout.findViewById(R.id.winddirection7)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(6).winddirection);
                        ((TextView) mLinearLayout.findViewById(R.id.windspeed7)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(6).windspeed);
                        ((TextView) mLinearLayout.findViewById(R.id.waveheight7)).setText(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(6).waveheight);
                        ((ImageView) mLinearLayout.findViewById(R.id.forcastimage7)).setImageResource(getWeatherImage(SeaForecaseFragment2.this.mForeCastClass.cShortForecast.get(6).forecast_image));
                    }

                    // Cleared before rebuilding, so repeated loads replace the weekly rows instead
                    // of stacking them.
                    LinearLayout mWeekTemp=(LinearLayout)mLinearLayout.findViewById(R.id.weektemp);
                    mWeekTemp.removeAllViews();
                    ((TextView) mLinearLayout.findViewById(R.id.weekTempTitle)).setText(SeaForecaseFragment2.this.mForeCastClass.weekForecastLocation+" 주간날씨");

                    LinearLayout mWeekDayTemp;
                    TextView mTextView3,mTextView4,mTextView6,mTextView7;
                    ImageView mImageView5;
                    // One horizontal row per weekly entry, built in list order. isAdded was
                    // checked above, so getContext is non-null for the colour lookups.
                    for(int i=0;i<SeaForecaseFragment2.this.mForeCastClass.cWeekForecast.size();i++){

                        mWeekDayTemp=new LinearLayout(mActivity);
                        mWeekDayTemp.setOrientation(LinearLayout.HORIZONTAL);


                        mTextView3=new TextView(mActivity);
                        mTextView3.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                        mTextView3.setText(SeaForecaseFragment2.this.mForeCastClass.cWeekForecast.get(i).date2) ;
                        mTextView4=new TextView(mActivity);
                        mTextView4.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                        mTextView4.setText(SeaForecaseFragment2.this.mForeCastClass.cWeekForecast.get(i).ampm) ;
                        mImageView5=new ImageView(mActivity);
                        mImageView5.setImageResource(getWeatherImageNB(SeaForecaseFragment2.this.mForeCastClass.cWeekForecast.get(i).forecast_image));
                        mImageView5.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
                        mTextView6=new TextView(mActivity);
                        mTextView6.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                        // Empty cell that acts only as a narrow spacer between the icon and the
                        // forecast text.
                        mTextView6.setText("") ;
                        mTextView7=new TextView(mActivity);
                        mTextView7.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                        mTextView7.setText(SeaForecaseFragment2.this.mForeCastClass.cWeekForecast.get(i).forecast) ;
                        TextView mTextView8=new TextView(mActivity);
                        mTextView8.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                        mTextView8.setText(SeaForecaseFragment2.this.mForeCastClass.cWeekForecast.get(i).waveheight) ;
                        mTextView8.setTextSize(12);

                        // Zero widths let the weights divide the row. Five cells of weight 4 and
                        // the spacer of weight 1 total 21, so each text or icon cell gets 4/21 of
                        // the width and the spacer 1/21.
                        LinearLayout.LayoutParams mLayoutParams1=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,4);
                        LinearLayout.LayoutParams mLayoutParams2=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,1);
                        mWeekDayTemp.addView(mTextView3,mLayoutParams1);
                        mWeekDayTemp.addView(mTextView4,mLayoutParams1);
                        mWeekDayTemp.addView(mImageView5,mLayoutParams1);
                        mWeekDayTemp.addView(mTextView6,mLayoutParams2);
                        mWeekDayTemp.addView(mTextView7,mLayoutParams1);
                        mWeekDayTemp.addView(mTextView8,mLayoutParams1);
                        mWeekTemp.addView(mWeekDayTemp);
                    }
                }
            }
            catch (IndexOutOfBoundsException e)
            {
                Toast.makeText(mActivity, "바다예보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
            }
            // This is outside the try so the refresh spinner stops, even when the parse
            // result could not be shown.
            mSwipeRefreshLayout.setRefreshing(false);

        }
    }

    /**
     * Result passed from doInBackground to onPostExecute: the short-term rows, the weekly entries,
     * and page text such as the title and the weekly area name.
     */
    public class ForeCastClass {
        public ArrayList<ShortForecast> cShortForecast;
        public ArrayList<WeekForecast> cWeekForecast;
        public String titleData;
        public String updateTime1;
        public String updateTime2;
        public String warnings;
        public String weekForecastLocation;
    }

}
