/*
 * Hosts a swipeable tab pager of nine forecast pages and applies station choices that other
 * screens hand back. onCreate inflates the view binding and calls init, which gives the ViewPager2
 * a FragmentStateAdapter and attaches a TabLayoutMediator that labels each tab from the titles
 * array. The order of that array must therefore match the cases in createFragment.
 * onActivityResult reads the station saved in SharedPreferences by the returning screen and writes
 * it into static fields of the tide or sea-forecast fragment, choosing by result code.
 */
package info.androidhive.viewpager2.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import info.androidhive.viewpager2.databinding.ActivityFragmentViewPagerBinding;

public class FragmentViewPagerActivity extends AppCompatActivity {


    /**
     * Tab labels in page order; their count, nine, is the pager's item count, and entry n labels
     * the fragment that createFragment returns for case n.
     */
    private String[] titles = new String[]{ "바다예보", "일본파고", "일본파고2" ,"기상특보" ,"물때표" ,"수온예보" ,"강수량", "한국파고","서핑파고"};
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private static final String USE_PRIVATE_SERVER="use_private_server_sea", PRIVATE_SERVER_URL="private_server_url";
    public static String baseUrl = "";
    ActivityFragmentViewPagerBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding = ActivityFragmentViewPagerBinding.inflate(getLayoutInflater());
         binding.tabLayout.setTabIndicatorFullWidth(true);
        setContentView(binding.getRoot());
        init();

        //구글애드 초기화
        MobileAds.initialize(this, initializationStatus -> {
        });

    }

    boolean isLoading;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String forecastUrl = "";
        // Only the result code picks the branch: 1 follows the station map screen saving a tide
        // station, 2 applies a saved sea-forecast area, and any other code, such as a cancel,
        // changes nothing; the request code is only logged.
        if(resultCode == 1){
            SharedPreferences sharedPreferences = getSharedPreferences("Tide", MODE_PRIVATE);
            String obsPostName = sharedPreferences.getString("location_han", "가거도");
            String obsPostId = sharedPreferences.getString("obsPostId", "SO_0577");
            // The values go into static fields of TideFragment; the defaults apply only when
            // nothing has been saved under "Tide" yet.
            TideFragment.button5.setText(obsPostName+": 위치설정");
            TideFragment.obsPostName = obsPostName;
            TideFragment.obsPostId = obsPostId;
        }else if(resultCode == 2){
            SharedPreferences sharedPreferences = getSharedPreferences("Forecast", MODE_PRIVATE);
            String obsPostName = sharedPreferences.getString("location_han", "서해북부앞바다");
            String obsPostId = sharedPreferences.getString("obsPostId", "0");
            // This fallback query string is used only when no forecast area has been saved under
            // "Forecast".
            forecastUrl = sharedPreferences.getString("forcastUrl", "topArea=12A20000&midArea=12A20100&btmArea=12A20100&unit=m%2Fs");
            SeaForecaseFragment2.button5.setText(obsPostName+": 위치설정");
            SeaForecaseFragment2.obsPostName = obsPostName;
            SeaForecaseFragment2.forecastUrl = forecastUrl;
            Log.d("TESTF", "onActivityResult"+requestCode+resultCode+obsPostName+forecastUrl);
        }

    }

    private void init() {
        // remove the action bar shadow
        getSupportActionBar().setElevation(0);

        // Offscreen limit 5 keeps pages within five of the current one created, so from page 4 all
        // nine pages (0 to 8) stay alive; the mediator is attached after the adapter is set
        // because it builds the tabs from the adapter's item count.
        binding.viewPager.setAdapter(new ViewPagerFragmentAdapter(this));

        // keep neighbouring pages alive
        binding.viewPager.setOffscreenPageLimit(5);

        // attaching tab mediator
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    /**
     * View pager adapter
     */
    private class ViewPagerFragmentAdapter extends FragmentStateAdapter {

        public ViewPagerFragmentAdapter(FragmentActivity fa) {
            super(fa);
        }

        /**
         * FragmentStateAdapter calls this only when no fragment exists for a position, so each
         * call returns a new instance; cases 0 to 8 follow the titles order.
         */
        @Override
        public Fragment createFragment(int position) {


            switch (position) {
                case 0:
                    return new SeaForecaseFragment2(); // 바다예보
                case 1:
                    return new JapanWaveHeight2Fragment(); //일본파고
                case 2:
                    return new JapanWaveHeightFragment(); //일본파고2
                case 3:
                    return new WarningFragment();
                case 4:
                    return new TideFragment(); // 물때표
                case 5:
                    return new KoreaTempFragment(); // 수온예보
                case 6:
                    return new JapanRainFragment();
                case 7:
                    return new KoreaWaveHeightFragment(); //한국파고
                case 8:
                    return new USWaveHeightFragment(); //서핑 파고
                default:
                    return new EventsFragment();
            }
        }

        @Override
        public int getItemCount() {
            // The page count follows the titles array, so a title added without a matching case
            // would show EventsFragment at that position.
            return titles.length;
        }
    }
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    private AdView adView;
    final public static String AD_TEST_KEY_NATIVE = "YOUR_NATIVE_AD_UNIT_ID";
    private RewardedAd rewardedAd;
    private NativeAd mNativeAd;



}
