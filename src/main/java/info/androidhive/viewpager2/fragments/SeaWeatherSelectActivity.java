/*
 * Shows a map of sea forecast areas and lets the user pick one for the forecast. Once onCreate's
 * getMapAsync reports the map ready, onMapReady adds a hidden placeholder marker and startDemo
 * adds one labeled marker per data row. The click handler turns a marker id back into a row using
 * the placeholder's id. After the user confirms, it saves that row's name, id and forecast address
 * in the "Forecast" preferences, sets result 2, finishes and shows an interstitial if one has
 * loaded. ParseURL is a second marker source: it downloads a station list as JSON, fills the
 * static list and adds one marker per station.
 */
package info.androidhive.viewpager2.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import info.androidhive.viewpager2.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Implements OnMapReadyCallback so onCreate can pass itself to getMapAsync; all map work waits for
 * the onMapReady call that follows.
 */
public class SeaWeatherSelectActivity extends Activity implements OnMapReadyCallback {

    /**
     * Null until a load succeeds. The callbacks in loadAd set it back to null after the ad is
     * dismissed, fails to show or fails to load, so showInterstitial only acts on an ad that is
     * held.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in onMapReady just before startDemo; startDemo and addIcon both use it, so they can
     * only run after the map is ready.
     */
    public GoogleMap mMap;
    /**
     * The number in the placeholder marker's id. Marker ids can keep counting across maps in the
     * process, so the area markers' ids follow this one rather than starting at "m1".
     */
    private int placeholderId;
    /**
     * Being static, it is shared by every instance of this activity; startDemo replaces it with an
     * empty list and ParseURL.onPostExecute with the downloaded stations.
     */
    public static ArrayList<gisDataDTO> mArrayGisDTO;
    /**
     * Each row holds name, latitude, longitude, forecast page address and an id string, in that
     * order. In every row the id equals the row's index, 0 through 47. Coordinates are parsed with
     * Double.valueOf in startDemo, so a malformed number there throws NumberFormatException while
     * the map is set up.
     */
    public static String[][] data = {
            {"서해남부 앞바다", "35.13", "125.21","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A30000&midArea=12A30100&btmArea=12A30100","0"},
            {"남해서부 앞바다",	"33.98",	"126.50","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B10000&midArea=12B10100&btmArea=12B10100","1"},
            {"남해동부 앞바다", "34.66", "128.96","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B20000&midArea=12B20100&btmArea=12B20100","2"},
            {"동해중부 앞바다", "37.96", "129.50","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C20000&midArea=12C20100&btmArea=12C20100","3"},
            {"동해남부 앞바다", "36.40", "129.91","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C10000&midArea=12C10100&btmArea=12C10100","4"},
            {"제주도 앞바다", "32.91", "126.57","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B30000&midArea=12B10300&btmArea=12B10300","5"},
            {"동중국해", "32.85", "123.56","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12E00000","6"},
            {"연해주", "41.95", "132.16","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12G00000","7"},
            {"대화퇴", "39.40", "131.38","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12D00000","8"},
            {"규슈서해" , "35.21" , "131.09","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12F00000&midArea=12F00100","9"},
            {"규슈남해", "33.34", "128.83","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12F00000&midArea=12F00200","10"},
            {"서해중부 앞바다", "36.86", "125.44","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A20000","11"},
            {"서해북부", "38.16", "124.37","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A10000","12"},
            {"서해중부 먼바다", "36.73", "124.04","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A20000&midArea=12A20200","13"},
            {"서해남부 먼바다", "34.07", "124.06","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A30000&midArea=12A30200","14"},
            {"동해북부", "39.20", "128.87","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C30000","15"},
            {"동해중부 먼바다", "38.49", "130.03","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C20000&midArea=12C20200","16"},

            {"동해남부 먼바다", "35.56", "130.82","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C10000&midArea=12C10200","17"},
            {"남해동부 먼바다", "34.69", "129.73","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B20000&midArea=12B20200","18"},
            {"남해서부서쪽먼바다", "33.84", "126.26","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B10000&midArea=12B10200&btmArea=12B10201","19"},
            {"남해서부동쪽먼바다", "33.85", "126.90","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B10000&midArea=12B10200&btmArea=12B10202","20"},
            {"제주도남쪽 먼바다", "32.75", "126.42","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B30000&midArea=12B10400","21"},
            {"동해중부 앞바다", "38.19", "129.52","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C20000&midArea=12C20100&btmArea=12C20100","22"},
            {"경기북부앞", "37.59", "125.96","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A20000&midArea=12A20100&btmArea=12A20101","23"},
            {"인천·경기남부앞", "37.19", "126.10","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A20000&midArea=12A20100&btmArea=12A20102","24"},
            {"충남북부앞", "36.59", "125.94","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A20000&midArea=12A20100&btmArea=12A20103","25"},
            {"충남남부앞", "36.24", "126.23","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A20000&midArea=12A20100&btmArea=12A20104","26"},
            {"강원북부앞", "38.47", "128.55","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C20000&midArea=12C20100&btmArea=12C20103","27"},
            {"강원중부앞", "38.08", "128.87","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C20000&midArea=12C20100&btmArea=12C20102","28"},
            {"강원남부앞", "37.53", "129.30","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C20000&midArea=12C20100&btmArea=12C20101","29"},
            {"전북북부앞", "35.79", "126.42","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A30000&midArea=12A30100&btmArea=22A30101","30"},
            {"전북남부앞", "35.51", "126.35","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A30000&midArea=12A30100&btmArea=22A30102","31"},
            {"전남북부서해앞", "35.20", "126.15","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A30000&midArea=12A30100&btmArea=22A30103","32"},
            {"전남중부서해앞", "34.88", "125.96","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A30000&midArea=12A30100&btmArea=22A30104","33"},
            {"전남동부남해앞", "34.23", "126.75","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B10000&midArea=12B10100&btmArea=12B10102","34"},
            {"전남남부서해앞", "34.38", "125.96","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12A30000&midArea=12A30100&btmArea=22A30105","35"},
            {"전남서부남해앞", "34.22", "126.38","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B10000&midArea=12B10100&btmArea=12B10101","36"},
            {"경북북부앞", "36.95", "129.52","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C10000&midArea=12C10100&btmArea=12C10103","37"},
            {"경북남부앞", "36.52", "129.54","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C10000&midArea=12C10100&btmArea=12C10102","38"},
            {"경남중부남해앞", "34.65", "128.49","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B20000&midArea=12B20100&btmArea=12B20102","39"},
            {"경남서부남해앞", "34.62", "128.04","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B20000&midArea=12B20100&btmArea=12B20101","40"},
            {"거제시동부앞", "34.83", "128.77","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B20000&midArea=12B20100&btmArea=12B20104","41"},
            {"울산앞바다", "35.43", "129.42","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12C10000&midArea=12C10100&btmArea=12C10101","42"},
            {"부산앞바다", "35.08", "129.15","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B20000&midArea=12B20100&btmArea=12B20103","43"},
            {"제주도북부앞", "33.53", "126.29","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B30000&midArea=12B10300&btmArea=12B10302","44"},
            {"제주도동부앞", "33.61", "126.79","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B30000&midArea=12B10300&btmArea=12B10301","45"},
            {"제주도남부앞", "33.26", "126.81","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B30000&midArea=12B10300&btmArea=12B10303","46"},
            {"제주도서부앞", "33.17", "126.19","http://www.weather.go.kr/mini/marine/marine_daily.jsp?topArea=12B30000&midArea=12B10300&btmArea=12B10304","47"},
    };

