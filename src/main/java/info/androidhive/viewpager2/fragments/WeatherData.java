/*
 * Holds one location's weather, meaning current conditions, hourly and weekly forecast lists,
 * address and dust details, in public mutable fields that callers read and write directly. Two
 * static lookups turn weather into drawable resource ids: one matches a condition text, with a day
 * or night choice, and the other switches on a numeric condition code. The list constructor copies
 * its input lists, so the caller can go on changing its own lists without touching this object.
 * Fields that neither constructor sets stay null until assigned, so readers must check them.
 */
package info.androidhive.viewpager2.fragments;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import info.androidhive.viewpager2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder with no validation: any field may be null, and the lists are not checked for
 * equal lengths.
 */
public class WeatherData {
    /**
     * Default for temperature, low and high, so a reader can compare with this constant to tell
     * that no reading was stored.
     */
    public static final String INVALID_TEMPERATURE = "";
    /**
     * Default for conditionCode and todayForecastConditionCode; getConditionIconId has no case for
     * -1, so an unset code falls to its default and yields ic_weather_clear.
     */
    public static final int INVALID_CONDITION = -1;

    // Current Conditions
    public String temp;
    public String wind;
    public String wf;
    public String tm;
    public String name;

    public String humidity;
    public String rain;
    public String pressure;
    public String wetbulb;
    public String pubdata;

    public String latitude;
    public String longitude;
    public String location;
    public String update_time;

    /**
     * Neither constructor sets this, so it stays 0.0 until a caller assigns it.
     */
    public double diff;
    /**
     * Location as a Maps LatLng; neither constructor sets it, so it is null unless assigned.
     */
    public LatLng mLatLng;
    public String country;
    public String full_address;
    public String url_images;

    // Forecast
    public ArrayList<String> forecast_time;
    /**
     * The list constructor copies forcast_temp, forcast_sky, forcast_winddirection and
     * forcast_windspeed from its arguments.
     */
    public ArrayList<String> forcast_temp;
    public ArrayList<String> forcast_sky;
    /**
     * forcast_rain, forcast_rainadd and forcast_humidity are not set by either constructor and
     * stay null until a caller assigns them.
     */
    public ArrayList<String> forcast_rain;
    public ArrayList<String> forcast_rainadd;
    public ArrayList<String> forcast_humidity;
    public ArrayList<String> forcast_winddirection;
    public ArrayList<String> forcast_windspeed;

    /**
     * Filled by the list constructor from the same argument as forecast_time, as a separate copy,
     * so changing one list does not change the other.
     */
    public ArrayList<String> forecast_hour;
    public ArrayList<String> forecast_day;

    /**
     * All four weekly lists are filled by the list constructor as copies of its arguments.
     */
    public ArrayList<String> week_tmx;
    public ArrayList<String> week_tmn;
    public ArrayList<String> week_wf;
    public ArrayList<String> week_time;

    /**
     * The dust fields are never set by either constructor, so they are null until assigned.
     */
    public String dust_full_address;
    public String dust_test_address;
    public String dust_test_time;
    public String dust_measure;

    /**
     * These initialisers run before either constructor body, so both constructors start with the
     * invalid defaults here.
     */
    public String temperature = INVALID_TEMPERATURE;
    public String forecastText;
    public String conditionText;
    /**
     * Stays INVALID_CONDITION until a caller stores a real code; passing it unchanged to
     * getConditionIconId returns the clear icon.
     */
    public int conditionCode = INVALID_CONDITION;
    public String low = INVALID_TEMPERATURE;
    public String high = INVALID_TEMPERATURE;
    public int todayForecastConditionCode = INVALID_CONDITION;

    /**
     * Leaves every list and every plain string field null, except the fields that have defaults.
     */
    public WeatherData() {
    }

