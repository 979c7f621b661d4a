/*
 * Shows a map of sea forecast areas and lets the user pick one, saving the choice for whoever
 * started this activity. onCreate asks for the map asynchronously and starts loading an
 * interstitial ad. When the map is ready, onMapReady records the id number of a placeholder
 * marker, and startDemo adds one labelled marker per row of the data table. Tapping a marker turns
 * its id back into a row index and asks for confirmation; on yes, the row's name, forecast query
 * and id go into the "Forecast" preferences, result code 2 is set and the ad is shown if loaded.
 * ParseURL is a second path that downloads station records as JSON and adds a marker for each.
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

public class SeaWeatherSelectActivity3 extends Activity
        implements  OnMapReadyCallback {
    /**
     * Ad unit passed to InterstitialAd.load in loadAd; every load request uses this one id.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Holds the loaded ad between onAdLoaded and display. It is null before loading finishes,
     * after a load failure, and after the ad is dismissed or fails to show, so showInterstitial
     * displays each loaded ad at most once.
     */
    private InterstitialAd interstitialAd;

    /**
     * Set in onMapReady before startDemo runs; startDemo, addIcon and the click listener all rely
     * on it being non-null.
     */
    public GoogleMap mMap;
    /**
     * The number in the placeholder marker's id. Marker ids can keep counting across maps in the
     * process, so the area markers' ids follow this one rather than starting at "m1".
     */
    private int placeholderId;
    /**
     * One station record filled from the JSON in ParseURL.doInBackground. Coordinates stay as
     * strings and are converted with Double.valueOf only when markers are placed.
     */
    private class gisDataDTO {
        private String obsPostId;
        private String obsPostName;
        private String doNm;
        private String oldId;
        private String address;
        private String obsLon;
        private String obsLat;

    }

    /**
     * Static, so it is shared by every instance of the activity. startDemo resets it to an empty
     * list, and ParseURL.onPostExecute replaces it with the downloaded records.
     */
    public static ArrayList<gisDataDTO> mArrayGisDTO;

    // 지역명, 위도, 경도, 바다예보 조회 파라미터, obsPostId
    public static String[][] data =
            {{"서해중부앞바다",	"36.86",	"125.44", "topArea=12A20000&midArea=12A20100&btmArea=12A20100&unit=m%2Fs", "0"},
                    {"인천ㆍ경기북부앞바다",	"37.59",	"125.96", "topArea=12A20000&midArea=12A20100&btmArea=12A20101&unit=m%2Fs", "1"},
                    {"인천ㆍ경기남부앞바다",	"37.19",	"126.10", "topArea=12A20000&midArea=12A20100&btmArea=12A20102&unit=m%2Fs", "2"},
                    {"충남북부앞바다",	"36.59",	"125.94", "topArea=12A20000&midArea=12A20100&btmArea=12A20103&unit=m%2Fs", "3"},
                    {"충남남부앞바다",	"36.24",	"126.23", "topArea=12A20000&midArea=12A20100&btmArea=12A20104&unit=m%2Fs", "4"},
                    {"서해중부 안쪽먼바다",	"36.21",	"125.76", "topArea=12A20000&midArea=12A20200&btmArea=12A20210&unit=m%2Fs", "5"},
                    {"서해중부 바깥먼바다",	"36.09",	"125.23", "topArea=12A20000&midArea=12A20200&btmArea=12A20220&unit=m%2Fs", "6"},
                    {"서해남부앞바다",	"35.13",	"125.21", "topArea=12A30000&midArea=12A30100&btmArea=12A30100&unit=m%2Fs", "7"},
                    {"전북북부앞바다",	"35.79",	"126.42", "topArea=12A30000&midArea=12A30100&btmArea=22A30101&unit=m%2Fs", "8"},
                    {"전북남부앞바다",	"35.51",	"126.35", "topArea=12A30000&midArea=12A30100&btmArea=22A30102&unit=m%2Fs", "9"},
                    {"전남북부서해앞바다",	"35.20",	"126.15", "topArea=12A30000&midArea=12A30100&btmArea=22A30103&unit=m%2Fs", "10"},
                    {"전남중부서해앞바다",	"34.88",	"125.96", "topArea=12A30000&midArea=12A30100&btmArea=22A30104&unit=m%2Fs", "11"},
                    {"전남남부서해앞바다",	"34.38",	"125.96", "topArea=12A30000&midArea=12A30100&btmArea=22A30105&unit=m%2Fs", "12"},
                    {"서해남부북쪽안쪽먼바다",	"35.75",	"125.66", "topArea=12A30000&midArea=12A30200&btmArea=12A30211&unit=m%2Fs", "13"},
                    {"서해남부북쪽바깥먼바다",	"35.94",	"124.64", "topArea=12A30000&midArea=12A30200&btmArea=12A30221&unit=m%2Fs", "14"},
                    {"서해남부남쪽안쪽먼바다",	"34.16",	"124.79", "topArea=12A30000&midArea=12A30200&btmArea=12A30212&unit=m%2Fs", "15"},
                    {"서해남부남쪽바깥먼바다",	"33.97",	"124.32", "topArea=12A30000&midArea=12A30200&btmArea=12A30222&unit=m%2Fs", "16"},
                    {"남해서부앞바다",	"33.98",	"126.50", "topArea=12B10000&midArea=12B10100&btmArea=12B10100&unit=m%2Fs", "17"},
                    {"전남서부남해앞바다",	"34.22",	"126.38", "topArea=12B10000&midArea=12B10100&btmArea=12B10101&unit=m%2Fs", "18"},
                    {"전남동부남해앞바다",	"34.23",	"126.75", "topArea=12B10000&midArea=12B10100&btmArea=12B10102&unit=m%2Fs", "19"},
                    {"남해서부서쪽먼바다",	"33.84",	"126.26", "topArea=12B10000&midArea=12B10200&btmArea=12B10201&unit=m%2Fs", "20"},
                    {"남해서부동쪽먼바다",	"33.85",	"126.90", "topArea=12B10000&midArea=12B10200&btmArea=12B10202&unit=m%2Fs", "21"},
                    {"남해동부앞바다",	"34.66",	"128.96", "topArea=12B20000&midArea=12B20100&btmArea=12B20100&unit=m%2Fs", "22"},
                    {"경남서부남해앞바다",	"34.62",	"128.04", "topArea=12B20000&midArea=12B20100&btmArea=12B20101&unit=m%2Fs", "23"},
                    {"경남중부남해앞바다",	"34.65",	"128.49", "topArea=12B20000&midArea=12B20100&btmArea=12B20102&unit=m%2Fs", "24"},
                    {"부산앞바다",	"35.08",	"129.15", "topArea=12B20000&midArea=12B20100&btmArea=12B20103&unit=m%2Fs", "25"},
                    {"거제시동부앞바다",	"34.83",	"128.77", "topArea=12B20000&midArea=12B20100&btmArea=12B20104&unit=m%2Fs", "26"},
                    {"남해동부안쪽먼바다",	"34.27",	"128.73", "topArea=12B20000&midArea=12B20200&btmArea=12B20210&unit=m%2Fs", "27"},
                    {"남해동부바깥먼바다",	"34.07",	"129.45", "topArea=12B20000&midArea=12B20200&btmArea=12B20220&unit=m%2Fs", "28"},
                    {"제주도앞바다",	"32.91",	"126.57", "topArea=12B30000&midArea=12B10300&btmArea=12B10300&unit=m%2Fs", "29"},
                    {"제주도북부앞바다",	"33.53",	"126.29", "topArea=12B30000&midArea=12B10300&btmArea=12B10302&unit=m%2Fs", "30"},
                    {"제주도동부앞바다",	"33.61",	"126.79", "topArea=12B30000&midArea=12B10300&btmArea=12B10301&unit=m%2Fs", "31"},
                    {"제주도남부앞바다",	"33.26",	"126.81", "topArea=12B30000&midArea=12B10300&btmArea=12B10303&unit=m%2Fs", "32"},
                    {"제주도서부앞바다",	"33.17",	"126.19", "topArea=12B30000&midArea=12B10300&btmArea=12B10304&unit=m%2Fs", "33"},
                    {"제주도남서쪽안쪽먼바다",	"32.99",	"125.80", "topArea=12B30000&midArea=12B10400&btmArea=12B10411&unit=m%2Fs", "34"},
                    {"제주도남동쪽안쪽먼바다",	"33.02",	"127.38", "topArea=12B30000&midArea=12B10400&btmArea=12B10412&unit=m%2Fs", "35"},
                    {"제주도남쪽바깥먼바다",	"32.75",	"126.42", "topArea=12B30000&midArea=12B10400&btmArea=12B10420&unit=m%2Fs", "36"},
                    {"동해남부앞바다",	"36.40",	"129.91", "topArea=12C10000&midArea=12C10100&btmArea=12C10100&unit=m%2Fs", "37"},
                    {"울산앞바다",	"35.43",	"129.42", "topArea=12C10000&midArea=12C10100&btmArea=12C10101&unit=m%2Fs", "38"},
                    {"경북남부앞바다",	"36.52",	"129.54", "topArea=12C10000&midArea=12C10100&btmArea=12C10102&unit=m%2Fs", "39"},
                    {"경북북부앞바다",	"36.95",	"129.52", "topArea=12C10000&midArea=12C10100&btmArea=12C10103&unit=m%2Fs", "40"},
                    {"동해남부남쪽안쪽먼바다",	"35.46",	"130.04", "topArea=12C10000&midArea=12C10200&btmArea=12C10211&unit=m%2Fs", "41"},
                    {"동해남부남쪽바깥먼바다",	"35.49",	"130.73", "topArea=12C10000&midArea=12C10200&btmArea=12C10221&unit=m%2Fs", "42"},
                    {"동해남부북쪽안쪽먼바다",	"36.75",	"130.21", "topArea=12C10000&midArea=12C10200&btmArea=12C10212&unit=m%2Fs", "43"},
                    {"동해남부북쪽바깥먼바다",	"36.78",	"130.79", "topArea=12C10000&midArea=12C10200&btmArea=12C10222&unit=m%2Fs", "44"},
                    {"동해중부앞바다",	"38.19",	"129.52", "topArea=12C20000&midArea=12C20100&btmArea=12C20100&unit=m%2Fs", "45"},
                    {"강원남부앞바다",	"37.53",	"129.30", "topArea=12C20000&midArea=12C20100&btmArea=12C20101&unit=m%2Fs", "46"},
                    {"강원중부앞바다",	"38.08",	"128.87", "topArea=12C20000&midArea=12C20100&btmArea=12C20102&unit=m%2Fs", "47"},
                    {"강원북부앞바다",	"38.47",	"128.55", "topArea=12C20000&midArea=12C20100&btmArea=12C20103&unit=m%2Fs", "48"},
                    {"동해중부안쪽먼바다",	"38.11",	"130.93", "topArea=12C20000&midArea=12C20200&btmArea=12C20210&unit=m%2Fs", "49"},
                    {"동해중부바깥먼바다",	"38.34",	"132.07", "topArea=12C20000&midArea=12C20200&btmArea=12C20220&unit=m%2Fs", "50"},
                    {"동해북부앞바다",	"38.89",	"128.27", "topArea=12C30000&midArea=12C30100&btmArea=12C30100&unit=m%2Fs", "51"},
                    {"동해북부 먼바다",	"38.98",	"129.55", "topArea=12C30000&midArea=12C30200&btmArea=&unit=m%2Fs", "52"},
                    {"서해북부앞바다",	"39.32",	"125.14", "topArea=12A10000&midArea=12A10100&btmArea=12A10100&unit=m%2Fs", "53"},
                    {"서해북부 먼바다",	"38.15",	"123.77", "topArea=12A10000&midArea=12A10200&btmArea=&unit=m%2Fs", "54"},
                    {"대화퇴",	"39.40",	"131.38", "topArea=12D00000&midArea=&btmArea=&unit=m%2Fs", "55"},
                    {"동중국해",	"32.85",	"123.56", "topArea=12E00000&midArea=&btmArea=&unit=m%2Fs", "56"},
                    {"연해주",	"41.95",	"132.16", "topArea=12G00000&midArea=&btmArea=&unit=m%2Fs", "57"},
                    {"규슈서해",	"35.21",	"131.09", "topArea=12F00000&midArea=12F00100&btmArea=&unit=m%2Fs", "58"},
                    {"규슈남해",	"33.34",	"128.83", "topArea=12F00000&midArea=12F00200&btmArea=&unit=m%2Fs", "59"}


            };

    /**
     * Called from the confirm button after finish(); it does nothing unless an ad has finished
     * loading and has not been shown yet.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the map fragment can be found by its id below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // The map is not ready yet at this point; the callback to onMapReady is where markers are
        // placed.
        mapFragment.getMapAsync(this);


        // The completion listener is empty, and loadAd is called right after without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadAd();


    }



    /**
     * Loads one interstitial. Success stores it in interstitialAd and attaches the full-screen
     * callbacks; failure logs the message and leaves the field null, so showInterstitial then does
     * nothing.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives later through the callback, so the ad may still be missing if the
        // user confirms a choice quickly.
        InterstitialAd.load(this,AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
                // These callbacks clear the reference after the ad closes or fails to show, so the
                // same ad object is never shown twice.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("TAG", loadAdError.getMessage());
                // Keeps the field null so showInterstitial skips the ad.
                interstitialAd = null;
            }
        });
    }


    @Override
    public void onMapReady(GoogleMap map) {
        // Adds a throwaway marker at (0, 0) only to learn the current marker counter. Its id has
        // the letter m removed before parsing, so an id of "m7" gives 7. The area markers added
        // next are then m8, m9 and so on.
        placeholderId = Integer.valueOf(map.addMarker(new MarkerOptions()
                .position(new LatLng(0, 0))
                .title("Marker")).getId().replaceAll("m", ""));

        // The map is stored before startDemo because startDemo and addIcon use mMap rather than
        // the parameter.
        mMap = map;
        startDemo();
    }

    /**
     * Sets up the camera and controls, adds one marker per data row in table order, and installs
     * the click handler. Because the marker ids are assigned in the same order, marker order and
     * row order must stay in step.
     */
    protected void startDemo() {
        // Replaces any earlier station list with an empty one; only ParseURL fills it again.
        mArrayGisDTO = new ArrayList<>();
        LatLng sw, ne;
        // The center of these corners is about (36.46, 127.37): latitude (33.62 + 39.2998) / 2 and
        // longitude (124.15 + 130.5825) / 2. The camera is moved there at zoom 6.
        sw = new LatLng(33.6200,124.1500);
        ne = new LatLng(39.2998,130.5825);
        LatLngBounds mapBounds = new LatLngBounds(sw, ne);

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapBounds.getCenter(),6));
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setCompassEnabled(true);

        LatLng position;
        for(int i=0;i<data.length;i++){
            // Columns 1 and 2 hold latitude and longitude as text. A malformed value would throw
            // NumberFormatException here and stop adding the remaining markers.
            position = new LatLng(Double.valueOf(data[i][1]), Double.valueOf(data[i][2]));
            // A new generator for each marker, so each label bitmap is made from the generator's
            // default style.
            IconGenerator iconFactory = new IconGenerator(this);

            // Markers are added in the same order as the rows. This order is what lets the click
            // handler map the N-th marker after the placeholder back to data[N - 1].
            addIcon(iconFactory, data[i][0], position);
            Log.d("TEST", data[i][0] + ": " + position.toString());
        }

        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override public boolean onMarkerClick(Marker marker) {
                Log.d("TEST", marker.getId()+ ": " + marker.getTitle() + ": " + marker.hashCode());
                // the placeholder added in onMapReady has no row; the N-th marker after it maps to data[N - 1]
                final int row = Integer.valueOf(marker.getId().replaceAll("m", "")) - placeholderId - 1;
                // A negative row means the placeholder itself was tapped. Returning false lets the
                // map run its default marker behavior with no dialog.
                if (row < 0) return false;
                // These values are copied into finals so the dialog's button listener can still
                // use them after this method returns.
                final String hanStation = data[row][0];
                final String obsPostId = data[row][4];
                final String forcastUrl = data[row][3];
                Log.d("TESTF", "" + Integer.valueOf(marker.getId().replaceAll("m", "")));

                // Not cancelable, so the dialog only closes through its yes or no button. The
                // marker title, which addIcon set to the area name, is used as the dialog title.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(SeaWeatherSelectActivity3.this)
                        .setMessage("상기 지역으로 바다예보 지역을 설정하시겠습니까?")
                        .setTitle(marker.getTitle())
                        .setCancelable(false)
                        .setPositiveButton("예", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                SharedPreferences mPref;
                                SharedPreferences.Editor ed;

                                // The keys below are read back under these exact names elsewhere,
                                // so renaming one means changing its readers too.
                                mPref = SeaWeatherSelectActivity3.this.getSharedPreferences("Forecast", MODE_PRIVATE);
                                ed = mPref.edit();

                                ed.putString("obsPostId", obsPostId);
                                ed.putString("location_han", hanStation);
                                ed.putString("forcastUrl", forcastUrl);

                                Toast.makeText(SeaWeatherSelectActivity3.this, hanStation + " 지역으로 설정하였습니다.\n 밑으로 당겨서 업데이트 해주세요.",
                                        Toast.LENGTH_SHORT).show();
                                // commit writes synchronously, so the values are saved before the
                                // activity finishes.
                                ed.commit();

                                // Result code 2 tells the calling activity that a new area was
                                // saved.
                                SeaWeatherSelectActivity3.this.setResult(2);
                                SeaWeatherSelectActivity3.this.finish();
                                showInterstitial();

                            }
                        })


                        .setNeutralButton("아니요", null);
                mBuilder.show();
                // Returning false lets the map also do its default tap handling, which moves the
                // camera to the marker and opens its info window.
                return false;
            }
        });
    }
    /**
     * Draws the text into a bubble bitmap and anchors the marker at the generator's anchor point,
     * so the bubble's tip sits on the given position. The text is also used as the title, which
     * the click handler shows.
     */
    private void addIcon(IconGenerator iconFactory, String text, LatLng position) {
        MarkerOptions markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text))).
                position(position).
                anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV()).title(text);
        mMap.addMarker(markerOptions);
    }

    /**
     * AsyncTask to download and parse the station list JSON.
     */
    private class ParseURL extends AsyncTask<String, Void, ArrayList<gisDataDTO>> {

        /**
         * Runs off the main thread. Any failure, whether network, JSON or a missing key, is
         * caught, and the method returns whatever records were added before the error, possibly
         * none.
         */
        @Override
        protected ArrayList<gisDataDTO> doInBackground(String... params) {
            ArrayList<gisDataDTO> arrayGisDTO = new ArrayList<>();

            try {
                Document doc = Jsoup
                        .connect("http://www.khoa.go.kr/swtc/gisDataList.do")
                        .ignoreContentType(true).get();
                JSONObject mJsonObject = new JSONObject(doc.text());
                // The station records are expected in a "data" array at the top level of the
                // response.
                JSONArray mJsonArray = mJsonObject.getJSONArray("data");

                for(int i=0;i<mJsonArray.length();i++){
                    gisDataDTO dto = new gisDataDTO();

                    JSONObject object = mJsonArray.getJSONObject(i);
                    // The keys obsPostName, obsPostId, oldId, obsLat and obsLon are required.
                    // getString throws if one is missing, which ends the loop through the catch
                    // below.
                    dto.obsPostName = object.getString("obsPostName");//obsPostName
                    dto.obsPostId = object.getString("obsPostId");//obsPostId
                    dto.oldId = object.getString("oldId");//oldId

                    dto.obsLat = object.getString("obsLat");//obsLat
                    dto.obsLon = object.getString("obsLon");//obsLon
                    // doNm is optional; when it is absent a fixed placeholder text is stored
                    // instead.
                    if(object.has("doNm"))
                        dto.doNm = object.getString("doNm");//doNm
                    else
                        dto.doNm = "정보없음";//doNm

                    Log.d("TEST", dto + "");
                    arrayGisDTO.add(dto);
                }

            } catch (Throwable t) {
                t.printStackTrace();
            }

            return arrayGisDTO;
        }

        /**
         * Stores the parsed stations and adds a marker for each of them.
         */
        @Override
        protected void onPostExecute(ArrayList<gisDataDTO> result) {
            // Runs on the main thread, where it is safe to add map markers.
            super.onPostExecute(result);

            if (result != null) {
                // Replaces the shared list with the downloaded records before markers are drawn
                // from it.
                mArrayGisDTO = result;
                for(int i=0;i<mArrayGisDTO.size();i++){
                    // Coordinates are parsed here with Double.valueOf. A malformed latitude or
                    // longitude throws NumberFormatException on the main thread.
                    LatLng position = new LatLng(Double.valueOf(mArrayGisDTO.get(i).obsLat), Double.valueOf(mArrayGisDTO.get(i).obsLon));
                    IconGenerator iconFactory = new IconGenerator(SeaWeatherSelectActivity3.this);

                    // The marker is labelled and titled with the station name, through the same
                    // addIcon used for the area markers.
                    addIcon(iconFactory, mArrayGisDTO.get(i).obsPostName, position);
                    Log.d("TEST", mArrayGisDTO.get(i).obsPostName+ ": " + position.toString());
                }


            }
        }
    }



}