    /**
     * Does nothing when no ad is held, for example before loading finishes or after a failed load.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * All fields are kept as the strings read from the JSON; ParseURL sets every field except
     * address.
     */
    private class gisDataDTO{
        private String address;
        private String obsLon;
        private String obsLat;
        private String doNm;
        private String obsPostName;
        private String obsPostId;
        private String oldId;
    }

    /**
     * The download runs in doInBackground on a worker thread, and onPostExecute then adds the
     * markers on the main thread, where map calls belong.
     */
    private class ParseURL extends AsyncTask<String, Void, ArrayList<gisDataDTO>> {
        @Override
        protected ArrayList<gisDataDTO> doInBackground(String... strings) {
            // This local list hides the static field of the same name. It is returned even when
            // reading stops on an error, holding the stations read before it, possibly none.
            ArrayList<gisDataDTO> mArrayGisDTO = new ArrayList<>();
            try{
                String url = "http://www.khoa.go.kr/swtc/gisDataList.do";
                // ignoreContentType lets Jsoup accept a response that is not HTML; doc.text() then
                // yields the body text that JSONObject parses.
                Document doc = Jsoup.connect(url).ignoreContentType(true).get();
                JSONObject jsonObject = new JSONObject(doc.text());
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for(int i = 0; i<jsonArray.length(); i++){
                    gisDataDTO mGisDTO = new gisDataDTO();
                    JSONObject data = jsonArray.getJSONObject(i);
                    // getString throws JSONException when a key is missing, which ends the loop
                    // through the catch below. Only doNm is optional, and a fixed fallback text
                    // stands in when it is absent.
                    mGisDTO.obsPostName = data.getString("obsPostName");
                    mGisDTO.obsPostId = data.getString("obsPostId");
                    mGisDTO.oldId = data.getString("oldId");
                    mGisDTO.obsLat = data.getString("obsLat");
                    mGisDTO.obsLon = data.getString("obsLon");
                    if(data.has("doNm")) {
                        mGisDTO.doNm = data.getString("doNm");
                    }else{
                        mGisDTO.doNm = "정보없음";
                    }
                    Log.d("TEST", ""+mGisDTO);
                    mArrayGisDTO.add(mGisDTO);
                }
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }
            return mArrayGisDTO;
        }