    /**
     * Used by KMAWarnActivity.ForeCastGet. Its hourly list holds the hour labels, so it fills both
     * forecast_time and forecast_hour.
     */
    public WeatherData(String name, String wf, String tm, List<String> forecast_hour,
                       List<String> forcast_temp, List<String> forcast_sky,
                       List<String> forcast_winddirection, List<String> forcast_windspeed,
                       List<String> forecast_day, List<String> week_time, List<String> week_wf,
                       List<String> week_tmn, List<String> week_tmx, String pubdata) {
        // name, wf and tm are stored as given, and a null here stays null.
        this.name = name;
        this.wf = wf;
        this.tm = tm;
        // Each list argument is copied with new ArrayList, so a null list argument throws
        // NullPointerException here or on a later line, and the object is never returned.
        this.forecast_time = new ArrayList<>(forecast_hour);
        this.forecast_hour = new ArrayList<>(forecast_hour);
        this.forcast_temp = new ArrayList<>(forcast_temp);
        this.forcast_sky = new ArrayList<>(forcast_sky);
        this.forcast_winddirection = new ArrayList<>(forcast_winddirection);
        this.forcast_windspeed = new ArrayList<>(forcast_windspeed);
        this.forecast_day = new ArrayList<>(forecast_day);
        this.week_time = new ArrayList<>(week_time);
        this.week_wf = new ArrayList<>(week_wf);
        this.week_tmn = new ArrayList<>(week_tmn);
        this.week_tmx = new ArrayList<>(week_tmx);
        // pubdata is the only field of its group that this constructor sets; humidity, rain,
        // pressure and wetbulb stay null.
        this.pubdata = pubdata;
    }

