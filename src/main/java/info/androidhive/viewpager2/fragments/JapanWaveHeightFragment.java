/*
 * Fetches a forecast web page in the background, takes 24 time labels and one image address from
 * it, and shows the matching forecast images in two ways. One way is a single zoomable image that
 * two floating buttons step through; the other, when the stored expand preference is on, is a
 * scrolling column of cards with one image each. ParseURL runs on creation, on each
 * pull-to-refresh and on each toggle of the preference button; its onPostExecute stores the list
 * in mTimeDateArray and then calls updateImage and updateImage2(0). Both builders form each image
 * address from the last two list entries around a two-digit frame file name. onAttach must have
 * saved the activity before onActivityCreated, because the preference read and every view and
 * image load use it.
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.chrisbanes.photoview.PhotoView;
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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class JapanWaveHeightFragment extends Fragment {

    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private LinearLayout mLinearLayout;
    public ImageView globalImageView;
    public TextView globalTextView;
    public Button mButton;
    public PhotoView globalPhotoView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    public Boolean buttonSplash;
    public String[] urlImages = {"http://www.imocwx.com/cwm/cwmsjp_00.gif", "http://www.imocwx.com/cwm/cwmsjp_01.gif", "http://www.imocwx.com/cwm/cwmsjp_02.gif", "http://www.imocwx.com/cwm/cwmsjp_03.gif", "http://www.imocwx.com/cwm/cwmsjp_04.gif", "http://www.imocwx.com/cwm/cwmsjp_05.gif", "http://www.imocwx.com/cwm/cwmsjp_06.gif", "http://www.imocwx.com/cwm/cwmsjp_07.gif", "http://www.imocwx.com/cwm/cwmsjp_08.gif", "http://www.imocwx.com/cwm/cwmsjp_09.gif", "http://www.imocwx.com/cwm/cwmsjp_10.gif", "http://www.imocwx.com/cwm/cwmsjp_11.gif", "http://www.imocwx.com/cwm/cwmsjp_12.gif", "http://www.imocwx.com/cwm/cwmsjp_13.gif", "http://www.imocwx.com/cwm/cwmsjp_14.gif", "http://www.imocwx.com/cwm/cwmsjp_15.gif", "http://www.imocwx.com/cwm/cwmsjp_16.gif", "http://www.imocwx.com/cwm/cwmsjp_17.gif", "http://www.imocwx.com/cwm/cwmsjp_18.gif", "http://www.imocwx.com/cwm/cwmsjp_19.gif", "http://www.imocwx.com/cwm/cwmsjp_20.gif", "http://www.imocwx.com/cwm/cwmsjp_21.gif", "http://www.imocwx.com/cwm/cwmsjp_22.gif", "http://www.imocwx.com/cwm/cwmsjp_23.gif", "http://www.imocwx.com/cwm/cwmsjp_24.gif"};

    /**
     * Frame file names, indexed by the same position as the time labels; entries 0 to 23 are
     * reached, because the parsed list holds 24 labels.
     */
    public String[] urlImages2 = {"00.gif", "01.gif", "02.gif", "03.gif", "04.gif",
            "05.gif", "06.gif", "07.gif", "08.gif", "09.gif", "10.gif", "11.gif",
            "12.gif", "13.gif", "14.gif", "15.gif", "16.gif", "17.gif",
            "18.gif", "19.gif", "20.gif", "21.gif", "22.gif", "23.gif", "24.gif"};

    public GestureImageView globalGestureImageView;
    Activity mActivity;
    AdView mAdview;
    private UnifiedNativeAd nativeAd;
    public FloatingActionButton leftFab;
    public FloatingActionButton rightFab;
    /**
     * Index of the frame shown in the zoomable view, kept within 0 to 23 by the two floating
     * buttons and reset to 0 after each fetch.
     */
    public int initialCount = 0;
    public Boolean useBackup = false;
    public Boolean isUpdate = false;


    public JapanWaveHeightFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Activity){
            // Kept for the preference reads, the Picasso loads and the views built in code; it
            // stays null if the fragment is attached to a context that is not an Activity.
            this.mActivity = (Activity) context;
        }
    }


    /**
     * Null until the first fetch finishes. After a good fetch it holds 26 entries: labels 0 to 23,
     * then the address prefix at 24 and the file-name tail at 25. After a failed fetch it is
     * empty.
     */
    private ArrayList<String> mTimeDateArray;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_japanwaveheight, container, false);

        final ScrollView scrollView = view.findViewById(R.id.scroll);
        mLinearLayout = view.findViewById(R.id.childLinearLayout);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);

        globalGestureImageView = view.findViewById(R.id.view6);
        globalTextView = view.findViewById(R.id.textView13);
        leftFab = view.findViewById(R.id.view3);
        rightFab = view.findViewById(R.id.view4);

        leftFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to browse until the first fetch has returned its list
                if (mTimeDateArray == null) { return; }
                try {
                    initialCount--;
                    // Stepping back from 0 wraps to size-3, the last label: with 26 entries, -1
                    // becomes 23.
                    if(initialCount<0){initialCount=mTimeDateArray.size()-3;}
                    updateImage2(initialCount);
                } catch (IndexOutOfBoundsException e) {

                }

            }
        });

        rightFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimeDateArray == null) { return; }
                try {
                    initialCount++;
                    // Stepping forward wraps once the index reaches the label count: with 26
                    // entries, 23 goes to 24, which equals size-2, so it becomes 0.
                    if(initialCount>=mTimeDateArray.size()-2){initialCount=0;}
                    updateImage2(initialCount);
                } catch (IndexOutOfBoundsException e) {

                }
            }
        });


        mButton = view.findViewById(R.id.buttonhieght);

        mAdview = view.findViewById(R.id.adView);


        return view;

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Pulling down refetches the page; the spinner is cleared in onPostExecute or by the image
        // callbacks.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("TEST", "onRefresh called from SwipeRefreshLayout");
                new ParseURL().execute("");

            }
        });

        // The expand choice lives in this preference file, so it survives restarts; it defaults to
        // off.
        SharedPreferences mPrefs = this.mActivity.getSharedPreferences("SeaWeatherPro", Context.MODE_PRIVATE);
        buttonSplash = mPrefs.getBoolean("buttonSplash",false);


        if (buttonSplash) {
            mButton.setText("펼쳐보기");
        } else {
            mButton.setText("펼쳐안보기");
        }

        new ParseURL().execute("");

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch flips the flag, writes it with commit, which is synchronous,
                // relabels the button, and refetches so updateImage rebuilds or clears the card
                // column using the new flag.
                if (!buttonSplash) {

                    SharedPreferences mPrefs = mActivity.getSharedPreferences("SeaWeatherPro", Context.MODE_PRIVATE);

                    SharedPreferences.Editor mEditor = mPrefs.edit();

                    mEditor.putBoolean("buttonSplash", true);

                    mEditor.commit();

                    buttonSplash = true;

                    mButton.setText("펼쳐보기");

                    new ParseURL().execute("");
                } else {

                    SharedPreferences mPrefs = mActivity.getSharedPreferences("SeaWeatherPro", Context.MODE_PRIVATE);

                    SharedPreferences.Editor mEditor = mPrefs.edit();

                    mEditor.putBoolean("buttonSplash", false);

                    mEditor.commit();

                    buttonSplash = false;

                    mButton.setText("펼쳐안보기");

                    new ParseURL().execute("");
                }
            }
        });


        // The fixed banner from the layout gets one request here; the per-card banners are
        // requested in updateImage.
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdview.loadAd(adRequest);

    }


    private class ParseURL extends AsyncTask<String, Void, ArrayList<String>> {
        @Override
        protected ArrayList<String> doInBackground(String... links) {
            ArrayList<String> parsedLinks = new ArrayList<String>();

            try {

                // Blocking fetch on the worker thread with a 5000 ms timeout.
                Document doc = Jsoup.connect("http://www.imocwx.com/cwm.php?Area=1&Time=").timeout(5000).get();
                Elements mElements = doc.select("LI");
                Elements mImageUrls = doc.select("IMG");
                // The third image on the page supplies the address for the current run.
                String imageUrl = mImageUrls.get(2).attr("SRC").toString();
                // The address keeps its first 11 characters and everything from index 17 on; the
                // six characters in between are left out so that a six-character name such as
                // "05.gif" can be put in their place.
                String baseUrl = imageUrl.substring(0, 11);
                String timeLastString = imageUrl.substring(17, imageUrl.length());
                String baseUrlEnd = "http://www.imocwx.com/" + baseUrl;

                // List items 9 to 32, 24 in all, are taken as the time labels, in page order.
                for ( int i = 9; i < 33; i++) {
                    // Japanese weekday and hour characters are replaced with their Korean
                    // counterparts for display.
                    String label = mElements.get(i).text().replaceAll("日","일").replaceAll("月","월").replaceAll("火","화").replaceAll("水","수").replaceAll("木","목").replaceAll("金","금").replaceAll("土","토").replaceAll("時","시");
                    parsedLinks.add(label);
                    Log.d("TEST",label);

                }

                Log.d("TESTIMOCX", baseUrlEnd + ": " + timeLastString);

                // The two address parts must stay last, because both image builders read them at
                // size-2 and size-1.
                parsedLinks.add(baseUrlEnd);
                parsedLinks.add(timeLastString);

                useBackup = false;



            } catch (Throwable e) {
                // On any failure the list is emptied, so that labels of a partial parse are never
                // read as the two trailing URL entries.
                e.printStackTrace();
                parsedLinks.clear();
            }



            return parsedLinks;
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            // The fragment left its activity (rotated or closed) while the fetch ran: nothing to draw.
            if (!isAdded()) {
                return;
            }
            // A failed fetch gives an empty list, not null, so the calls below still run:
            // updateImage loops zero times, and updateImage2(0) throws at get(-2), which its own
            // catch absorbs.
            mTimeDateArray = result;
            if (result != null) {
                updateImage();
                // The zoomable view is reset to the first frame, and the counter is set to match
                // so that the next button press steps from 0.
                updateImage2(0);
                initialCount = 0;

            }
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shows the label at index and loads the matching frame into the zoomable view. An index
     * outside the label range, or an empty list, ends in an IndexOutOfBoundsException that is
     * caught with no change.
     */
    public void updateImage2(final int index) {


        try {
            if (mTimeDateArray != null) {
                // For example, with index 3 the address is the shared prefix, then entry 24, then
                // "03.gif", then entry 25.
                String url = FragmentViewPagerActivity.baseUrl + mTimeDateArray.get(mTimeDateArray.size() - 2) + urlImages2[index] + mTimeDateArray.get(mTimeDateArray.size() - 1);
                globalTextView.setText(mTimeDateArray.get(index).toString());
                // The spinner stays on until Picasso reports success or error.
                mSwipeRefreshLayout.setRefreshing(true);
                Picasso.with(mActivity)
                        .load(url)
                        .noFade()
                        .resize(1100, 1100)
                        .into(globalGestureImageView, new Callback(){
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
     * Rebuilds the card column from mTimeDateArray: one card per label, each holding a large
     * label, a zoomable image and, near the end of the list, a banner.
     */
    public void updateImage() {

        // Cleared first so that a refetch does not stack a second set of cards, and so that
        // turning the preference off leaves the column empty.
        mLinearLayout.removeAllViews();
        try {

            if (mTimeDateArray != null && buttonSplash) {

                // This local array hides the field of the same name and holds the same names.
                String[] urlImages2 = {"00.gif", "01.gif", "02.gif", "03.gif", "04.gif",
                        "05.gif", "06.gif", "07.gif", "08.gif", "09.gif", "10.gif", "11.gif",
                        "12.gif", "13.gif", "14.gif", "15.gif", "16.gif", "17.gif",
                        "18.gif", "19.gif", "20.gif", "21.gif", "22.gif", "23.gif", "24.gif"};

                // The bound leaves out the two trailing address entries, so there is one card per
                // label.
                for (int i = 0; i < mTimeDateArray.size() - 2; i++) {

                    LinearLayout containerlayout = new LinearLayout(mActivity);
                    containerlayout.setOrientation(LinearLayout.VERTICAL);

                    CardView cardView = new CardView(mActivity);
                    LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    cardView.setLayoutParams(cardParams);
                    cardView.setRadius(9);
                    cardView.setContentPadding(15, 15, 15, 15);
                    LinearLayout innerContainer = new LinearLayout(mActivity);
                    innerContainer.setOrientation(LinearLayout.VERTICAL);

                    final PhotoView imageView = new PhotoView(mActivity);

                    TextView mTextView = new TextView(mActivity);
                    mTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    if (mTimeDateArray.size() != 0) {
                        mTextView.setText("\n" + mTimeDateArray.get(i).toString());
                    }
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

                    innerContainer.addView(mTextView);

                    innerContainer.addView(imageView);


                    // Only the last cards carry a banner: with 26 entries the test is i > 16, so
                    // cards 17 to 23 get seven banners.
                    if (i > mTimeDateArray.size() - 10) {
                        AdView adView = new AdView(mActivity);
                        adView.setAdSize(AdSize.SMART_BANNER);
                        // The ad unit cycles by i % 3; for example, card 17 takes the third id and
                        // card 18 the first.
                        if (i % 3 == 0) {
                            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id1));
                        } else if (i % 3 == 1) {
                            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id2));
                        } else {
                            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id3));
                        }
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);
                        innerContainer.addView(adView);
                    }

                    cardView.addView(innerContainer);

                    // Built the same way as in updateImage2, with the card index choosing the
                    // frame name.
                    String imageLink = FragmentViewPagerActivity.baseUrl + mTimeDateArray.get(mTimeDateArray.size() - 2) + urlImages2[i] + mTimeDateArray.get(mTimeDateArray.size() - 1);
                    Log.d("TEST_REMOTE_CONFIG", imageLink);
                    if (!useBackup) {
                        Picasso.with(mActivity)
                                .load(imageLink)
                                .resize(1100, 1100)
                                .into(imageView);
                    } else {
                        Picasso.with(mActivity)
                                .load(imageLink)
                                .resize(1100, 1100)
                                .into(imageView);
                    }

                    // Each card sits in its own vertical wrapper before being added to the column,
                    // in label order.
                    containerlayout.addView(cardView);

                    mLinearLayout.addView(containerlayout);
                }
            }
        } catch (IndexOutOfBoundsException e) {

        }

    }

}