        @Override
        protected void onPostExecute(ArrayList<gisDataDTO> ResultGisDTO) {
            super.onPostExecute(ResultGisDTO);
            // doInBackground always returns a list, possibly empty, so this check passes whenever
            // onPostExecute runs; each station then gets a labeled marker through the same addIcon
            // the fixed areas use.
            if(ResultGisDTO != null){
                mArrayGisDTO = ResultGisDTO;
             for(int i = 0; i< mArrayGisDTO.size(); i++){

                        // The coordinates arrive as strings, so Double.valueOf throws
                        // NumberFormatException here, on the main thread, if one is not numeric.
                        LatLng mLatLng = new LatLng(Double.valueOf(mArrayGisDTO.get(i).obsLat), Double.valueOf(mArrayGisDTO.get(i).obsLon));
                        IconGenerator iconFactory = new IconGenerator(SeaWeatherSelectActivity.this);
                        addIcon(iconFactory, mArrayGisDTO.get(i).obsPostName, mLatLng);
                        Log.d("TEST", mArrayGisDTO.get(i).obsPostName +": "+mLatLng.toString());
                    }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.map);
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync returns at once; onMapReady is called later, once the map is available, and
        // every marker and camera step waits for it.
        mapFragment.getMapAsync(this);
        // The listener ignores the status, and loadAd runs right away without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadAd();
    }

    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    /**
     * Requests a single interstitial; nothing here loads another once that one has been used or
     * has failed.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Qualified with the outer class because the callback parameter of the same name
                // hides the field.
                SeaWeatherSelectActivity.this.interstitialAd = interstitialAd;
                Log.i("TAG", "onAdLoaded");
                // Clearing the field on dismissal or a failed show means a used ad is not shown a
                // second time.
                interstitialAd.setFullScreenContentCallback(
                        new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                SeaWeatherSelectActivity.this.interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                SeaWeatherSelectActivity.this.interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                // No parameter hides the field in this method, so the plain name refers to the
                // activity's field.
                interstitialAd = null;
            }
        });
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // This marker must be the first one added, before startDemo(). The click handler subtracts
        // its id number and one from each marker's numeric id to find its row in data. Removing or
        // reordering this call shifts every lookup by one row.
        placeholderId = Integer.valueOf(googleMap.addMarker(new MarkerOptions().position(new LatLng(0,0)).title("Marker")).getId().replaceAll("m", ""));
        // Must be set before startDemo, which moves the camera and adds markers through mMap.
        mMap = googleMap;
        startDemo();
    }
    /**
     * Resets the static station list, frames the map, adds the area markers and then installs the
     * click handler that maps a marker back to its row.
     */
    protected void startDemo() {
        mArrayGisDTO = new ArrayList<gisDataDTO>();
        // The bounds only supply a center point. The camera goes to that center at zoom 6 rather
        // than fitting the bounds. The center is about (36.46, 127.37): (33.62 + 39.2998) / 2 and
        // (124.15 + 130.5825) / 2.
        LatLngBounds mapBounds = new LatLngBounds(
                new LatLng(33.62, 124.15), new LatLng(39.2998, 130.5825));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapBounds.getCenter(), 6f));

