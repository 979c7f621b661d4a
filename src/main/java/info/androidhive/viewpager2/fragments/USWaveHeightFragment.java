/*
 * Fetches a JSON list of forecast chart entries on a background task and shows them in two ways.
 * Each entry carries four image URLs (swell, period, pressure, wind) and a time label. A single
 * large viewer shows one chart at a time: the left and right floating buttons step it through
 * initialCount, and button1 to button4 switch the chart kind through imageType. When the stored
 * flag buttonSplash is true, updateImage also builds a scrolling list of cards from every second
 * entry. ParseURL runs on start, on pull-to-refresh and on each toggle of that flag, and its
 * onPostExecute fills mArrayURLLink and mTimeDateArray, which every other method reads, then
 * resets the viewer to the first entry.
 */
package info.androidhive.viewpager2.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.polites.android.GestureImageView;
import com.squareup.picasso.Picasso;

import info.androidhive.viewpager2.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class USWaveHeightFragment extends Fragment {
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    AdView mAdview;
    /**
     * Last parsed result, read by both image methods; it is replaced only in onPostExecute, and
     * only when the new result has a time list.
     */
    private USweather mArrayURLLink;
    ImageView mImageView;
    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
    private LinearLayout mLinearLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Time labels of the loaded charts, one per entry and in the same order as the URL lists; it
     * stays null until the first load with a time list, which the button handlers and updateImage
     * check.
     */
    private ArrayList<String> mTimeDateArray;
    public Button mButton;
    private Button button1, button2, button3, button4;
    Activity mActivity;
    public Boolean buttonSplash;
    private UnifiedNativeAd nativeAd;
    /**
     * Index of the entry shown in the single viewer; the floating buttons wrap it around both ends
     * of the list.
     */
    public int initialCount = 0;
    public GestureImageView globalGestureImageView;
    public ImageView globalImageView;
    public PhotoView globalPhotoView;
    public TextView globalTextView;
    public FloatingActionButton leftFab, rightFab;
    /**
     * Chart kind for both views: 1 swell, 2 period, 3 pressure, any other value wind.
     */
    public int imageType = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uswaveheight, container, false);

        ScrollView scrollView = view.findViewById(R.id.scroll);
        mLinearLayout = view.findViewById(R.id.uswavelinearlayout);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        button1 = view.findViewById(R.id.button1);
        button2 = view.findViewById(R.id.button2);
        button3 = view.findViewById(R.id.button3);
        button4 = view.findViewById(R.id.button4);
        globalGestureImageView = view.findViewById(R.id.view6);
        globalTextView = view.findViewById(R.id.textView13);
        leftFab = view.findViewById(R.id.view3);
        rightFab = view.findViewById(R.id.view4);
        leftFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nothing to page through until the chart list has loaded
                if (mTimeDateArray == null)
                    return;
                // Stepping back past the start wraps to the end: with 5 entries, pressing left at
                // 0 gives 4.
                initialCount--;
                if (initialCount < 0)
                    initialCount = mTimeDateArray.size() - 1;
                updateImage2(initialCount, imageType);
            }
        });
        rightFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTimeDateArray == null)
                    return;
                // Stepping forward past the end wraps to the start: with 5 entries, pressing right
                // at 4 gives 0.
                initialCount++;
                if (initialCount >= mTimeDateArray.size())
                    initialCount = 0;
                updateImage2(initialCount, imageType);
            }
        });
        mButton = view.findViewById(R.id.buttonhieght);
        mAdview = view.findViewById(R.id.adView);
        mImageView = view.findViewById(R.id.msw);
        // Tapping the logo image opens the chart site in a browser through an ACTION_VIEW intent.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://magicseaweed.com/"));
                startActivity(intent);
            }
        });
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
                        // Each pull starts a new task; the task turns the spinner off when it
                        // finishes.
                        new ParseURL().execute("");
                    }
                }
        );

        // First load; the listeners set below only read the result once it has arrived.
        new ParseURL().execute("");
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new kind goes to updateImage as an argument, so the list is rebuilt before
                // imageType changes, and the viewer then reads the new value.
                updateImage(1);
                imageType = 1;
                updateImage2(initialCount, imageType);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateImage(2);
                imageType = 2;
                updateImage2(initialCount, imageType);
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateImage(3);
                imageType = 3;
                updateImage2(initialCount, imageType);
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateImage(4);
                imageType = 4;
                updateImage2(initialCount, imageType);
            }
        });

        SharedPreferences mPref;
        // Reads the stored list flag; it defaults to false, so the card list stays empty until the
        // user turns it on.
        mPref = mActivity.getSharedPreferences("SeaWeatherPro", Context.MODE_PRIVATE);
        buttonSplash = mPref.getBoolean("buttonSplash3", false);
        if (buttonSplash) {
            mButton.setText("펼쳐보기");
        } else {
            mButton.setText("펼쳐안보기");
        }
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences mPref;
                SharedPreferences.Editor mEditor;
                // Each press flips the flag, saves it with commit (which writes before returning),
                // relabels the button and refetches, so the card list is rebuilt for the new
                // setting.
                if (!buttonSplash) {
                    mPref = mActivity.getSharedPreferences("SeaWeatherPro", Context.MODE_PRIVATE);
                    mEditor = mPref.edit();
                    mEditor.putBoolean("buttonSplash3", true);
                    mEditor.commit();
                    buttonSplash = true;
                    mButton.setText("펼쳐보기");
                    new ParseURL().execute("");
                } else {
                    mPref = mActivity.getSharedPreferences("SeaWeatherPro", Context.MODE_PRIVATE);
                    mEditor = mPref.edit();
                    mEditor.putBoolean("buttonSplash3", false);
                    mEditor.commit();
                    buttonSplash = false;
                    mButton.setText("펼쳐안보기");
                    new ParseURL().execute("");
                }
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);
    }

    /**
     * Shows entry count of kind imageType in the single viewer. count must be a valid index; the
     * five lists all come from one parsing loop, so they have the same length. Nothing is drawn
     * while no labels are loaded.
     */
    public void updateImage2(int count, int imageType) {
        mSwipeRefreshLayout.setRefreshing(true);
        if( mTimeDateArray != null && !mTimeDateArray.isEmpty() ) {
            globalTextView.setText(mTimeDateArray.get(count).toString());
            if (imageType == 1) {
                // Swell and period charts go through Picasso, resized to 1140x738; pressure and
                // wind go through Glide at their own size.
                Picasso.with(mActivity).load(mArrayURLLink.swell.get(count)).noFade().resize(1140, 738).into(globalGestureImageView);
            } else if (imageType == 2) {
                Picasso.with(mActivity).load(mArrayURLLink.period.get(count)).noFade().resize(1140, 738).into(globalGestureImageView);
            } else if (imageType == 3) {
                Glide.with(this).load(mArrayURLLink.pressure.get(count)).into(globalGestureImageView);
            } else {
                Glide.with(this).load(mArrayURLLink.wind.get(count)).into(globalGestureImageView);
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Rebuilds the card list from scratch. It builds cards only when buttonSplash is true, and it
     * steps by two: with 7 entries, cards come from indexes 0, 2, 4 and 6.
     */
    public void updateImage(int imageType) {
        try {
            mLinearLayout.removeAllViews();
            if (mTimeDateArray != null) {
                if (buttonSplash == true) {
                    for (int index = 0; index < mArrayURLLink.time.size(); index = index + 2) {
                        CardView cardView = new CardView(mActivity);
                        LinearLayout linearLayout = new LinearLayout(mActivity);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);

                        final PhotoView photoView = new PhotoView(mActivity);

                        TextView text = new TextView(mActivity);
                        text.setGravity(Gravity.CENTER_HORIZONTAL);
                        if (mTimeDateArray.size() != 0) {
                            text.setText("\n" + mTimeDateArray.get(index).toString());
                        }
                        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                        linearLayout.addView(text);
                        linearLayout.addView(photoView);
                        // Banner ads are added only to cards near the end of the list: with 20
                        // entries, index must exceed 10, so the cards at 12, 14, 16 and 18 get
                        // one.
                        if( index > mArrayURLLink.time.size() - 10) {
                            AdView adView = new AdView(mActivity);
                            adView.setAdSize(AdSize.SMART_BANNER);
                            // The ad unit rotates by index modulo 3; because indexes are even, 12
                            // uses unit 1, 14 unit 3 and 16 unit 2.
                            if ( (index % 3 ) == 0)
                                adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id1));
                            else if ( (index % 3 ) == 1)
                                adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id2));
                            else
                                adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id3));

                            AdRequest adRequest = new AdRequest.Builder().build();
                            adView.loadAd(adRequest);
                            linearLayout.addView(adView);
                        }
                        cardView.addView(linearLayout);
                        // Each chart is loaded into the card's PhotoView after the card has been
                        // built, so cards appear in order and images fill in as they arrive.
                        if (imageType == 1) {
                            Picasso.with(mActivity).load(mArrayURLLink.swell.get(index)).resize(1140, 738).into(photoView);
                        } else if (imageType == 2) {
                            Picasso.with(mActivity).load(mArrayURLLink.period.get(index)).resize(1140, 738).into(photoView);
                        } else if (imageType == 3) {
                            Glide.with(this).load(mArrayURLLink.pressure.get(index)).into(photoView);
                        } else {
                            Glide.with(this).load(mArrayURLLink.wind.get(index)).into(photoView);
                        }
                        mLinearLayout.addView(cardView);
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Five parallel lists, where position i in each comes from the same JSON chart object; they
     * stay null when the fetch or the parse fails.
     */
    private class USweather {
        private ArrayList<String> swell;
        private ArrayList<String> period;
        private ArrayList<String> pressure;
        private ArrayList<String> wind;
        private ArrayList<String> time;
    }

    private class ParseURL extends AsyncTask<String, Void, USweather> {
        @Override
        protected USweather doInBackground(String... params) {
            USweather mArrayURLLink = new USweather();
            ArrayList<String> swellUrls = new ArrayList<String>();
            ArrayList<String> periodUrls = new ArrayList<String>();
            ArrayList<String> pressureUrls = new ArrayList<String>();
            ArrayList<String> windUrls = new ArrayList<String>();
            ArrayList<String> timeArray = new ArrayList<String>();

            try {
                String textURL = "https://charts.example/imocwx/magicseaweed2.json";
                // ignoreContentType lets Jsoup accept a JSON response; the body text is then
                // parsed as JSON below.
                Document doc = Jsoup.connect(textURL).ignoreContentType(true).get();
                JSONObject jsonObject = new JSONObject(doc.text());
                JSONArray jsonArray = jsonObject.getJSONArray("charts");
                // Every chart object must have all five keys. A missing key throws, and since the
                // lists are assigned only after the loop, the result then keeps all of them null.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    String swellImageURL = jo.getString("url_swell");
                    String periodImageURL = jo.getString("url_period");
                    String pressureImageURL = jo.getString("url_pressure");
                    String windImageURL = jo.getString("url_wind");
                    String timeText = jo.getString("time");
                    swellUrls.add(swellImageURL);
                    periodUrls.add(periodImageURL);
                    pressureUrls.add(pressureImageURL);
                    windUrls.add(windImageURL);
                    timeArray.add(timeText);
                }
                mArrayURLLink.swell = swellUrls;
                mArrayURLLink.period = periodUrls;
                mArrayURLLink.pressure = pressureUrls;
                mArrayURLLink.wind = windUrls;
                mArrayURLLink.time = timeArray;
            } catch (Throwable t) {
                // Any failure, network or parse, still returns a USweather object rather than
                // null, only with null lists.
                t.printStackTrace();
            }
            return mArrayURLLink;
        }

        @Override
        protected void onPostExecute(USweather result) {
            super.onPostExecute(result);
            // The fragment left its activity (rotated or closed) while the fetch ran: nothing to draw.
            if (!isAdded())
                return;
            ArrayList<String> timeArray;
            timeArray = new ArrayList<String>();
            boolean check = (result != null) & (result.time != null) ;
            // When the fetch failed, result.time is null, so the previously loaded data and labels
            // are kept.
            if (check) {
                timeArray = result.time;
                mTimeDateArray = timeArray;
                mArrayURLLink = result;
            }
            if (result != null) {
                // Rebuilds the list and shows the first entry, then resets initialCount so the
                // floating buttons step from 0.
                updateImage(imageType);
                updateImage2(0, imageType);
                initialCount = 0 ;
            }
            // The spinner is cleared here even when no data arrived.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