    /**
     * Returns a drawable resource id for a condition text by checking exact matches in order, then
     * two keyword fallbacks, then a clear default. isDay only matters for branches that have day
     * and night icons; fog, snow, tornado and the plain cloudy branches ignore it. Example: the
     * rain-mix text with the slash in either order and isDay false returns wi_night_rainmix_1.
     */
    public static int getConditionIdFromConditionText(String conditionText, boolean isDay){

        // Writes every call to the debug log under tag TEST, including the text and the day flag.
        Log.d("TEST", "TESTTT: "+conditionText +": " + isDay);
        // compareTo == 0 needs an exact, whole-string match, so spacing counts; both the spaced
        // and unspaced forms of some texts are listed for this reason. A null conditionText throws
        // NullPointerException here.
        if(conditionText.compareTo("구름많고 비") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("흐리고 비") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("구름많고 눈") == 0){
            if (isDay){
                return R.drawable.wi_day_snow_1;
            }else{
                return R.drawable.wi_night_snow_1;
            }
        }else if(conditionText.compareTo("흐리고 눈") == 0){
            if (isDay){
                return R.drawable.wi_day_snow_1;
            }else{
                return R.drawable.wi_night_snow_1;
            }
        }else if(conditionText.compareTo("구름많고 비/눈") == 0){
            if (isDay){
                return R.drawable.wi_day_rainmix_1;
            }else{
                return R.drawable.wi_night_rainmix_1;
            }
        }else if(conditionText.compareTo("흐리고 비/눈") == 0){
            if (isDay){
                return R.drawable.wi_day_rainmix_1;
            }else{
                return R.drawable.wi_night_rainmix_1;
            }
        }else if(conditionText.compareTo("구름많고 눈/비") == 0){
            if (isDay){
                return R.drawable.wi_day_rainmix_1;
            }else{
                return R.drawable.wi_night_rainmix_1;
            }
        }else if(conditionText.compareTo("흐리고 눈/비") == 0){
            if (isDay){
                return R.drawable.wi_day_rainmix_1;
            }else{
                return R.drawable.wi_night_rainmix_1;
            }
        }
        else if(conditionText.compareTo("구름조금") == 0){
            if (isDay){
                return R.drawable.wi_day_cloudy_1;
            }else{
                return R.drawable.wi_night_cloudy_1;
            }
        }else if(conditionText.compareTo("구름 조금") == 0){
            if (isDay){
                return R.drawable.wi_day_cloudy_1;
            }else{
                return R.drawable.wi_night_cloudy_1;
            }
        }else if(conditionText.compareTo("구름많음") == 0){
            // Both spellings of this text return wi_cloudy_1 with no day or night choice.
            return R.drawable.wi_cloudy_1;
        }else if(conditionText.compareTo("구름 많음") == 0){
            return R.drawable.wi_cloudy_1;
        }else if(conditionText.compareTo("맑음") == 0){
            if (isDay){
                return R.drawable.wi_day_sunny_1;
            }else{
                return R.drawable.wi_night_clear_1;
            }
        }else if(conditionText.compareTo("흐림") == 0){
            if (isDay){
                return R.drawable.wi_day_cloudy_1;
            }else{
                return R.drawable.wi_night_cloudy_1;
            }
        }else if(conditionText.compareTo("비") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("눈/비") == 0){
            if (isDay){
                return R.drawable.wi_day_rainmix_1;
            }else{
                return R.drawable.wi_night_rainmix_1;
            }
        }else if(conditionText.compareTo("눈") == 0){
            // This bare snow text returns ic_weather_snow_1 whatever isDay is, unlike the compound
            // snow texts above, which have day and night icons.
            return R.drawable.ic_weather_snow_1;
        }else if(conditionText.compareTo("맑음") == 0){
            if (isDay){
                return R.drawable.wi_day_sunny_1;
            }else{
                return R.drawable.wi_night_clear_1;
            }
        }else if(conditionText.compareTo("약한비단속") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("약한비계속") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("강한비단속") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("강한비계속") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("보통비계속") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("보통비단속") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("보통소나기") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("비 끝남") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("소나기 끝") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("약한소나기") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.compareTo("싸락우박") == 0){
            // The two hail texts pick wi_day_hail_1 or wi_night_hail_1 by isDay.
            if (isDay){
                return R.drawable.wi_day_hail_1;
            }else{
                return R.drawable.wi_night_hail_1;
            }
        }else if(conditionText.compareTo("우박/약") == 0){
            if (isDay){
                return R.drawable.wi_day_hail_1;
            }else{
                return R.drawable.wi_night_hail_1;
            }
        }else if(conditionText.compareTo("뇌우,우박") == 0){
            // Thunder-related texts, including the combined hail and rain ones, all map to the
            // lightning icons and not to hail or rain.
            if (isDay){
                return R.drawable.wi_day_lightning_1;
            }else{
                return R.drawable.wi_night_lightning_1;
            }
        }else if(conditionText.compareTo("뇌우") == 0){
            if (isDay){
                return R.drawable.wi_day_lightning_1;
            }else{
                return R.drawable.wi_night_lightning_1;
            }
        }else if(conditionText.compareTo("뇌우끝,비") == 0){
            if (isDay){
                return R.drawable.wi_day_lightning_1;
            }else{
                return R.drawable.wi_night_lightning_1;
            }
        }else if(conditionText.compareTo("뇌전 끝") == 0){
            if (isDay){
                return R.drawable.wi_day_lightning_1;
            }else{
                return R.drawable.wi_night_lightning_1;
            }
        }else if(conditionText.compareTo("천둥") == 0){
            if (isDay){
                return R.drawable.wi_day_lightning_1;
            }else{
                return R.drawable.wi_night_lightning_1;
            }
        }else if(conditionText.compareTo("번개") == 0){
            if (isDay){
                return R.drawable.wi_day_lightning_1;
            }else{
                return R.drawable.wi_night_lightning_1;
            }
        }
        else if(conditionText.compareTo("안개강해짐") == 0){
            // Every fog and haze text in this run returns ic_weather_foggy with no day or night
            // choice.
            return R.drawable.ic_weather_foggy;
        }
        else if(conditionText.compareTo("안개엷어짐") == 0){
            return R.drawable.ic_weather_foggy;
        }
        else if(conditionText.compareTo("안개변화무") == 0){
            return R.drawable.ic_weather_foggy;
        }
        else if(conditionText.compareTo("안개 끝") == 0){
            return R.drawable.ic_weather_foggy;
        }
        else if(conditionText.compareTo("박무") == 0){
            return R.drawable.ic_weather_foggy;
        }
        else if(conditionText.compareTo("연무") == 0){
            return R.drawable.ic_weather_foggy;
        }
        else if(conditionText.compareTo("안개비") == 0){
            return R.drawable.ic_weather_foggy;
        }
        else if(conditionText.compareTo("낮은안개") == 0){
            return R.drawable.ic_weather_foggy;
        }
        else if(conditionText.compareTo("달무리") == 0){
            // Both halo texts return ic_weather_clear, which is not the same drawable as the
            // ic_weather_clear_1 returned at the end of this method.
            return R.drawable.ic_weather_clear;
        }
        else if(conditionText.compareTo("햇무리") == 0){
            return R.drawable.ic_weather_clear;
        }
        else if(conditionText.compareTo("약한눈계속") == 0){
            // All the graded snow and sleet texts below return ic_weather_snow_1 whatever isDay
            // is.
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("약한눈단속") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("보통눈계속") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("보통눈단속") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("강한눈계속") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("싸락눈/약") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("싸락눈") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("가루눈") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("진눈깨비끝") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("약진눈깨비") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("진눈깨비약") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("눈 끝남") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("뇌우끝,눈") == 0){
            // Checked by exact text before the keyword fallbacks, so this text gets the lightning
            // icon even though it contains the snow keyword.
            if (isDay){
                return R.drawable.wi_day_lightning_1;
            }else{
                return R.drawable.wi_night_lightning_1;
            }
        }
        else if(conditionText.compareTo("폭풍") == 0){
            // The only branch that returns wi_tornado_1.
            return R.drawable.wi_tornado_1;
        }
        else if(conditionText.compareTo("소낙눈 끝") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("소낙눈/약") == 0){
            return R.drawable.ic_weather_snow_1;
        }else if(conditionText.compareTo("얼음싸라기") == 0){
            return R.drawable.ic_weather_snow_1;
        }else if(conditionText.compareTo("황사") == 0){
            // Returns ic_weather_foggy_1, a separate drawable from the ic_weather_foggy used by
            // the fog texts.
            return R.drawable.ic_weather_foggy_1;
        }else if(conditionText.compareTo("서리") == 0){
            return R.drawable.ic_weather_snow_1;
        }else if(conditionText.compareTo("결빙") == 0){
            return R.drawable.ic_weather_snow_1;
        }else if(conditionText.compareTo("채운") == 0){
            // Returns ic_weather_cloudy_1, not the wi_cloudy_1 used by the cloudy texts near the
            // top.
            return R.drawable.ic_weather_cloudy_1;
        }
        else if(conditionText.compareTo("약한이슬비") == 0){
            // Drizzle texts use the day or night rain icons, like the rain texts above.
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }
        else if(conditionText.compareTo("강진눈깨비") == 0){
            return R.drawable.ic_weather_snow_1;
        }
        else if(conditionText.compareTo("이슬비 끝") == 0){
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }
        else if(conditionText.compareTo("약한눈보라") == 0){
            return R.drawable.ic_weather_snow_1;
        }

        // unknown text: fall back to a rain or snow keyword anywhere in it
        else if(conditionText.contains("비")) {
            if (isDay){
                return R.drawable.wi_day_rain_1;
            }else{
                return R.drawable.wi_night_rain_1;
            }
        }else if(conditionText.contains("눈")){
            // Reached only when the text is unlisted and holds no rain keyword; returns
            // ic_weather_snow_1 with no day or night choice.
            return R.drawable.ic_weather_snow_1;
        }

        else{
            // Any text that matched no exact entry and neither keyword ends here and returns
            // ic_weather_clear_1.
            return R.drawable.ic_weather_clear_1;
        }

    }

