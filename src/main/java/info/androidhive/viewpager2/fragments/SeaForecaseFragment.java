/*
 * Shows a marine weather forecast for a saved sea area by reading the area name and page URL from
 * shared preferences, scraping that page with Jsoup on a background AsyncTask, and copying the
 * parsed values into fixed text and image views. onActivityCreated wires the pull-to-refresh
 * gesture and the location button, then calls updateForecast, which turns on the refresh spinner
 * and starts ParseURL. ParseURL builds a ForeCastClass of short-term rows and weekly columns, and
 * its onPostExecute fills five short-term slots and thirteen weekly slots on the main thread,
 * mapping each image URL to a drawable through getWeatherImage. The views must be inflated before
 * updateForecast runs, and the name and URL live in static fields shared by every instance.
 */
package info.androidhive.viewpager2.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import info.androidhive.viewpager2.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class SeaForecaseFragment extends Fragment {

    /**
     * Set only in onAttach, and only when the context is an Activity; preferences, the location
     * intent and the failure toasts all go through it.
     */
    Activity mActivity;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the most recent ParseURL result, replaced on every completion, including a failed one
     * whose lists are null.
     */
    public ForeCastClass mForeCastClass;
    private LinearLayout mLinearLayout;
    /**
     * These static fields are shared by all instances, and the last one created overwrites them.
     */
    public static String obsPostId;
    public static String obsPostName;
    public static String forecastUrl;
    public Button button5;
    public static Date goalDate;
    AdView mAdview;
    private ArrayList<String> mTimeDateArray;

    public static Button buttonLeft;
    public static Button buttonRight;
    public static Button buttonNormal;
    public static Button button7Mool;
    public static Button button8Mool;
    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, for
     * example after a configuration change.
     */
    public SeaForecaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A non-Activity context leaves mActivity unset, and onActivityCreated would then fail
        // when it reads preferences through it.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sea_forecast, container, false);
        ScrollView scrollview = view.findViewById(R.id.scroll);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.tidelinearlayout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        button5 = (Button) view.findViewById(R.id.button5);
        mAdview = view.findViewById(R.id.adView);
        return view;
    }


    /**
     * Runs after onCreateView, so the swipe layout, button5 and ad view looked up there are
     * already available to wire here.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.i("TEST", "onRefresh called from SwipeRefreshLayout");
                        // Records the moment of each pull-to-refresh in the shared static field
                        // before the reload starts.
                        goalDate = new Date();

                        // Reloads from the static fields, so the refresh uses the name and URL
                        // most recently read by any instance's onActivityCreated.
                        updateForecast(obsPostName, forecastUrl);
                    }
                }
        );

        // Whatever code writes the "Forecast" preferences file must use the same keys, including
        // the spelling forcastUrl for the page address; any key that is absent falls back to the
        // default given here.
        SharedPreferences sharedPref = mActivity.getSharedPreferences("Forecast", Context.MODE_PRIVATE);
        obsPostName = sharedPref.getString("location_han", "서해북부앞바다");
        obsPostId = sharedPref.getString("obsPostId", "SO_0577");
        forecastUrl = sharedPref.getString("forcastUrl", "http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A10000");

        // A stored empty name gets the same default area label as a missing one, so the button
        // never shows only the suffix.
        if (obsPostName != null && !obsPostName.equals("")) {
            button5.setText(obsPostName + ": 위치설정");
        } else {
            button5.setText("서해북부앞바다: 위치설정");
        }

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(mActivity, SeaWeatherSelectActivity.class);
                // The request goes through the host Activity, so the selection result is delivered
                // to that Activity's onActivityResult rather than to this fragment.
                mActivity.startActivityForResult(intent2, 0);
            }
        });


        // Reset to zero every time the host activity is created, before the first load starts.
        moolDae = 0;

        // The first load starts immediately, and the spinner shows until onPostExecute turns it
        // off.
        updateForecast(obsPostName, forecastUrl);


        // The banner request is independent of the forecast and is made after the forecast task
        // has already been started.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);
    }


    /**
     * This holds one parsed page. Text fields are null when parsing failed before reaching them, and
     * the lists are null when it failed at all.
     */
    public class ForeCastClass {
        public String titleData;
        public String updateTime1;
        public String updateTime2;
        public String weekForecastLocation;
        public ArrayList<ShortForecast> cShortForecast;
        public ArrayList<WeekForecast> cWeekForecast;
    }

    /**
     * One row of the first table: a date, a morning or afternoon label, the weather text and icon
     * URL, wind direction, wind speed and wave height, all kept as page text.
     */
    public class ShortForecast {
        public String date1;
        public String ampm;
        public String forecast;
        public String forecast_image;
        public String winddirection;
        public String windspeed;
        public String waveheight;
    }

    /**
     * One column of the second table; ampm is either the page's header label or a fixed combined
     * label for columns beyond the labelled ones.
     */
    public class WeekForecast {

        public String date2;
        public String ampm;
        public String forecast;
        public String forecast_image;

        public String waveheight;
    }

    /**
     * Takes the area name and the URL, in that order; doInBackground blocks on the network on a
     * worker thread, and onPostExecute runs on the main thread where views may be touched.
     */
    private class ParseURL extends AsyncTask<String, Void, ForeCastClass> {


        @Override
        protected ForeCastClass doInBackground(String... params) {
            Document doc;
            Elements tbodies, shortForecast;
            Elements weekTbody;

            // Created before the try so the catch can return it, which gives onPostExecute a
            // non-null object even when nothing was parsed.
            ForeCastClass foreCastClass = new ForeCastClass();


            ArrayList<ShortForecast> arrayShortForecast = new ArrayList<>();
            ArrayList<WeekForecast> arrayWeekForecast = new ArrayList<>();


            String locationName = params[0];
            String forecastUrl = params[1];

            // Any failure is caught here: network, a missing tbody, thead or em, or a short row.
            // The object is then returned without its lists.
            try {
                // ignoreContentType(true) lets Jsoup parse the reply even when the server does not
                // label it as HTML, instead of rejecting it.
                doc = Jsoup.connect(forecastUrl).ignoreContentType(true).get();


                tbodies = doc.select("tbody");

                // The first tbody is the short-term table; a page with no tbody throws here, and
                // the whole result fails through the catch.
                shortForecast = tbodies.get(0).select("tr");

                // Starts empty, so any row that comes before the first two-header row carries an
                // empty date.
                String nowDate = "";

                for (int i = 0; i < shortForecast.size(); i++) {

                    ShortForecast shortForecastSub = new ShortForecast();

                    // Rows with two header cells start a new date; others reuse the previous date
                    if (shortForecast.get(i).select("th").size() == 2) {
                        shortForecastSub.date1 = shortForecast.get(i).select("th").get(0).text();
                        nowDate = shortForecastSub.date1;
                        shortForecastSub.ampm = shortForecast.get(i).select("th").get(1).text();

                    } else {
                        shortForecastSub.date1 = nowDate;
                        // A row with no th cell at all throws here, which discards every row
                        // parsed so far.
                        shortForecastSub.ampm = shortForecast.get(i).select("th").get(0).text();
                    }

                    shortForecastSub.forecast = shortForecast.get(i).select("td").get(0).select("img").attr("alt");
                    // Jsoup's attr gives an empty string when there is no img, so the URL is then
                    // just the host, and getWeatherImage falls back to its default icon.
                    shortForecastSub.forecast_image = "http://www.weather.go.kr" + shortForecast.get(i).select("td").get(0).select("img").attr("src");

                    shortForecastSub.winddirection = shortForecast.get(i).select("td").get(1).text();

                    // Wind speed is emitted by an inline document.write('...') script
                    Pattern p = Pattern.compile("write\\('(.+?)'");

                    // The cell's full HTML is matched instead of its text because the value sits
                    // inside script source; the non-greedy group stops at the first closing quote,
                    // so write('2~4') yields 2~4.
                    Matcher m = p.matcher(shortForecast.get(i).select("td").get(2).toString());


                    if (m.find()) {

                        shortForecastSub.windspeed = m.group(1);
                    } else {
                        // A cell without such a script shows "~" instead of an empty speed.
                        shortForecastSub.windspeed = "~";
                    }

                    // Each row needs at least four td cells; a shorter row throws and fails the
                    // whole parse.
                    shortForecastSub.waveheight = shortForecast.get(i).select("td").get(3).text();

                    Log.d("TESTF", shortForecastSub.date1 + ": " + shortForecastSub.ampm + ": " + shortForecastSub.forecast + ": " +
                            shortForecastSub.forecast_image + ": " + shortForecastSub.winddirection + ": " + shortForecastSub.windspeed + ": " + shortForecastSub.waveheight + ": ");

                    arrayShortForecast.add(shortForecastSub);

                }


                // The second tbody is the weekly table: its row 0 holds the weather cells and its
                // row 1 the wave heights in the same column order.
                weekTbody = tbodies.get(1).select("tr");

                // The number of td cells in the weekly weather row sets the column count, so row 1
                // must have at least that many td cells or get(i) throws.
                Elements weekForecast = weekTbody.get(0).select("td");

                Elements weekTime = doc.select("thead");

                // The second thead supplies the weekly headers: row 0 the dates and row 1 the
                // morning and afternoon labels.
                Elements weekTime2 = weekTime.get(1).select("tr");

                for (int i = 0; i < weekForecast.size(); i++) {
                    WeekForecast weekForecastSub = new WeekForecast();

                    weekForecastSub.forecast = weekTbody.get(0).select("td").get(i).select("img").attr("alt");
                    weekForecastSub.forecast_image = "http://www.weather.go.kr" + weekTbody.get(0).select("td").get(i).select("img").attr("src");
                    weekForecastSub.waveheight = weekTbody.get(1).select("td").get(i).text();

                    // Labelled columns come in pairs under one date, and (i+2)/2 starts at date
                    // header 1: i=0 and i=1 give 1, i=2 and i=3 give 2, so date header 0 is never
                    // used here.
                    if (i < weekTime2.get(1).select("th").size()) {
                        weekForecastSub.ampm = weekTime2.get(1).select("th").get(i).text();
                        weekForecastSub.date2 = weekTime2.get(0).select("th").get((i + 2) / 2).text();
                    } else {
                        // Columns past the labelled ones take their date from header i-4 with a
                        // fixed combined label; for example i=8 reads date header 4 and i=9 reads
                        // header 5.
                        int i2 = i - 4;
                        Log.d("TESTF", i2 + "");
                        weekForecastSub.ampm = "오전/오후";
                        weekForecastSub.date2 = weekTime2.get(0).select("th").get(i2).text();
                    }

                    Log.d("TESTF", i + ": " + weekForecastSub.forecast + ": " + weekForecastSub.forecast_image + ": " + weekForecastSub.waveheight + ": " + weekForecastSub.date2 + ": " + weekForecastSub.ampm + ": " + "\n");

                    arrayWeekForecast.add(weekForecastSub);
                }

                // The first header cell of the weekly weather row becomes the weekly section
                // title.
                foreCastClass.weekForecastLocation = weekTbody.get(0).select("th").get(0).text();

                Elements updateTime = doc.select("em");

                // At least two em elements are required: the first is shown under the page title,
                // and the second, with a suffix appended, is shown under the weekly title.
                foreCastClass.updateTime1 = updateTime.get(0).text();
                foreCastClass.updateTime2 = updateTime.get(1).text() + "발표.";

                // Jsoup joins the text of every h6 element with spaces, so several headings merge
                // into one title and none gives an empty title.
                foreCastClass.titleData = doc.select("h6").text();
                Log.d("TESTF", foreCastClass.updateTime1 + ": " + foreCastClass.updateTime2);


            } catch (Throwable e) {
                e.printStackTrace();
                return foreCastClass;
            }

            // Both lists are set only after a whole parse, so the null check in onPostExecute
            // fails after a failed one. A short result is caught there as
            // IndexOutOfBoundsException.
            foreCastClass.cShortForecast = arrayShortForecast;
            foreCastClass.cWeekForecast = arrayWeekForecast;

            return foreCastClass;
        }

        @Override
        protected void onPostExecute(ForeCastClass foreCastClass) {
            super.onPostExecute(foreCastClass);
            try {


                // Stored before the check, so the field is replaced even when this result failed.
                mForeCastClass = foreCastClass;
                // Rendering needs at least 5 short-term rows and 13 week entries. With fewer, the
                // catch below stops at the first missing index. Slots filled before that point
                // show new data, later slots keep whatever they showed before, and a notice says so.
                if (mForeCastClass != null && mForeCastClass.cShortForecast != null && mForeCastClass.cWeekForecast != null) {

                    // Views are looked up inside mLinearLayout on each completion, so its layout
                    // must contain every id used below.
                    TextView titleText = (TextView) mLinearLayout.findViewById(R.id.textTitle);
                    titleText.setText(mForeCastClass.titleData);

                    TextView addressText = (TextView) mLinearLayout.findViewById(R.id.textAddress);
                    addressText.setText(mForeCastClass.updateTime1);

                    TextView dateText1 = (TextView) mLinearLayout.findViewById(R.id.date1);
                    // Each short-term slot shows its date and label on one line separated by a
                    // space; a row that reused the previous date repeats that date here.
                    dateText1.setText(mForeCastClass.cShortForecast.get(0).date1 + " " + mForeCastClass.cShortForecast.get(0).ampm);

                    TextView todayForecast1 = (TextView) mLinearLayout.findViewById(R.id.forecast1);
                    todayForecast1.setText(mForeCastClass.cShortForecast.get(0).forecast);

                    TextView todayWindDirection1 = (TextView) mLinearLayout.findViewById(R.id.winddirection1);
                    todayWindDirection1.setText(mForeCastClass.cShortForecast.get(0).winddirection);

                    TextView todayWindSpeed1 = (TextView) mLinearLayout.findViewById(R.id.windspeed1);
                    todayWindSpeed1.setText(mForeCastClass.cShortForecast.get(0).windspeed);

                    TextView todayWaveHeight1 = (TextView) mLinearLayout.findViewById(R.id.waveheight1);
                    todayWaveHeight1.setText(mForeCastClass.cShortForecast.get(0).waveheight);

                    ImageView todayForecastImage1 = (ImageView) mLinearLayout.findViewById(R.id.forcastimage1);
                    // The icon comes from matching codes inside the scraped image URL, not from
                    // loading that URL, so no image is downloaded.
                    todayForecastImage1.setImageResource(getWeatherImage(mForeCastClass.cShortForecast.get(0).forecast_image));


                    TextView dateText2 = (TextView) mLinearLayout.findViewById(R.id.date2);
                    // Slots 2 to 5 repeat slot 1 for rows 1 to 4; with four or fewer rows the
                    // first missing index throws into the catch below.
                    dateText2.setText(mForeCastClass.cShortForecast.get(1).date1 + " " + mForeCastClass.cShortForecast.get(1).ampm);

                    TextView todayForecast2 = (TextView) mLinearLayout.findViewById(R.id.forecast2);
                    todayForecast2.setText(mForeCastClass.cShortForecast.get(1).forecast);

                    TextView todayWindDirection2 = (TextView) mLinearLayout.findViewById(R.id.winddirection2);
                    todayWindDirection2.setText(mForeCastClass.cShortForecast.get(1).winddirection);

                    TextView todayWindSpeed2 = (TextView) mLinearLayout.findViewById(R.id.windspeed2);
                    todayWindSpeed2.setText(mForeCastClass.cShortForecast.get(1).windspeed);

                    TextView todayWaveHeight2 = (TextView) mLinearLayout.findViewById(R.id.waveheight2);
                    todayWaveHeight2.setText(mForeCastClass.cShortForecast.get(1).waveheight);

                    ImageView todayForecastImage2 = (ImageView) mLinearLayout.findViewById(R.id.forcastimage2);
                    todayForecastImage2.setImageResource(getWeatherImage(mForeCastClass.cShortForecast.get(1).forecast_image));

                    TextView dateText3 = (TextView) mLinearLayout.findViewById(R.id.date3);
                    dateText3.setText(mForeCastClass.cShortForecast.get(2).date1 + " " + mForeCastClass.cShortForecast.get(2).ampm);

                    TextView todayForecast3 = (TextView) mLinearLayout.findViewById(R.id.forecast3);
                    todayForecast3.setText(mForeCastClass.cShortForecast.get(2).forecast);

                    TextView todayWindDirection3 = (TextView) mLinearLayout.findViewById(R.id.winddirection3);
                    todayWindDirection3.setText(mForeCastClass.cShortForecast.get(2).winddirection);

                    TextView todayWindSpeed3 = (TextView) mLinearLayout.findViewById(R.id.windspeed3);
                    todayWindSpeed3.setText(mForeCastClass.cShortForecast.get(2).windspeed);

                    TextView todayWaveHeight3 = (TextView) mLinearLayout.findViewById(R.id.waveheight3);
                    todayWaveHeight3.setText(mForeCastClass.cShortForecast.get(2).waveheight);

                    ImageView todayForecastImage3 = (ImageView) mLinearLayout.findViewById(R.id.forcastimage3);
                    todayForecastImage3.setImageResource(getWeatherImage(mForeCastClass.cShortForecast.get(2).forecast_image));

                    TextView dateText4 = (TextView) mLinearLayout.findViewById(R.id.date4);
                    dateText4.setText(mForeCastClass.cShortForecast.get(3).date1 + " " + mForeCastClass.cShortForecast.get(3).ampm);

                    TextView todayForecast4 = (TextView) mLinearLayout.findViewById(R.id.forecast4);
                    todayForecast4.setText(mForeCastClass.cShortForecast.get(3).forecast);

                    TextView todayWindDirection4 = (TextView) mLinearLayout.findViewById(R.id.winddirection4);
                    todayWindDirection4.setText(mForeCastClass.cShortForecast.get(3).winddirection);

                    TextView todayWindSpeed4 = (TextView) mLinearLayout.findViewById(R.id.windspeed4);
                    todayWindSpeed4.setText(mForeCastClass.cShortForecast.get(3).windspeed);

                    TextView todayWaveHeight4 = (TextView) mLinearLayout.findViewById(R.id.waveheight4);
                    todayWaveHeight4.setText(mForeCastClass.cShortForecast.get(3).waveheight);

                    ImageView todayForecastImage4 = (ImageView) mLinearLayout.findViewById(R.id.forcastimage4);
                    todayForecastImage4.setImageResource(getWeatherImage(mForeCastClass.cShortForecast.get(3).forecast_image));

                    TextView dateText5 = (TextView) mLinearLayout.findViewById(R.id.date5);
                    dateText5.setText(mForeCastClass.cShortForecast.get(4).date1 + " " + mForeCastClass.cShortForecast.get(4).ampm);

                    TextView todayForecast5 = (TextView) mLinearLayout.findViewById(R.id.forecast5);
                    todayForecast5.setText(mForeCastClass.cShortForecast.get(4).forecast);

                    TextView todayWindDirection5 = (TextView) mLinearLayout.findViewById(R.id.winddirection5);
                    todayWindDirection5.setText(mForeCastClass.cShortForecast.get(4).winddirection);

                    TextView todayWindSpeed5 = (TextView) mLinearLayout.findViewById(R.id.windspeed5);
                    todayWindSpeed5.setText(mForeCastClass.cShortForecast.get(4).windspeed);

                    TextView todayWaveHeight5 = (TextView) mLinearLayout.findViewById(R.id.waveheight5);
                    todayWaveHeight5.setText(mForeCastClass.cShortForecast.get(4).waveheight);

                    ImageView todayForecastImage5 = (ImageView) mLinearLayout.findViewById(R.id.forcastimage5);
                    todayForecastImage5.setImageResource(getWeatherImage(mForeCastClass.cShortForecast.get(4).forecast_image));

                    TextView titleText2 = (TextView) mLinearLayout.findViewById(R.id.titleWeek1);
                    // The weekly header shows the area title and the second update line parsed
                    // from the page.
                    titleText2.setText(mForeCastClass.weekForecastLocation);

                    TextView updateText2 = (TextView) mLinearLayout.findViewById(R.id.timeUpdate2);
                    updateText2.setText(mForeCastClass.updateTime2);

                    TextView week1Date = (TextView) mLinearLayout.findViewById(R.id.week1);
                    // Weekly slots put the date and label on two lines, and the wave height gets a
                    // unit suffix that the short-term slots do not add.
                    week1Date.setText(mForeCastClass.cWeekForecast.get(0).date2 + "\n" + mForeCastClass.cWeekForecast.get(0).ampm);
                    TextView week1Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast1);
                    week1Forecast.setText(mForeCastClass.cWeekForecast.get(0).forecast);
                    ImageView week1ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image1);
                    week1ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(0).forecast_image));
                    TextView week1WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave1);
                    week1WaveHeight.setText(mForeCastClass.cWeekForecast.get(0).waveheight + "m");

                    TextView week2Date = (TextView) mLinearLayout.findViewById(R.id.week2);
                    // Weekly slots 2 to 13 repeat slot 1 for columns 1 to 12, so a page with fewer
                    // than 13 weekly columns ends in the catch below.
                    week2Date.setText(mForeCastClass.cWeekForecast.get(1).date2 + "\n" + mForeCastClass.cWeekForecast.get(1).ampm);
                    TextView week2Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast2);
                    week2Forecast.setText(mForeCastClass.cWeekForecast.get(1).forecast);
                    ImageView week2ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image2);
                    week2ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(1).forecast_image));
                    TextView week2WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave2);
                    week2WaveHeight.setText(mForeCastClass.cWeekForecast.get(1).waveheight + "m");

                    TextView week3Date = (TextView) mLinearLayout.findViewById(R.id.week3);
                    week3Date.setText(mForeCastClass.cWeekForecast.get(2).date2 + "\n" + mForeCastClass.cWeekForecast.get(2).ampm);
                    TextView week3Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast3);
                    week3Forecast.setText(mForeCastClass.cWeekForecast.get(2).forecast);
                    ImageView week3ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image3);
                    week3ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(2).forecast_image));
                    TextView week3WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave3);
                    week3WaveHeight.setText(mForeCastClass.cWeekForecast.get(2).waveheight + "m");

                    TextView week4Date = (TextView) mLinearLayout.findViewById(R.id.week4);
                    week4Date.setText(mForeCastClass.cWeekForecast.get(3).date2 + "\n" + mForeCastClass.cWeekForecast.get(3).ampm);
                    TextView week4Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast4);
                    week4Forecast.setText(mForeCastClass.cWeekForecast.get(3).forecast);
                    ImageView week4ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image4);
                    week4ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(3).forecast_image));
                    TextView week4WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave4);
                    week4WaveHeight.setText(mForeCastClass.cWeekForecast.get(3).waveheight + "m");


                    TextView week5Date = (TextView) mLinearLayout.findViewById(R.id.week5);
                    week5Date.setText(mForeCastClass.cWeekForecast.get(4).date2 + "\n" + mForeCastClass.cWeekForecast.get(4).ampm);
                    TextView week5Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast5);
                    week5Forecast.setText(mForeCastClass.cWeekForecast.get(4).forecast);
                    ImageView week5ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image5);
                    week5ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(4).forecast_image));
                    TextView week5WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave5);
                    week5WaveHeight.setText(mForeCastClass.cWeekForecast.get(4).waveheight + "m");
                    TextView week6Date = (TextView) mLinearLayout.findViewById(R.id.week6);
                    week6Date.setText(mForeCastClass.cWeekForecast.get(5).date2 + "\n" + mForeCastClass.cWeekForecast.get(5).ampm);
                    TextView week6Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast6);
                    week6Forecast.setText(mForeCastClass.cWeekForecast.get(5).forecast);
                    ImageView week6ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image6);
                    week6ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(5).forecast_image));
                    TextView week6WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave6);
                    week6WaveHeight.setText(mForeCastClass.cWeekForecast.get(5).waveheight + "m");
                    TextView week7Date = (TextView) mLinearLayout.findViewById(R.id.week7);
                    week7Date.setText(mForeCastClass.cWeekForecast.get(6).date2 + "\n" + mForeCastClass.cWeekForecast.get(6).ampm);
                    TextView week7Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast7);
                    week7Forecast.setText(mForeCastClass.cWeekForecast.get(6).forecast);
                    ImageView week7ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image7);
                    week7ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(6).forecast_image));
                    TextView week7WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave7);
                    week7WaveHeight.setText(mForeCastClass.cWeekForecast.get(6).waveheight + "m");

                    TextView week8Date = (TextView) mLinearLayout.findViewById(R.id.week8);
                    week8Date.setText(mForeCastClass.cWeekForecast.get(7).date2 + "\n" + mForeCastClass.cWeekForecast.get(7).ampm);
                    TextView week8Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast8);
                    week8Forecast.setText(mForeCastClass.cWeekForecast.get(7).forecast);
                    ImageView week8ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image8);
                    week8ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(7).forecast_image));
                    TextView week8WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave8);
                    week8WaveHeight.setText(mForeCastClass.cWeekForecast.get(7).waveheight + "m");

                    TextView week9Date = (TextView) mLinearLayout.findViewById(R.id.week9);
                    week9Date.setText(mForeCastClass.cWeekForecast.get(8).date2 + "\n" + mForeCastClass.cWeekForecast.get(8).ampm);
                    TextView week9Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast9);
                    week9Forecast.setText(mForeCastClass.cWeekForecast.get(8).forecast);
                    ImageView week9ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image9);
                    week9ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(8).forecast_image));
                    TextView week9WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave9);
                    week9WaveHeight.setText(mForeCastClass.cWeekForecast.get(8).waveheight + "m");

                    TextView week10Date = (TextView) mLinearLayout.findViewById(R.id.week10);
                    week10Date.setText(mForeCastClass.cWeekForecast.get(9).date2 + "\n" + mForeCastClass.cWeekForecast.get(9).ampm);
                    TextView week10Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast10);
                    week10Forecast.setText(mForeCastClass.cWeekForecast.get(9).forecast);
                    ImageView week10ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image10);
                    week10ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(9).forecast_image));
                    TextView week10WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave10);
                    week10WaveHeight.setText(mForeCastClass.cWeekForecast.get(9).waveheight + "m");

                    TextView week11Date = (TextView) mLinearLayout.findViewById(R.id.week11);
                    week11Date.setText(mForeCastClass.cWeekForecast.get(10).date2 + "\n" + mForeCastClass.cWeekForecast.get(10).ampm);
                    TextView week11Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast11);
                    week11Forecast.setText(mForeCastClass.cWeekForecast.get(10).forecast);
                    ImageView week11ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image11);
                    week11ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(10).forecast_image));
                    TextView week11WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave11);
                    week11WaveHeight.setText(mForeCastClass.cWeekForecast.get(10).waveheight + "m");

                    TextView week12Date = (TextView) mLinearLayout.findViewById(R.id.week12);
                    week12Date.setText(mForeCastClass.cWeekForecast.get(11).date2 + "\n" + mForeCastClass.cWeekForecast.get(11).ampm);
                    TextView week12Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast12);
                    week12Forecast.setText(mForeCastClass.cWeekForecast.get(11).forecast);
                    ImageView week12ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image12);
                    week12ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(11).forecast_image));
                    TextView week12WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave12);
                    week12WaveHeight.setText(mForeCastClass.cWeekForecast.get(11).waveheight + "m");

                    TextView week13Date = (TextView) mLinearLayout.findViewById(R.id.week13);
                    week13Date.setText(mForeCastClass.cWeekForecast.get(12).date2 + "\n" + mForeCastClass.cWeekForecast.get(12).ampm);
                    TextView week13Forecast = (TextView) mLinearLayout.findViewById(R.id.weekforcast13);
                    week13Forecast.setText(mForeCastClass.cWeekForecast.get(12).forecast);
                    ImageView week13ForecastImage = (ImageView) mLinearLayout.findViewById(R.id.weekforecast_image13);
                    week13ForecastImage.setImageResource(getWeatherImage(mForeCastClass.cWeekForecast.get(12).forecast_image));
                    TextView week13WaveHeight = (TextView) mLinearLayout.findViewById(R.id.weekwave13);
                    week13WaveHeight.setText(mForeCastClass.cWeekForecast.get(12).waveheight + "m");

                } else {
                    // Reached when the fetch or parse threw, because the lists are only set after
                    // a complete parse.
                    Toast.makeText(mActivity, "바다예보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                }
            } catch (IndexOutOfBoundsException e) {
                // Reached when the page parsed but had fewer rows or columns than the fixed slots
                // need.
                Toast.makeText(mActivity, "바다예보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
            }
            // Runs after success and after both failure paths, so the spinner stops unless an
            // exception other than IndexOutOfBoundsException was thrown above.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public int moolDae;



    /**
     * Maps an image URL to a drawable by searching for two-digit codes anywhere in the string,
     * tested in the order written, so the first match wins: a string containing both "01" and "12"
     * returns the sunny icon. Codes "02" and "04" share one icon, as do "01" and "07", and a
     * string with no listed code returns the plain cloudy icon. The argument must not be null; the
     * values ParseURL passes always start with the host prefix.
     */
    public int getWeatherImage(String weather) {

        if (weather.contains("01")) {
            return R.drawable.wi_day_sunny_1;

        } else if (weather.contains("02")) {
            return R.drawable.wi_day_cloudy_1;

        } else if (weather.contains("03")) {
            return R.drawable.wi_cloudy_1;

        } else if (weather.contains("04")) {
            return R.drawable.wi_day_cloudy_1;

        } else if (weather.contains("12") || weather.contains("22") || weather.contains("13") || weather.contains("23")) {
            return R.drawable.wi_day_rainmix_1;
        } else if (weather.contains("07")) {
            return R.drawable.wi_day_sunny_1;
        } else if (weather.contains("08") || weather.contains("20") || weather.contains("05")) {
            return R.drawable.wi_day_rain_1;
        } else if (weather.contains("11") || weather.contains("21")) {
            return R.drawable.wi_day_snow_1;
        } else if (weather.contains("14")) {
            return R.drawable.wi_day_lightning_1;
        }
        return R.drawable.wi_cloudy_1;
    }

    /**
     * Call only after onCreateView, since it uses the swipe layout; each call starts a fresh task,
     * and with AsyncTask's default serial executor overlapping calls run one after another, each
     * rendering when it finishes.
     */
    public void updateForecast(String obsPostName, String forecastUrl) {
        mSwipeRefreshLayout.setRefreshing(true);
        new ParseURL().execute(obsPostName, forecastUrl);
    }
}
