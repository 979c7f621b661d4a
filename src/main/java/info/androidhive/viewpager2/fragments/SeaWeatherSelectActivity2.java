/*
 * Shows a map of sea forecast areas and saves the one the user picks to shared preferences. When
 * the map is ready, a placeholder marker is added first, then one labelled marker per row of data,
 * and a click listener maps a marker's id back to its row by counting from the placeholder's id.
 * Confirming the dialog writes that row's name, id and query fragment under the "Forecast"
 * preferences, sets result code 2, finishes the activity and shows an interstitial ad if one has
 * loaded. The ad is requested in onCreate, alongside the asynchronous map request.
 */
package info.androidhive.viewpager2.fragments;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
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

public class SeaWeatherSelectActivity2 extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Holds the loaded interstitial; it is set by the load callback and set back to null once the
     * ad is dismissed, fails to show or fails to load, so it is non-null only while a fresh ad is
     * ready.
     */
    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Shared static list that startDemo resets to empty and ParseURL.onPostExecute replaces with
     * parsed stations.
     */
    public static ArrayList<gisDataDTO> mArrayGisDTO;
    /**
     * Set in onMapReady; addIcon and startDemo need it non-null, so they must not run before the
     * map callback.
     */
    public GoogleMap mMap;
    /**
     * The number in the placeholder marker's id. Marker ids can keep counting across maps in the
     * process, so the area markers' ids follow this one rather than starting at "m1".
     */
    private int placeholderId;
    /**
     * One row per area: [0] marker label, [1] latitude, [2] longitude as decimal strings, [3] a
     * query-string fragment, and [4] the row's own index as a string. The click listener reads
     * rows by marker order, so inserting, removing or reordering rows changes which row a marker
     * resolves to.
     */
    public static String[][] data = {
            {"서해남부 앞바다", "35.13", "125.21", "topArea=12A30000&midArea=12A30100&btmArea=12A30100", "0"},
            {"남해서부 앞바다", "33.98", "126.50", "topArea=12B10000&midArea=12B10100&btmArea=12B10100", "1"},
            {"남해동부 앞바다", "34.66", "128.96", "topArea=12B20000&midArea=12B20100&btmArea=12B20100", "2"},
            {"동해중부 앞바다", "37.96", "129.50", "topArea=12C20000&midArea=12C20100&btmArea=12C20100", "3"},
            {"동해남부 앞바다", "36.40", "129.91", "topArea=12C10000&midArea=12C10100&btmArea=12C10100", "4"},
            {"제주도 앞바다", "32.91", "126.57", "topArea=12B30000&midArea=12B10300&btmArea=12B10300", "5"},
            {"동중국해", "32.85", "123.56", "topArea=12E00000", "6"},
            {"연해주", "41.95", "132.16", "topArea=12G00000", "7"},
            {"대화퇴", "39.40", "131.38", "topArea=12D00000", "8"},
            {"규슈서해", "35.21", "131.09", "topArea=12F00000&midArea=12F00100", "9"},
            {"규슈남해", "33.34", "128.83", "topArea=12F00000&midArea=12F00200", "10"},
            {"서해중부 앞바다", "36.86", "125.44", "topArea=12A20000", "11"},
            {"서해북부", "38.16", "124.37", "topArea=12A10000", "12"},
            {"서해중부 먼바다", "36.73", "124.04", "topArea=12A20000&midArea=12A20200", "13"},
            {"서해남부 먼바다", "34.07", "124.06", "topArea=12A30000&midArea=12A30200", "14"},
            {"동해북부", "39.20", "128.87", "topArea=12C30000", "15"},
            {"동해중부 먼바다", "38.49", "130.03", "topArea=12C20000&midArea=12C20200", "16"},
            {"동해남부 먼바다", "35.56", "130.82", "topArea=12C10000&midArea=12C10200", "17"},
            {"남해동부 먼바다", "34.69", "129.73", "topArea=12B20000&midArea=12B20200", "18"},
            {"남해서부서쪽먼바다", "33.84", "126.26", "topArea=12B10000&midArea=12B10200&btmArea=12B10201", "19"},
            {"남해서부동쪽먼바다", "33.85", "126.90", "topArea=12B10000&midArea=12B10200&btmArea=12B10202", "20"},
            {"제주도남쪽 먼바다", "32.75", "126.42", "topArea=12B30000&midArea=12B10400", "21"},
            {"동해중부 앞바다", "38.19", "129.52", "topArea=12C20000&midArea=12C20100&btmArea=12C20100", "22"},
            {"경기북부앞", "37.59", "125.96", "topArea=12A20000&midArea=12A20100&btmArea=12A20101", "23"},
            {"인천·경기남부앞", "37.19", "126.10", "topArea=12A20000&midArea=12A20100&btmArea=12A20102", "24"},
            {"충남북부앞", "36.59", "125.94", "topArea=12A20000&midArea=12A20100&btmArea=12A20103", "25"},
            {"충남남부앞", "36.24", "126.23", "topArea=12A20000&midArea=12A20100&btmArea=12A20104", "26"},
            {"강원북부앞", "38.47", "128.55", "topArea=12C20000&midArea=12C20100&btmArea=12C20103", "27"},
            {"강원중부앞", "38.08", "128.87", "topArea=12C20000&midArea=12C20100&btmArea=12C20102", "28"},
            {"강원남부앞", "37.53", "129.30", "topArea=12C20000&midArea=12C20100&btmArea=12C20101", "29"},
            {"전북북부앞", "35.79", "126.42", "topArea=12A30000&midArea=12A30100&btmArea=22A30101", "30"},
            {"전북남부앞", "35.51", "126.35", "topArea=12A30000&midArea=12A30100&btmArea=22A30102", "31"},
            {"전남북부서해앞", "35.20", "126.15", "topArea=12A30000&midArea=12A30100&btmArea=22A30103", "32"},
            {"전남중부서해앞", "34.88", "125.96", "topArea=12A30000&midArea=12A30100&btmArea=22A30104", "33"},
            {"전남동부남해앞", "34.23", "126.75", "topArea=12B10000&midArea=12B10100&btmArea=12B10102", "34"},
            {"전남남부서해앞", "34.38", "125.96", "topArea=12A30000&midArea=12A30100&btmArea=22A30105", "35"},
            {"전남서부남해앞", "34.22", "126.38", "topArea=12B10000&midArea=12B10100&btmArea=12B10101", "36"},
            {"경북북부앞", "36.95", "129.52", "topArea=12C10000&midArea=12C10100&btmArea=12C10103", "37"},
            {"경북남부앞", "36.52", "129.54", "topArea=12C10000&midArea=12C10100&btmArea=12C10102", "38"},
            {"경남중부남해앞", "34.65", "128.49", "topArea=12B20000&midArea=12B20100&btmArea=12B20102", "39"},
            {"경남서부남해앞", "34.62", "128.04", "topArea=12B20000&midArea=12B20100&btmArea=12B20101", "40"},
            {"거제시동부앞", "34.83", "128.77", "topArea=12B20000&midArea=12B20100&btmArea=12B20104", "41"},
            {"울산앞바다", "35.43", "129.42", "topArea=12C10000&midArea=12C10100&btmArea=12C10101", "42"},
            {"부산앞바다", "35.08", "129.15", "topArea=12B20000&midArea=12B20100&btmArea=12B20103", "43"},
            {"제주도북부앞", "33.53", "126.29", "topArea=12B30000&midArea=12B10300&btmArea=12B10302", "44"},
            {"제주도동부앞", "33.61", "126.79", "topArea=12B30000&midArea=12B10300&btmArea=12B10301", "45"},
            {"제주도남부앞", "33.26", "126.81", "topArea=12B30000&midArea=12B10300&btmArea=12B10303", "46"},
            {"제주도서부앞", "33.17", "126.19", "topArea=12B30000&midArea=12B10300&btmArea=12B10304", "47"}
    };
    /**
     * Does nothing when no ad has loaded yet or the previous one was already used, so callers need
     * not check.
     */
    private void showInterstitial() {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must contain a SupportMapFragment with id map, since the cast and getMapAsync
        // below rely on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
        // onMapReady is called back later, so no map work can happen in onCreate itself.
        mapFragment.getMapAsync(this);

        // The empty listener means nothing waits for SDK initialization; the ad load starts right
        // away.
        MobileAds.initialize(SeaWeatherSelectActivity2.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        loadAd();
    }

    /**
     * Requests one interstitial; the result arrives in the callbacks, and only a successful load
     * makes showInterstitial do anything.
     */
    public void loadAd() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        InterstitialAd.load(SeaWeatherSelectActivity2.this,AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Store the ad before attaching the callback so the callbacks below can
                        // clear this same field.
                        interstitialAd = ad;
                        Log.i("TAG", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                        // Clearing the field keeps showInterstitial from showing a stale ad after
                        // a failed reload.
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // This marker must be added before startDemo so that the area markers line up with data
        // rows from the id after its own. Adding any marker between them breaks the row lookup in
        // the click listener.
        placeholderId = Integer.valueOf(googleMap.addMarker(new MarkerOptions().position(new LatLng(0, 0))
                .title("Marker")).getId().replaceAll("m", ""));
        mMap = googleMap;
        // startDemo needs mMap, which is set on the line above.
        startDemo();
    }

    /**
     * Centers the camera on Korea's waters, enables controls, adds one marker per data row in row
     * order, and installs the click listener that turns a marker back into its row.
     */
    protected void startDemo() {
        mArrayGisDTO = new ArrayList<gisDataDTO>();
        // Southwest corner (33.62, 124.15) and northeast corner (39.2998, 130.5825) give a center
        // near (36.46, 127.37), shown at zoom 6.
        LatLngBounds mKorea = new LatLngBounds(new LatLng(33.6200, 124.1500), new LatLng(39.2998, 130.5825));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mKorea.getCenter(), 6.0f));
        UiSettings mUiSettings = mMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setCompassEnabled(true);

        // Markers must be added in row order with nothing else in between, because the click
        // listener takes a marker's id offset as its row index.
        for (int i = 0; i < data.length; i++){


            // Double.valueOf throws NumberFormatException on a malformed coordinate string, which
            // would stop adding the rest of the markers.
            LatLng position = new LatLng(Double.valueOf(data[i][1]), Double.valueOf(data[i][2]));
            IconGenerator iconFactory = new IconGenerator(this);
            addIcon(iconFactory, data[i][0], position);
            Log.d("TEST", data[i][0] + ": " + position.toString());
        }

        // Each dialog built here captures the clicked row's values in effectively final locals, so
        // later clicks do not change an open dialog's values.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.d("TEST",marker.getId()+": " + marker.getTitle() + ": " + marker.hashCode());
                // The placeholder marker has no row; area markers start at the id after it
                int row = Integer.valueOf(marker.getId().replaceAll("m", "")) - placeholderId - 1;
                // Returning false lets the map run its default behavior for the marker instead of
                // opening a dialog.
                if (row < 0) return false;
                String hanStation = data[row][0];
                String obsPostId = data[row][4];
                String forcastUrl = data[row][3];
                Log.d("TESTF", ""+Integer.valueOf(marker.getId().replaceAll("m", "")));

                AlertDialog.Builder alertadialog = new AlertDialog.Builder(SeaWeatherSelectActivity2.this);
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog; only the two buttons close it. The negative choice is on the neutral
                // button with a null listener, so it just dismisses.
                alertadialog.setMessage("상기 지역으로 바다예보 지역을 설정하시겠습니까?").setTitle(marker.getTitle()).setCancelable(false).setPositiveButton("예",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // All three keys go into the private "Forecast" file, and each
                                // overwrites the value from any earlier selection.
                                SharedPreferences sp = getSharedPreferences("Forecast", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("obsPostId", obsPostId);
                                editor.putString("location_han",hanStation);
                                editor.putString("forcastUrl", forcastUrl);
                                Toast.makeText(getApplicationContext(),hanStation + " 지역으로 설정하였습니다.\n 밑으로 당겨서 업데이트 해주세요.", Toast.LENGTH_SHORT).show();
                                // commit writes synchronously, so the new values are stored before
                                // setResult and finish run.
                                editor.commit();
                                // Result code 2 is what the launching screen receives when an area
                                // was chosen.
                                setResult(2);
                                finish();
                                showInterstitial();
                            }
                        }).setNeutralButton("아니요", null).show();
                // False keeps the map's default marker-click handling running alongside the
                // dialog.
                return false;
            }
        });
    }

    /**
     * The generator draws text into a bubble bitmap; its anchor is used so the bubble's pointer,
     * not the bitmap's corner, sits on the position. The title is set to the same text, which the
     * dialog uses as its heading.
     */
    private void addIcon(IconGenerator iconFactory, String text, LatLng position) {
        MarkerOptions markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text))).
                position(position).
                anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV()).
                title(text);
        mMap.addMarker(markerOptions);
    }
    /**
     * Holds one station's fields as strings exactly as read from the JSON, with no parsing or
     * validation.
     */
    private class gisDataDTO
    {
        private String obsPostName, obsPostId, oldId, obsLat, obsLon, address, doNm;

    }

    /**
     * Downloads a JSON station list off the main thread, then adds a labelled marker for each
     * station on the main thread.
     */
    private class ParseURL extends AsyncTask<String, Void, ArrayList<gisDataDTO>> {
        @Override
        protected ArrayList<gisDataDTO> doInBackground(String... strings) {
            ArrayList<gisDataDTO> arrayGisDTO = new ArrayList<gisDataDTO>();
            try {
                // ignoreContentType lets Jsoup accept a non-HTML response, and doc.text() then
                // gives the body text that is parsed as JSON.
                Document doc = Jsoup.connect("http://www.khoa.go.kr/swtc/gisDataList.do").ignoreContentType(true).get();
                JSONObject jsonObject = new JSONObject(doc.text());
                JSONArray jsonArray = jsonObject.getJSONArray("data");


                for (int i = 0; i < jsonArray.length(); i++) {
                    gisDataDTO gisData = new gisDataDTO();
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // getString throws if a key is absent, ending the loop; only doNm is optional.
                    gisData.obsPostName = obj.getString("obsPostName");
                    gisData.obsPostId = obj.getString("obsPostId");
                    gisData.oldId = obj.getString("oldId");
                    gisData.obsLat = obj.getString("obsLat");
                    gisData.obsLon = obj.getString("obsLon");
                    // A missing doNm gets a fixed placeholder label, so doNm is never null for
                    // parsed entries.
                    if (obj.has("doNm"))
                        gisData.doNm = obj.getString("doNm");
                    else
                        gisData.doNm = "정보없음";
                    Log.d("TEST", gisData + "");
                    arrayGisDTO.add(gisData);

                }

            } catch (Throwable e) {
                // Any failure, including network or JSON errors, is only logged. The list keeps
                // the entries parsed before the error, so the result can be partial or empty.
                e.printStackTrace();
            }

            // Always a non-null list, empty when nothing could be parsed.
            return arrayGisDTO;

        }

        @Override
        protected void onPostExecute(ArrayList<gisDataDTO> result) {
            super.onPostExecute(result);
            if (result != null) {
                // Replaces the shared static list, discarding whatever startDemo or an earlier run
                // had put there.
                SeaWeatherSelectActivity2.mArrayGisDTO = result;

                for (int i = 0; i < mArrayGisDTO.size(); i++) {


                    // The coordinates come from the response as strings; a non-numeric value
                    // throws here on the main thread.
                    LatLng position = new LatLng(Double.valueOf(mArrayGisDTO.get(i).obsLat), Double.valueOf(mArrayGisDTO.get(i).obsLon));
                    IconGenerator iconFactory = new IconGenerator(SeaWeatherSelectActivity2.this);
                    // addIcon uses mMap, so this must run after onMapReady has set it.
                    addIcon(iconFactory, mArrayGisDTO.get(i).obsPostName, position);
                    Log.d("TEST", mArrayGisDTO.get(i).obsPostName + ": " + position.toString());

                }
            }
        }
    }
}
