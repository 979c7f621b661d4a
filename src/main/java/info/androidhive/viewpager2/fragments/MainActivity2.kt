/*
 * Acts as the app's launch menu: onCreate binds each layout button so that a tap starts another
 * screen, offers an interstitial ad and, for most buttons, logs a selection event. It also
 * preloads the interstitial and a native ad, may silence the music stream, asks for fine location,
 * creates a notification channel and subscribes to two messaging topics until each succeeds.
 * mInterstitialAd and mAdIsLoading are shared by onCreate, loadAd and showInterstitial, so an
 * interstitial can be shown only after a load has finished. nativeAd is filled by the native ad
 * loader and later decides what onBackPressed does.
 */
package info.androidhive.viewpager2.fragments

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import info.androidhive.viewpager2.R

import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MainActivity2 : AppCompatActivity(), OnMapsSdkInitializedCallback {
    /**
     * Holds the button for the view found by findViewById in onCreate; each button looked up there
     * stays null if the layout has no view with that id, and its listener is then never attached.
     */
    var rainButton: Button? = null
    var forcastButton: Button? = null
    var satButton: Button? = null
    var waveButton: Button? = null
    var uswaveButton: Button? = null
    var worldButton: Button? = null
    var windButton: Button? = null
    var rainLongButton: Button? = null
    var typhoonButton: Button? = null
    var warnButton: Button? = null
    var settingButton: Button? = null
    var cctvButton: Button? = null
    var thunderButton: Button? = null
    /**
     * Stays true from the moment onCreate starts a load until one of the load callbacks runs, so
     * onCreate never starts a second load while one is pending.
     */
    private var mAdIsLoading    : Boolean = false
    var themedButtonGroup: ThemedToggleButtonGroup? = null
    /**
     * Holds a loaded interstitial ready to show; it is nulled whenever a load fails or the ad is
     * dismissed or fails to show, so each loaded ad is shown at most once.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Set by the native ad loader's callback in onCreate; while it is null, pressing back closes
     * the activity instead of showing the exit sheet.
     */
    var nativeAd: NativeAd? = null
    private val TAG = MainActivity2::class.java.simpleName
    /**
     * Copied from the "pref" file in onCreate; true means the matching topic subscription already
     * succeeded on an earlier launch.
     */
    var topicWeather :Boolean = false
    var topicSeaWeather :Boolean = false





    /**
     * Requests one interstitial for AD_UNIT_ID; the result arrives later in a callback, which
     * stores the ad or clears it and resets mAdIsLoading.
     */
    private fun loadAd() {
        var adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this,AD_UNIT_ID, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.message)
                mInterstitialAd = null
                mAdIsLoading = false
                val error =
                    "domain: ${adError.domain}, code: ${adError.code}, " +
                            "message: ${adError.message}"

            }

            // From here on showInterstitial can display this ad; until this callback runs, button
            // taps start their screen with no ad.
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "Ad was loaded.")
                mInterstitialAd = interstitialAd
                mAdIsLoading = false
            }
        })
    }

    /**
     * Does nothing when no ad has loaded yet, so a tap never waits for an ad.
     */
    private fun showInterstitial() {
        // Shows the loaded ad, if any, with callbacks that clear it once it is done.
        if (mInterstitialAd != null ) {
            // The callback is attached just before show so that dismissal and show failure both
            // clear the reference this method checks.
            mInterstitialAd?.let { ad ->
                ad.fullScreenContentCallback = object: FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad was dismissed.")
                        // Don"t forget to set the ad reference to null so you
                        // don"t show the ad a second time.
                        mInterstitialAd = null
                        // Starts the next load at once so that a later tap has an ad ready; unlike
                        // onCreate, this call leaves mAdIsLoading unchanged.
                        loadAd()
                    }

                    // This path clears the ad without starting a new load, so no interstitial is
                    // available again until a later load runs, for example from onCreate.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(TAG, "Ad failed to show.")
                        // Don"t forget to set the ad reference to null so you
                        // don"t show the ad a second time.
                        mInterstitialAd = null

                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content.")
                    }
                }
                // Shows the ad over this activity, right after the button has already called
                // startActivity for its target screen.
                ad.show(this)

            }
        }
    }




    /**
     * The layout must be set before any findViewById call below; ad loading, permission and topic
     * work all start from here on each creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_main2)

        // Starts the Mobile Ads SDK with an empty completion callback; the ad loads below are
        // issued without waiting for it to finish.
        MobileAds.initialize(
            this
        ) { }

        val mContext = this

        // Settings keys come from the default preference file, while the topic flags and baseUrl
        // further down come from a separate file named "pref".
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        /* Sound Volume */
        val MediaVolume: Boolean = sharedPref.getBoolean("media_volume", true)
        val autoVolume: Boolean = sharedPref.getBoolean("enable_feature", false)

        /* Media Volume */
        if (MediaVolume == true) {
            val audio: AudioManager = mContext.getSystemService(AUDIO_SERVICE) as AudioManager
            val maxVolume: Int = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val minVolume: Float = 0.00f

            // With minVolume at 0.00f the target is always 0: for a maximum of 15, 15 × 0.00 = 0,
            // so an actual volume of 7 is set to 0. A volume that is already 0 is left untouched,
            // and flag 0 shows no volume UI.
            val targetVolume = (maxVolume * minVolume).toInt()
            val actualVolume: Int = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (actualVolume > targetVolume) {
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)
            }
        }

        /*강수*/
        rainButton = findViewById<Button>(R.id.rain)
        if (rainButton != null) {
            // Each navigation listener follows the same order: start the target activity, offer
            // the interstitial, then log a SELECT_CONTENT event whose item id and name identify
            // the button.
            rainButton!!.setOnClickListener {
                startActivity(
                    Intent(
                        this@MainActivity2,
                        FragmentViewPagerActivity::class.java
                    )
                )
                showInterstitial()

                // getInstance is called again on every tap; the Bundle passes the item id, item
                // name and content type "button" as event parameters.
                var firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                firebaseAnalytics?.let {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "seaweather")
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME,"SeaWeatherActivity")
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
                    it.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
                }

            }
        }

        satButton = findViewById<Button>(R.id.sat)
        if (satButton != null) {
            satButton!!.setOnClickListener {
                startActivity(
                    Intent(
                        this@MainActivity2,
                        KMASATActivity::class.java
                    )
                )
                showInterstitial()

                var firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                firebaseAnalytics?.let {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "sat")
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME,"SateliteActivity")
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
                    it.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
                }

            }
        }
        waveButton = findViewById<Button>(R.id.wave)
        if (waveButton != null) {
            waveButton!!.setOnClickListener {
                startActivity(
                    Intent(
                        this@MainActivity2,
                        KMAWaveHeightActivity::class.java
                    )
                )
                showInterstitial()

                var firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                firebaseAnalytics?.let {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "kmawave")
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME,"KMAWaveActivity")
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
                    it.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
                }
            }
        }
        warnButton = findViewById<Button>(R.id.warn)
        if (warnButton != null) {
            warnButton!!.setOnClickListener {
                startActivity(
                    Intent(
                        this@MainActivity2,
                        KMAWarnActivity::class.java
                    )
                )
                showInterstitial()

                var firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                firebaseAnalytics?.let {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "warn")
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME,"WarnActivity")
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
                    it.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
                }
            }
        }
        typhoonButton = findViewById<Button>(R.id.typhoon)
        if (typhoonButton != null) {
            typhoonButton!!.setOnClickListener {
                startActivity(
                    Intent(
                        this@MainActivity2,
                        TyphoonViewTileActivity::class.java
                    )
                )
                showInterstitial()

                var firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                firebaseAnalytics?.let {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "typhoon")
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME,"TyphoonActivity")
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
                    it.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
                }
            }
        }

        // The settings button opens SettingsActivity and offers an interstitial but logs no
        // analytics event.
        settingButton = findViewById(R.id.settings)
        if (settingButton != null) {
            settingButton!!.setOnClickListener {
                startActivity(
                    Intent(
                        this@MainActivity2,
                        SettingsActivity::class.java
                    )
                )
                showInterstitial()

            }
        }
        rainLongButton = findViewById(R.id.rainlong)
        if (rainLongButton != null) {
            rainLongButton!!.setOnClickListener {
                startActivity(
                    Intent(
                        this@MainActivity2,
                        WebViewActivity::class.java
                    )
                )
                showInterstitial()

                var firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                firebaseAnalytics?.let {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "rainlong")
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME,"RainLongActivity")
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
                    it.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
                }
            }
        }
        windButton = findViewById(R.id.wind)
        if (windButton != null) {
            windButton!!.setOnClickListener {
                startActivity(
                    Intent(
                        this@MainActivity2,
                        WebViewActivity2::class.java
                    )
                )
                showInterstitial()

                var firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                firebaseAnalytics?.let {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "wind")
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME,"WindActivity")
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
                    it.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
                }
            }

        }
        uswaveButton = findViewById(R.id.uswave)
        if (uswaveButton != null) {
            uswaveButton!!.setOnClickListener {
                startActivity(
                    Intent(
                        this@MainActivity2,
                        WebViewActivity3::class.java
                    )
                )
                showInterstitial()

                var firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                firebaseAnalytics?.let {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "uswave")
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME,"USWaveActivity")
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
                    it.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
                }
            }
        }
        // On a fresh creation both values are false, so exactly one interstitial load starts here;
        // the flag is raised before the call because the callbacks that lower it run later.
        if (!mAdIsLoading && mInterstitialAd == null) {
            mAdIsLoading = true
            loadAd()
        }

        // Preload a native ad for the exit sheet shown on back press.
        val adLoader = AdLoader.Builder(this, "ca-app-pub-0000000000000000/1111111111")
            .withAdListener(object : AdListener() {
                // Load failures only reach the base handler, so nativeAd stays null and back press
                // simply finishes the activity.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                }
            })
            .forNativeAd(NativeAd.OnNativeAdLoadedListener { ad: NativeAd ->

                nativeAd=ad
            })
            .build()
        // A new request, separate from the one in loadAd, is built for the native ad loader.
        val adRequest =
            AdRequest.Builder().build()
        adLoader.loadAd(adRequest)

        // Asks for fine location if it is not already granted; the result comes back through
        // onRequestPermissionsResult.
        enableMyLocation()

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, hence the version check; calling this
            // on every creation with the same id reuses the existing channel.
            val channelId  = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager = getSystemService(
                NotificationManager::class.java)
            notificationManager.createNotificationChannel(NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_LOW))
        }


        // baseUrl is copied into FragmentViewPagerActivity before any tap can start it, because
        // click events are handled only after onCreate returns.
        val prefs = getSharedPreferences("pref", Context.MODE_PRIVATE)
        FragmentViewPagerActivity.baseUrl = prefs.getString("baseUrl", "")
        topicWeather = prefs.getBoolean("TopicWeather", false)
        topicSeaWeather = prefs.getBoolean("TopicSeaWeather", false)

        // Shared by both completion listeners; each one assigns it before logging, so the non-null
        // assertion holds when it runs.
        var msg : String? = null
        if (!topicWeather) {
            // Subscribes only while the stored flag is false; the flag is saved only on success,
            // so a failed attempt is retried on the next onCreate.
            FirebaseMessaging.getInstance().subscribeToTopic("Weather")
                .addOnCompleteListener { task ->
                    msg = "Weather Topic Subscribe"
                    if (!task.isSuccessful) {
                        msg = "Weather Topic Subscribe failed"
                    }
                    else {
                        // commit writes the flag synchronously, so it is stored before the success
                        // message is logged.
                        prefs.edit().apply {
                            putBoolean("TopicWeather", true)
                            commit()
                        }
                        msg = "Weather Topic Subscribed"
                    }
                    Log.d("TESTFCM", msg!!)
                }
        }

        if (!topicSeaWeather) {
            // Works like the Weather subscription but uses its own topic and flag, so each of the
            // two can succeed or fail independently.
            FirebaseMessaging.getInstance().subscribeToTopic("SeaWeather")
                .addOnCompleteListener { task ->
                    msg = "SeaWeather Topic Subscribe"

                    if (!task.isSuccessful) {
                        msg = "SeaWeather Topic Subscribe failed"
                    }
                    else {
                        prefs.edit().apply {
                            putBoolean("TopicSeaWeather", true)
                            commit()
                        }
                        msg = "SeaWeather Topic Subscribed"
                    }
                    Log.d("TESTFCM", msg!!)
                }
        }
    }
    /**
     * Passes the permission result on to EasyPermissions, which re-invokes methods annotated with
     * the matching request code once the permission is granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    /**
     * Request code 123 here must match the code used in requestPermissions below, so that a grant
     * reruns this method.
     */
    @AfterPermissionGranted(123)
    private fun enableMyLocation() {
        if (!hasLocationPermission()) {
            // Shows the rationale text and requests ACCESS_FINE_LOCATION; nothing happens when the
            // permission is already held.
            EasyPermissions.requestPermissions(this, "Location Service is required.", 123, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
    }





    /**
     * Without a loaded native ad the activity closes at once; otherwise it stays open and the exit
     * sheet is shown with this activity and the ad.
     */
    override fun onBackPressed() {
        if (nativeAd == null) {
            finish()
        } else {
            val exitBottomSheetFragment: BottomSheetDialogFragment =
                ExitBottomSheetFragment(this, nativeAd)
            exitBottomSheetFragment.show(
                supportFragmentManager,
                exitBottomSheetFragment.tag
            )
        }
    }

    /**
     * Although declared near the end of the class, this is an instance property initialized at
     * construction, so it is set before onCreate or loadAd read it.
     */
    val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

    /**
     * Required by OnMapsSdkInitializedCallback; it receives the renderer picked by the Maps SDK
     * and takes no action with it here.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {

    }



}
