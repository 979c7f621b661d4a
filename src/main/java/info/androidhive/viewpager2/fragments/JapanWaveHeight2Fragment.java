/*
 * Downloads a JSON list of forecast chart images and shows them either one at a time in a zoomable
 * view stepped by two arrow buttons or, when a saved preference is on, as a scrolling list of
 * cards. The background task ParseURL fills two parallel lists of times and image URLs. Its
 * onPostExecute stores them, rebuilds the card list, shows frame 0 and resets the frame index.
 * Swipe-to-refresh and the toggle button both rerun the task, and the button also flips the saved
 * flag that updateImage reads. onAttach must have stored the activity before onActivityCreated
 * runs, because preferences, Picasso and every built view use it.
 */
package info.androidhive.viewpager2.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.polites.android.GestureImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.viewpager2.R;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class JapanWaveHeight2Fragment extends Fragment {

    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
    private static final String ADMOB_AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
    /**
     * Set in onAttach and used as the Context for preferences, Picasso loads and the views and ads
     * built in updateImage.
     */
    Activity mActivity;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    AdView mAdview;
    private LinearLayout mLinearLayout;
    private UnifiedNativeAd nativeAd;
    public FloatingActionButton leftFab;
    public FloatingActionButton rightFab;
    public Button mButton;

    public ImageView globalImageView;
    public TextView globalTextView;
    public PhotoView globalPhotoView;
    public GestureImageView globalGestureImageView;
    /**
     * Index of the frame shown in the single-image view; the arrow buttons step it and
     * onPostExecute sets it back to 0 after each fetch.
     */
    public int initialCount = 0;


    //parse time and url
    private ArrayList<String> mTimeDateArray;
    /**
     * Parallel to mTimeDateArray, so index i of both lists describes the same chart; both are
     * replaced together in onPostExecute and are null after a fetch that threw.
     */
    private ArrayList<String> mUrlDataArray;
    /**
     * Mirrors the saved "buttonSplash2" preference; updateImage builds the card list only while it
     * is true.
     */
    public Boolean buttonSplash;

    public String[] urlImages = {"http://www.imocwx.com/cwm/cwmsjp_00.gif", "http://www.imocwx.com/cwm/cwmsjp_01.gif",
            "http://www.imocwx.com/cwm/cwmsjp_02.gif","http://www.imocwx.com/cwm/cwmsjp_03.gif",
            "http://www.imocwx.com/cwm/cwmsjp_04.gif","http://www.imocwx.com/cwm/cwmsjp_05.gif",
            "http://www.imocwx.com/cwm/cwmsjp_06.gif","http://www.imocwx.com/cwm/cwmsjp_07.gif",
            "http://www.imocwx.com/cwm/cwmsjp_08.gif","http://www.imocwx.com/cwm/cwmsjp_09.gif",
            "http://www.imocwx.com/cwm/cwmsjp_10.gif","http://www.imocwx.com/cwm/cwmsjp_11.gif",
            "http://www.imocwx.com/cwm/cwmsjp_12.gif","http://www.imocwx.com/cwm/cwmsjp_13.gif",
            "http://www.imocwx.com/cwm/cwmsjp_14.gif","http://www.imocwx.com/cwm/cwmsjp_15.gif",
            "http://www.imocwx.com/cwm/cwmsjp_16.gif","http://www.imocwx.com/cwm/cwmsjp_17.gif",
            "http://www.imocwx.com/cwm/cwmsjp_18.gif","http://www.imocwx.com/cwm/cwmsjp_19.gif",
            "http://www.imocwx.com/cwm/cwmsjp_20.gif","http://www.imocwx.com/cwm/cwmsjp_21.gif",
            "http://www.imocwx.com/cwm/cwmsjp_22.gif","http://www.imocwx.com/cwm/cwmsjp_23.gif",
            "http://www.imocwx.com/cwm/cwmsjp_24.gif"
    };

    public String[] urlImages2 = {"00.gif","01.gif","02.gif","03.gif","04.gif","05.gif","06.gif","07.gif","08.gif","09.gif"
            ,"10.gif","11.gif","12.gif","13.gif","14.gif","15.gif","16.gif","17.gif","18.gif","19.gif","20.gif","21.gif",
            "22.gif","23.gif","24.gif"
    };

    /**
     * Only the length of this array is read here, and it sets the wrap-around range of the arrow
     * buttons: 25 entries, so indexes run from 0 to 24.
     */
    public String[] urlImages3 = {"http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_00.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_01.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_02.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_03.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_04.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_05.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_06.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_07.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_08.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_09.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_10.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_11.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_12.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_13.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_14.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_15.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_16.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_17.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_18.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_19.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_20.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_21.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_22.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_23.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",
            "http://www.imoc.co.jp/SmartPhone/ImageTxt.php?Img=../mobile/cwm/jpall4_24.png&TZ=540&Type=1&xp=80&yp=180&size=880&Type=1",

    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is assigned only when the context is an Activity; otherwise it keeps its
        // earlier value.
        if (context instanceof Activity){
            mActivity=(Activity) context;

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_japanwaveheight2, container, false);

        ScrollView mScrollView = view.findViewById(R.id.scroll);

        mLinearLayout = view.findViewById(R.id.childLinearLayout);

        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        globalGestureImageView = view.findViewById(R.id.view6);
        globalTextView = view.findViewById(R.id.textView13);

        leftFab = view.findViewById(R.id.view3);
        rightFab = view.findViewById(R.id.view4);
        // Steps one frame back and wraps below zero to the last index, so pressing it at 0 moves
        // to 24.
        leftFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initialCount--;

                if (initialCount < 0) {
                    initialCount = urlImages3.length-1;
                }
                updateImage2(initialCount);
            }
        });

        // Steps one frame forward and wraps past the end back to 0, so pressing it at 24 shows
        // frame 0.
        rightFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initialCount++;
                if (initialCount >= urlImages3.length) {
                    initialCount = 0;
                }
                updateImage2(initialCount);
            }
        });

        //button view
        mButton = view.findViewById(R.id.buttonhieght);


        //admob
        mAdview = view.findViewById(R.id.adView);

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each pull starts a fresh ParseURL, which replaces both lists and rebuilds the views when
        // it finishes.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.i("TEST", "onRefresh called from SwipeRefreshLayout");
                        // Reloads the data; onPostExecute calls setRefreshing(false) when finished.
                        new ParseURL().execute("");


                    }
                }
        );
        SharedPreferences preferences;

        // The flag defaults to false when it was never saved, so the card list starts hidden and
        // the button shows the second label.
        preferences = mActivity.getSharedPreferences("SeaWeatherPro",
                Context.MODE_PRIVATE);
        buttonSplash = preferences.getBoolean("buttonSplash2", false);
        if (buttonSplash == true) {
            mButton.setText("펼쳐보기");
        } else {
            mButton.setText("펼쳐안보기");
        }



        // First load of the feed; the displayed views stay empty until this task reaches
        // onPostExecute.
        new ParseURL().execute("");

        // Each press inverts buttonSplash, saves it synchronously with commit, changes the label
        // and refetches, so updateImage rebuilds the list under the new flag.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor;
                if (buttonSplash == false) {
                    editor = mActivity.getSharedPreferences("SeaWeatherPro", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("buttonSplash2", true);
                    editor.commit();
                    buttonSplash = true;
                    mButton.setText("펼쳐보기");
                    new ParseURL().execute("");


                } else {

                    editor = mActivity.getSharedPreferences("SeaWeatherPro", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("buttonSplash2", false);
                    editor.commit();
                    buttonSplash = false;
                    mButton.setText("펼쳐안보기");
                    new ParseURL().execute("");


                }
            }
        });


        // The collapsible extra asks for a banner that collapses toward the bottom, and a new
        // random id is made for each request.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mAdview.loadAd(adRequest);

    }


    /**
     * Shows the chart at index in the gesture view with its time as the caption. Nothing happens
     * while the lists are null, and an index beyond the fetched lists throws
     * IndexOutOfBoundsException, which the empty catch swallows so the previous image stays.
     */
    public void updateImage2(int index) {

        try {
            if (mTimeDateArray != null ) {
                String imageUrl = mUrlDataArray.get(index);

                Log.d("TESTIMOCX",imageUrl );
                globalTextView.setText(mTimeDateArray.get(index));
                mSwipeRefreshLayout.setRefreshing(true);
                // The spinner is switched on before the asynchronous load, and both callbacks
                // switch it off, so it stops whether the image arrives or fails.
                Picasso.with(mActivity)
                        .load(imageUrl)
                        .noFade()
                        .resize(1100, 1100)
                        .into(globalGestureImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                mSwipeRefreshLayout.setRefreshing(false);


                            }

                            @Override
                            public void onError() {
                                mSwipeRefreshLayout.setRefreshing(false);

                            }
                        });

            }
        } catch (IndexOutOfBoundsException e) {

        }


    }


        /**
         * Rebuilds the card list from the fetched lists: one card per URL holding its time caption
         * and a zoomable image, with banner ads added to the later cards. It does nothing beyond
         * clearing while the lists are null or the preference flag is off.
         */
        public void updateImage() {


            // Clearing first stops cards from piling up across refetches and leaves the list empty
            // once the flag is turned off.
            mLinearLayout.removeAllViews();

            try {
                if (mTimeDateArray != null && buttonSplash == true) {

                    for (int i = 0; i < mUrlDataArray.size(); i++) {

                        LinearLayout borderlayout = new LinearLayout(mActivity);
                        borderlayout.setOrientation(LinearLayout.VERTICAL);

                        CardView card = new CardView(mActivity);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, //Width
                                LinearLayout.LayoutParams.WRAP_CONTENT //Height
                        );
                        card.setLayoutParams(params); // CardView 레이아웃 파라미터 지정.
                        card.setRadius(9); // CardView 모서리 둥근 정도.
                        card.setContentPadding(15, 15, 15, 15); // CardView 패딩을 픽셀 값으로 지정.

                        LinearLayout cardLinearLayout = new LinearLayout(mActivity);
                        cardLinearLayout.setOrientation(LinearLayout.VERTICAL);

                        PhotoView mPhotoView = new PhotoView(mActivity);
                        TextView mTextView2 = new TextView(mActivity);
                        mTextView2.setGravity(Gravity.CENTER_HORIZONTAL);
                        // With an empty time list the caption is left blank instead of reading
                        // index i from it.
                        if (mTimeDateArray.size() != 0) {
                            mTextView2.setText("\n" + mTimeDateArray.get(i).toString());
                        }

                        mTextView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

                        cardLinearLayout.addView(mTextView2);
                        cardLinearLayout.addView(mPhotoView);


                        // Only cards after index 15 carry an ad, and i % 3 rotates among three ad
                        // units: card 16 gives 1 and uses unit 2, 17 gives 2 and uses unit 3, and
                        // 18 gives 0 and uses unit 1.
                        if (i > 15) {

                            AdView adView = new AdView(mActivity);
                            adView.setAdSize(AdSize.SMART_BANNER);

                            if (i % 3 == 0) {
                                adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id1));
                            } else if (i % 3 == 1) {

                                adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id2));
                            } else {

                                adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id3));
                            }
                            Bundle extras = new Bundle();
                            extras.putString("collapsible", "bottom");
                            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                            AdRequest adRequest = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();

                            adView.loadAd(adRequest);

                            cardLinearLayout.addView(adView);

                        }


                        card.addView(cardLinearLayout);
                        String imageUrl = mUrlDataArray.get(i);

                        Log.d("TESTIMOCX",imageUrl );
                        // skipMemoryCache makes Picasso skip its in-memory cache for these images,
                        // and each PhotoView gets its own load.
                        Picasso.with(mActivity)
                                .load(imageUrl)
                                .skipMemoryCache()
                                .resize(1100, 1100)

                                .into(mPhotoView);



                        borderlayout.addView(card);
                        mLinearLayout.addView(borderlayout);
                    }

                }
            } catch (IndexOutOfBoundsException e) {

            }
        }

    /**
     * Result holder passed from doInBackground to onPostExecute; both lists stay null when the
     * fetch throws.
     */
    public class WaveHeight {
        public ArrayList<String> TimeArray ;
        public ArrayList<String> ImageArray ;

    }


    /**
     * Fetches and parses the chart feed off the main thread, then hands the lists to the fragment
     * on the main thread. A new instance is made for each run because an AsyncTask executes only
     * once.
     */
    private class ParseURL extends AsyncTask<String, Void, WaveHeight> {

        @Override
        protected WaveHeight doInBackground(String... strings) {
            ArrayList<String> mTimeArrayList = new ArrayList<>();
            ArrayList<String> mImageArrayList = new ArrayList<>();

            Document document;
            WaveHeight mWaveHeight = new WaveHeight();
            try {
                String strUrl = "https://data.example/imocwx/imocwx_rain.json";

                // ignoreContentType lets Jsoup accept a JSON response instead of rejecting a type
                // that is not HTML, and document.text() then yields the body text for JSONObject
                // to parse.
                document = Jsoup.connect(strUrl)
                        .ignoreContentType(true)
                        .get();

                // Each element of "charts" must have both "url2" and "time"; a missing key throws
                // JSONException and ends the whole parse.
                JSONArray postArray = new JSONObject(document.text()).getJSONArray("charts");
                for (int i = 0; i < postArray.length(); i++) {
                    JSONObject jObject = postArray.getJSONObject(i);

                    String url2 = jObject.getString("url2");
                    String time = jObject.getString("time");

                    mImageArrayList.add(url2);
                    mTimeArrayList.add(time);

                }
                // The lists are attached only after the loop completes, so a failure partway
                // through returns null lists rather than a partial set.
                mWaveHeight.TimeArray = mTimeArrayList;
                mWaveHeight.ImageArray = mImageArrayList;

            } catch (Throwable t) {
                t.printStackTrace();
            }
            mTimeArrayList.add("TEST");


            return mWaveHeight;
        }

        @Override
        protected void onPostExecute(WaveHeight data) {
            super.onPostExecute(data);
            // The fragment left its activity (rotated or closed) while the fetch ran: nothing to draw.
            if (!isAdded()) {
                return;
            }
            // Both fields are overwritten even after a failed fetch, so they become null and
            // updateImage and updateImage2 then show nothing new.
            mTimeDateArray = data.TimeArray;
            mUrlDataArray = data.ImageArray;


            if (data != null) {
                // The card list is built before the single view shows frame 0, and initialCount is
                // reset so the arrow buttons continue from that first frame.
                updateImage();
                updateImage2(0);
                initialCount = 0;
            }
            // Stops the spinner started by a pull or left running by updateImage2.
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

}