    /**
     * Maps a numeric condition code to a drawable id by grouping codes with fall-through cases. It
     * has no day or night input, and any code not listed, such as 31, 33, 34 or INVALID_CONDITION,
     * returns ic_weather_clear. Example: 44 hits the 29/30/44 group and returns
     * ic_weather_partly_cloudy.
     */
    public static int getConditionIconId(int conditionCode) {
        switch (conditionCode) {
            // The largest group, 0 to 12 plus 17, 18, 35, 37 to 40, 45 and 47, all return
            // ic_weather_raining.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 17:
            case 18:
            case 35:
            case 37:
            case 38:
            case 39:
            case 40:
            case 45:
            case 47:
                return R.drawable.ic_weather_raining;
            // Codes 42 and 46 return the same snow icon as the group just below, so moving a code
            // between these two groups changes nothing.
            case 42:
            case 46:
                return R.drawable.ic_weather_snow_1;
            case 13:
            case 14:
            case 15:
            case 16:
            case 41:
            case 43:
                return R.drawable.ic_weather_snow_1;
            // Codes 19 to 22 return ic_weather_foggy.
            case 19:
            case 20:
            case 21:
            case 22:
                return R.drawable.ic_weather_foggy;
            // Codes 25 to 28 return ic_weather_cloudy.
            case 25:
            case 26:
            case 27:
            case 28:
                return R.drawable.ic_weather_cloudy;
            case 29:
            case 30:
            case 44:
                return R.drawable.ic_weather_partly_cloudy;
            // Codes 23 and 24 return ic_weather_windy, the only use of that drawable in this
            // class.
            case 23:
            case 24:
                return R.drawable.ic_weather_windy;
            // Only 32 and 36 return ic_weather_sunny; the nearby 31, 33 and 34 are not listed and
            // fall to the default.
            case 36:
            case 32:
                return R.drawable.ic_weather_sunny;
            // Also reached for negative or out-of-range codes, so this method never throws and
            // always returns a drawable id.
            default:
                return R.drawable.ic_weather_clear;
        }
    }
}
