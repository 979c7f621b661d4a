/*
 * Loads the weather warning web page on a background task, turns chosen page blocks into one
 * ordered list of strings, and renders each string as a card. The text of matching divs gets line
 * breaks inserted before known section markers, and image blocks become absolute image URLs.
 * onPostExecute picks the card type per string: one containing "http" becomes a zoomable image
 * with a banner ad, one containing the warning heading becomes just that heading, and any other is
 * shown as text. Both the first load and pull-to-refresh go through updateWarnings, which turns
 * the spinner on before starting the task.
 */
package info.androidhive.viewpager2.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import info.androidhive.viewpager2.R;

import java.util.ArrayList;
import java.util.Date;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class WarningFragment extends Fragment {
    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
    private LinearLayout mLinearLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ArrayList<String> mTimeDateArray;
    Activity mActivity;
    /**
     * These fields are static, so values stored in them are shared by every instance of this
     * fragment.
     */
    public static Button buttonLeft, buttonRight, button7Mool, button8Mool, buttonNormal, button5;
    public static Date goalDate;
    public static String obsPostId;
    public static String obsPostName;
    public int moolDae;
    /**
     * The latest task result, stored even when its content list is null.
     */
    public WarningClass mWarningInfo;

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
        View view = inflater.inflate(R.layout.fragment_warning, container, false);

        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.warning);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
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
                        // A refresh stamps goalDate with the current time and reloads with the
                        // stored name and id.
                        goalDate = new Date();
                        updateWarnings(obsPostName, obsPostId);
                    }
                }
        );
        moolDae = 0;
        // The first load passes empty strings, because the task needs two parameters.
        updateWarnings("", "");
    }

    public void updateWarnings(String obsPostName, String obsPostId) {
        // The spinner is turned on before the task starts. onPostExecute turns it off, even when
        // nothing was parsed, unless the fragment has been detached meanwhile.
        mSwipeRefreshLayout.setRefreshing(true);
        new ParseURL().execute(obsPostName, obsPostId);
    }

    /**
     * contentBox02 holds text blocks and image URLs in page order; it stays null when the fetch
     * fails.
     */
    public class WarningClass {
        public ArrayList<String> contentBox02;
        public ArrayList<String> timeList;
        public ArrayList<String> imageList;
    }

    private class ParseURL extends AsyncTask<String, Void, WarningClass> {

        @Override
        protected WarningClass doInBackground(String... params) {
            WarningClass mResult = new WarningClass();

            // Both parameters are read before the try block, so execute must be given at least two
            // strings.
            String obsPostName = params[0];
            String obsPostId = params[1];
            //레이아웃 전체에 대한 내용을 가져옴
            try {
                String urlFilter = "https://www.weather.go.kr/w/wnuri-fct2021/weather/warning.do";
                Document doc = Jsoup.connect(urlFilter).get();


                // Every div is scanned in document order, so text and images keep their order on
                // the page; matching is by class substring, so each nested matching div adds its
                // own entry.
                Elements elements = doc.select("div");
                ArrayList<String> arrayList = new ArrayList<String>();
                for (int i = 0; i < (elements.size()); i++) {
                    if (elements.get(i).attr("class").contains("cont-box01") || elements.get(i).attr("class").contains("right-flid")) {
                        // replaceAll takes regular expressions, which is why the parentheses are
                        // escaped. Each marker gets blank lines before it, for example "특보 내용"
                        // becomes "\n\n특보 내용", and two labels are removed entirely.
                        arrayList.add(elements.get(i).text()
                                .replaceAll("o ","\n\no ")
                                .replaceAll("<", "\n\n<")
                                .replaceAll("발효", "\n발효")
                                .replaceAll("특보 내용","\n\n특보 내용")
                                .replaceAll("○ ", "\n\n○ ")
                                .replaceAll("작게보기","")
                                .replaceAll("더보기", "")
                                .replaceAll("- ","\n\n- ")
                                .replaceAll("※", "\n\n※ ")
                                .replaceAll("\\(조고\\)", "\n\n(조고)")
                                .replaceAll("\\(해상\\)", "\n\n(해상)")
                                .replaceAll("\\(강수\\)", "\n\n(강수)")
                                .replaceAll("\\(하늘상태\\)", "\n\n(하늘상태)")
                                .replaceAll("\\(저녁 기상 전망\\)", "\n\n(저녁 기상 전망)")
                                .replaceAll("\\* ", "\n\n\\* "));
                    }
                    if (elements.get(i).attr("class").contains("left-flid")) {
                        if (!elements.get(i).select("img").isEmpty()) {
                            // Only the src of the first image in the block is used, and the site
                            // root is prepended to it.
                            String imgURL = elements.get(i).select("img").attr("src");
                            imgURL = "https://www.weather.go.kr" + imgURL;
                            // Everything from the first ';' onward is dropped. For example,
                            // ".../a.png;jsessionid=x" becomes ".../a.png". A URL with no ';' is
                            // kept whole.
                            if (imgURL.contains(";")) {
                                imgURL = imgURL.substring(0, imgURL.indexOf(";"));
                            }
                            arrayList.add(imgURL);
                        }
                    }
                }
                // Assigned only after the whole scan, so an exception part way leaves contentBox02
                // null instead of partly filled.
                mResult.contentBox02 = arrayList;

            } catch (Throwable t) {
                // Any failure still returns the WarningClass object, which onPostExecute treats as
                // a failed load.
                t.printStackTrace();
            }
            return mResult;
        }

        @Override
        protected void onPostExecute(WarningClass mWarningInfo) {
            super.onPostExecute(mWarningInfo);
            // The user may have left the screen while the page loaded; a detached fragment has no
            // context or resources to build the cards with.
            if (!isAdded()) {
                return;
            }
            try {
                WarningFragment.this.mWarningInfo = mWarningInfo;
                // doInBackground always returns an object. A failed fetch shows up as a null
                // contentBox02, and then the existing cards are not cleared and a notice says so.
                if (WarningFragment.this.mWarningInfo != null) {
                    if (WarningFragment.this.mWarningInfo.contentBox02 != null) {
                        // Old cards are cleared only once new content exists, so they stay on
                        // screen after a failed load.
                        mLinearLayout.removeAllViews();
                        for (int index = 0; index < WarningFragment.this.mWarningInfo.contentBox02.size(); index++) {
                            CardView cardView = new CardView(mActivity);
                            CardView.LayoutParams previewLayoutParams = new CardView.LayoutParams(CardView.LayoutParams.MATCH_PARENT, CardView.LayoutParams.WRAP_CONTENT);
                            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            cardView.setLayoutParams(previewLayoutParams);
                            cardView.setRadius(20);
                            cardView.setCardElevation(10);
                            cardView.setContentPadding(15, 15, 15, 35);
                            LinearLayout mLinearLayoutSub = new LinearLayout(mActivity);
                            mLinearLayoutSub.setOrientation(LinearLayout.VERTICAL);
                            mLinearLayoutSub.setLayoutParams(mLayoutParams);
                            // Any string containing "http" is treated as an image URL; that
                            // includes a text block that happens to contain it.
                            if( WarningFragment.this.mWarningInfo.contentBox02.get(index).contains("http")) {
                                PhotoView photoView = new PhotoView(mActivity);
                                Picasso.with(mActivity).load(WarningFragment.this.mWarningInfo.contentBox02.get(index)).resize(1100,1100).into(photoView);
                                mLinearLayoutSub.addView(photoView);
                                final AdView adView = new AdView(mActivity);
                                adView.setAdSize(AdSize.SMART_BANNER);
                                // The ad unit rotates by card index modulo 3: index 0 uses unit 1,
                                // 4 uses unit 2 and 5 uses unit 3.
                                if ( (index % 3 ) == 0)
                                    adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id1));
                                else if ( (index % 3) == 1)
                                    adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id2));
                                else
                                    adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id3));
                                // These extras ask for a collapsible banner anchored at the
                                // bottom, with a fresh random request id for each ad.
                                Bundle extras = new Bundle();
                                extras.putString("collapsible", "bottom");
                                extras.putString("collapsible_request_id", java.util.UUID.randomUUID().toString());
                                final AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                                adView.loadAd(adRequest);
                                mLinearLayoutSub.addView(adView);
                            }
                            else if (WarningFragment.this.mWarningInfo.contentBox02.get(index).contains("기상특보"))  {
                                TextView text = new TextView(mActivity);
                                text.setText("기상특보");
                                text.setTextSize(25);
                                text.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                                mLinearLayoutSub.addView(text);
                            }
                                else {
                                TextView text = new TextView(mActivity);
                                text.setText(WarningFragment.this.mWarningInfo.contentBox02.get(index));
                                text.setTextSize(18);
                                text.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                                mLinearLayoutSub.addView(text);
                            }
                            cardView.addView(mLinearLayoutSub);
                            mLinearLayout.addView(cardView);
                            // An empty layout follows each card in the list.
                            LinearLayout blankLinearLayout = new LinearLayout(mActivity);//빈공간 만들기
                            LinearLayout.LayoutParams mLayoutParamBlank = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            blankLinearLayout.setLayoutParams(mLayoutParamBlank);
                            mLinearLayout.addView(blankLinearLayout);
                        }
                    } else {
                        Toast.makeText(mActivity, "기상특보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (IndexOutOfBoundsException e) {
            }
            // Reached after an index error too, so the spinner is always cleared when the fragment
            // is still attached.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