        UiSettings mapSettings;
        mapSettings = mMap.getUiSettings();
        mapSettings.setZoomControlsEnabled(true);
        mapSettings.setCompassEnabled(true);

        // Each row adds exactly one marker, so row i gets the id i + 1 numbers after the
        // placeholder's. For example, row 0 becomes "m1" when the placeholder is "m0".
        for(int i = 0;i<data.length ;i++){
            LatLng mLatLng = new LatLng(Double.valueOf(data[i][1]), Double.valueOf(data[i][2]));
            IconGenerator iconFactory = new IconGenerator(this);
            // Each addIcon call adds exactly one marker, which keeps marker ids in step with row
            // indexes.
            addIcon(iconFactory, data[i][0], mLatLng);
            Log.d("TEST", data[i][0] +": "+mLatLng.toString());
        }
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.d("TEST", marker.getId() +": "+marker.getTitle()+": "+marker.hashCode());
                // Marker ids count on from the placeholder marker, which has no row, so data rows start
                // at the id after it.
                final int row = Integer.valueOf(marker.getId().replaceAll("m", "")) - placeholderId - 1;
                // A negative row means the placeholder itself was tapped; returning false leaves
                // the map's default marker behavior in place.
                if (row < 0) return false;
                final String locationName = data[row][0];
                // Example: with placeholder "m0", id "m5" becomes 5, then row 4, giving location
                // "동해남부 앞바다" and obsPostId "4". An id that is not "m" plus digits makes
                // Integer.valueOf throw NumberFormatException.
                final String obsPostId= data[row][4];
                final String forcastUrl= data[row][3];
                Log.d("TESTF", ""+ Integer.valueOf(marker.getId().replaceAll("m", "")));
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, so only its two buttons close it; the neutral button has no listener and
                // just dismisses it.
                new AlertDialog.Builder(SeaWeatherSelectActivity.this)
                        .setMessage("상기 지역으로 바다예보 지역을 설정하시겠습니까?")
                        .setTitle(marker.getTitle())
                        .setCancelable(false)
                        .setPositiveButton("예",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Stores the chosen row's id, name and forecast address
                                        // under these three keys. commit writes them
                                        // synchronously, before the activity finishes.
                                        SharedPreferences forecast = getSharedPreferences("Forecast", MODE_PRIVATE);
                                        SharedPreferences.Editor forecast_Edit = forecast.edit();
                                        forecast_Edit.putString("obsPostId", obsPostId);
                                        forecast_Edit.putString("location_han", locationName);
                                        forecast_Edit.putString("forcastUrl", forcastUrl);
                                        Toast.makeText(SeaWeatherSelectActivity.this, locationName +" 지역으로 설정하였습니다.\n 밑으로 당겨서 업데이트 해주세요.", Toast.LENGTH_SHORT).show();
                                        forecast_Edit.commit();
                                        // This is the only path that sets a result code; if the
                                        // user never confirms an area, no result is set here.
                                        setResult(2);
                                        finish();
                                        showInterstitial();
                                    }
                                }
                        )
                        .setNeutralButton("아니요", null)
                        .show();
                // Returning false keeps the default behavior, so the map also centers on the
                // marker and opens its title window behind the dialog.
                return false;
            }
        });

    }
    /**
     * Draws the text into a bubble bitmap and anchors it with the generator's anchor values, so
     * the bubble's point sits on the position. The title is the same text, and the click dialog
     * reads it back as its title. Each call adds one marker, which advances the marker id count by
     * one.
     */
    private void addIcon(IconGenerator iconFactory, String text, LatLng position) {
        MarkerOptions markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text))).
                position(position).
                anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV())
                .title(text);

        mMap.addMarker(markerOptions);
    }

}
