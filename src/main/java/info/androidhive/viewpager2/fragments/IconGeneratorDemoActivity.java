/*
 * Shows a Google Map of tide stations downloaded as JSON, lets the user pick one, and hands the
 * pick back to the caller through SharedPreferences and result code 1. onCreate requests the map
 * and starts loading an interstitial ad. onMapReady adds a placeholder marker, and startDemo then
 * centres the camera, starts the ParseURL download and installs the marker click handler. ParseURL
 * fills the shared static station list off the UI thread, then adds one labelled marker per
 * station in list order; the click handler relies on that order to map a marker id back to a list
 * entry.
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

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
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

public class IconGeneratorDemoActivity extends Activity
        implements OnMapReadyCallback{
    private static final String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Shows the ad only while one is loaded and not yet dismissed or failed, since the callbacks
     * null the field in those cases; otherwise it does nothing.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady, and everything that touches mMap runs from there.
        mapFragment.getMapAsync(this);
        MobileAds.initialize(this , initializationStatus -> { });

        // The ad loads in parallel with the map, so it may not be ready by the time a station is
        // chosen.
        loadAd();
    }
    public GoogleMap mMap;
    /**
     * The number in the placeholder marker's id. Marker ids can keep counting across maps in the
     * process, so the station markers' ids follow this one rather than starting at "m1".
     */
    private int placeholderId;
    public void loadAd() {
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The field is set only on a successful load and cleared again when the ad
                        // is dismissed or fails to show, so each loaded ad is shown at most once.
                        interstitialAd = ad;
                        Log.i("TAG", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }


    @Override
    public void onMapReady(GoogleMap map) {
        // A marker at (0,0) is added first, and the number left in its id after removing every "m"
        // is kept; an id of "m12" stores 12.
        placeholderId = Integer.valueOf(map.addMarker(new MarkerOptions()
                .position(new LatLng(0, 0)).title("Marker")).getId().replaceAll("m", ""));
        mMap = map;
        // startDemo needs mMap, so it runs only after the map is stored.
        startDemo();
    }

    /**
     * Station list shared with the click handler; it is empty until ParseURL finishes, then
     * replaced by the downloaded list, whose order is the order the markers are added.
     */
    public static ArrayList<gisDataDTO> mArrayGisDTO;

    protected void startDemo() {
        mArrayGisDTO = new ArrayList<gisDataDTO>();
        // Only the centre of these corners is used, the midpoint of each coordinate pair, about
        // (36.4599, 127.3663), shown at zoom 6.
        LatLngBounds geoBounds = new LatLngBounds(
                new LatLng(33.6200, 124.1500), new LatLng(39.2998, 130.5825));

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(geoBounds.getCenter(), 6.0f));

        UiSettings mUiSettings = mMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setCompassEnabled(true);
        //관측소 정보 가져오기
        new ParseURL().execute("");

        // The download just started runs in the background, so this handler is in place before any
        // station marker exists; until then only the placeholder can be clicked.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            public boolean onMarkerClick(final Marker marker) {
                Log.d("TEST", marker.getId()+": "+marker.getTitle()+ ": "+marker.hashCode());
                // The number in the marker id, less the placeholder's and one, is used as the list
                // index. The (0,0) marker from onMapReady comes first and has no station; station
                // markers follow in list order.
                int index = Integer.valueOf(marker.getId().replaceAll("m", "")) - placeholderId - 1;
                // A negative index means the placeholder: with placeholder "m12", clicking it
                // gives 12 - 12 - 1 = -1 and no dialog opens, while the first station marker "m13"
                // gives index 0.
                if (index < 0) return false;
                String obsPostName = mArrayGisDTO.get(index).obsPostName;
                String obsPostId = mArrayGisDTO.get(index).obsPostId;
                AlertDialog.Builder builder = new AlertDialog.Builder(IconGeneratorDemoActivity.this);
                builder.setMessage("상기 지역으로 물때표 지역을 설정하시겠습니까?")
                        .setTitle(marker.getTitle())
                        .setCancelable(false)
                        .setPositiveButton("예",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        // These "Tide" keys are the ones FragmentViewPagerActivity
                                        // reads back when it receives result code 1.
                                        SharedPreferences.Editor editor =
                                                getSharedPreferences("Tide",
                                                MODE_PRIVATE).edit();

                                        editor.putString("obsPostId", obsPostId);
                                        editor.putString("location_han",obsPostName);

                                        // 토스트 메시지 보여주기
                                        Toast.makeText(getApplicationContext(),
                                                obsPostName
                                                        + " 지역으로 설정하였습니다." +
                                                        "\n 밑으로 당겨서 업데이트해주세요.",
                                                Toast.LENGTH_SHORT).show();

                                        // commit writes synchronously, so the station is stored
                                        // before the result is set and the activity finishes.
                                        editor.commit();

                                        // Result code 1 reaches the caller's onActivityResult once
                                        // this activity finishes.
                                        setResult(1);
                                        finish();

                                        // Runs after finish and does nothing unless an ad has
                                        // loaded.
                                        showInterstitial();
                                    }
                                })
                        .setNeutralButton("아니요", null)
                        .show();
                // Returning false also lets the map run its default marker handling, which opens
                // the marker's info window and moves the camera to it.
                return false;
            }
        });
    }

    //아이콘 뜨게 만들기
    private void addIcon(IconGenerator iconFactory, String text, LatLng position) {
        // The generator renders the text into a bubble bitmap, and its anchor values put the
        // bubble's pointer on the position; the title repeats the text for the info window and the
        // dialog title.
        MarkerOptions markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text))).
                position(position).
                anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV()).title(text);
        mMap.addMarker(markerOptions);
    }


    /**
     * Holds one station as the JSON strings; the coordinates stay text until onPostExecute parses
     * them.
     */
    private class gisDataDTO {
        private String doNm;
        private String obsLat;
        private String oldId;
        private String obsLon;
        private String obsPostId;
        private String obsPostName;
        private String address;
    }

    private InterstitialAd interstitialAd;
    /**
     * doInBackground runs off the UI thread and only builds the list; onPostExecute runs on the UI
     * thread, where markers may be added to the map.
     */
    private class ParseURL extends AsyncTask<String, Void, ArrayList<gisDataDTO>> {
        /** Set when the download or an entry failed, so the list holds only the stations before it. */
        private boolean failed;

        @Override
        protected ArrayList<gisDataDTO> doInBackground(String... str) {
            ArrayList<gisDataDTO> arrayGisDTO = new ArrayList<gisDataDTO>();
            try {

                String url = "http://www.khoa.go.kr/swtc/gisDataList.do";
                gisDataDTO gisDTO = null;

                // ignoreContentType makes Jsoup accept a response that is not HTML; the page text
                // is then parsed as one JSON object.
                Document doc = Jsoup.connect(url).ignoreContentType(true) .get();
                JSONObject jsonObj = new JSONObject(doc.text());
                // A missing "data" array throws here, leaving the list empty and setting failed.
                JSONArray JArray = jsonObj.getJSONArray("data");

                // getString throws for a missing obsPostName, obsPostId, oldId, obsLat or obsLon,
                // ending the loop at that entry; only doNm gets a fallback.
                for(int i=0; i<JArray.length(); i++) {
                    gisDTO = new gisDataDTO();
                    JSONObject obj = JArray.getJSONObject(i);
                    gisDTO.obsPostName = obj.getString("obsPostName");
                    gisDTO.obsPostId=obj.getString("obsPostId");
                    gisDTO.oldId=obj.getString("oldId");
                    gisDTO.obsLat=obj.getString("obsLat");
                    gisDTO.obsLon=obj.getString("obsLon");
                    if(obj.has("doNm"))
                        gisDTO.doNm=obj.getString("doNm");
                    else gisDTO.doNm="정보없음";
                    Log.d("TEST", gisDTO + "");
                    arrayGisDTO.add(gisDTO);
                }

            } catch (Throwable e) {
                e.printStackTrace();
                failed = true;
            }
            // The list is returned even after a failure, holding whatever was parsed before it.
            return arrayGisDTO;
        }

        @Override
        protected void onPostExecute(ArrayList<gisDataDTO> result) {
            super.onPostExecute(result);
            if(result != null) {
                mArrayGisDTO = result;
                // Markers are added in list order, which is the order the click handler's index
                // assumes.
                for (int i = 0 ; i < mArrayGisDTO.size(); i ++) {
                    LatLng position = new LatLng(Double.valueOf(mArrayGisDTO.get(i).obsLat), Double.valueOf(mArrayGisDTO.get(i).obsLon));
                    IconGenerator iconFactory = new IconGenerator(IconGeneratorDemoActivity.this);
                    addIcon(iconFactory, mArrayGisDTO.get(i).obsPostName, position);
                    Log.d("TEST", mArrayGisDTO.get(i).obsPostName+": "+position.toString());
                }
            }
            // The toast appears even when some stations were added, since the list keeps the
            // entries parsed before the failure.
            if (failed) {
                Toast.makeText(getApplicationContext(), "관측소 목록을 모두 불러오지 못했습니다.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
