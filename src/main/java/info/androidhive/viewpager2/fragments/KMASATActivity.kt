/*
 * Shows an animation of satellite images over a Google map. Once the map is ready, getTimeList
 * fetches the frame list for the chosen product on the IO dispatcher and splits it into matching
 * lists of image URLs and display times. It then lays the first frame down as a ground overlay and
 * adds the district boundaries again. After that, the frame seek bar, the toolbar arrows and the
 * play loop all move the shared index, and frames are loaded through updateImages2. The camera,
 * transparency, product and checkbox state are saved in the "pref" preferences and restored in
 * onMapReady, while booleanLoading and the three Job fields keep reloads, playback and downloads
 * from overlapping.
 */
package info.androidhive.viewpager2.fragments

import android.Manifest
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.TileOverlay
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle
import com.squareup.picasso.Picasso
import info.androidhive.viewpager2.R
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup
import org.json.JSONArray
import org.json.JSONException
import org.jsoup.Jsoup
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the listener for the transparency seek bar, for map readiness and for camera idle; the
 * frame seek bar gets its own listener inside getTimeList.
 */
class KMASATActivity : AppCompatActivity(),
    SeekBar.OnSeekBarChangeListener, OnMapReadyCallback, GoogleMap.OnCameraIdleListener {
    private lateinit var ad_view: AdView
    val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    private var mAdIsLoading = false
    /**
     * Holds at most one loaded interstitial; it is null while none is ready and again after the ad
     * has been shown.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var booleanOneday = false

    private lateinit var mProgressCircular : ProgressBar

    /**
     * Stays true from the start of getTimeList until its coroutine finishes. While it is set, the
     * play button is ignored, the play loop stops, and frame seek changes update only the time
     * text.
     */
    private var booleanLoading = false
    /**
     * These handles let each new reload, playback run or frame download cancel the previous one,
     * and let onDestroy cancel all three.
     */
    private var timeListJob: Job? = null
    private var playJob: Job? = null
    private var imageJob: Job? = null

    /**
     * Range of the transparency bar. Progress divided by this gives the overlay transparency, so
     * 40 becomes 0.4 and 100 hides the overlay completely.
     */
    private val TRANSPARENCY_MAX = 100

    /**
     * Frame seek bar. Its progress is the frame index, and each load sets its max to the frame
     * count minus one.
     */
    private lateinit var mSeekBar: SeekBar

    /**
     * The one overlay that every frame is swapped into; it is created again after each map clear
     * in getTimeList.
     */
    private var groundOverlay: GroundOverlay? = null
    private var images: List<BitmapDescriptor>? = null
    private lateinit var images2: BitmapDescriptor

    /**
     * Raw feed result, with two entries per frame in feed order: the image URL, then the time
     * string.
     */
    var mTotalArrayList = ArrayList<String>()
    /**
     * Display times, matched by position to mUrlArrayList, with the feed's last frame at index 0.
     */
    var mTimeArrayList = ArrayList<String>()

    var mUrlArrayList = ArrayList<String>()

    /**
     * Current frame, shared by the seek bar, the arrows and the play loop; each load resets it to
     * 0 before the first frame is shown.
     */
    var index : Int = 12

    private lateinit var mTimeTextView: TextView
    private lateinit var mTransparencyBar: SeekBar
    private var playBoolean = false

    private var playView: ImageView? = null

    var mCloudCheck = false
    private lateinit var mCloudView : CheckBox

    private var mRadarTiles : TileOverlay? = null
    private var mCoverageTile : TileOverlay? = null
    private var mCloudTile : TileOverlay? = null

    private lateinit var mGoogleMap: GoogleMap
    var mPolygon : ArrayList<Polygon>? = null

    private var permissionDenied = false

    var progressInt = 0
    /**
     * Resource id of the selected product button; it decides both the feed URL and the legend.
     */
    var buttonSelect : Int? = null

    private lateinit var legendView : ImageView

    var mRainViewUrl = "https://tilecache.rainviewer.com/v2/radar/"

    var themedButtonGroup : ThemedToggleButtonGroup? = null

    private var TAG = "KMARainFragment"
    /**
     * The activity itself, used as the context for interstitial loading.
     */
    var context: Context = this

    companion object {
        const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_kma_satellite)


        val mapFragment = (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)
        mapFragment?.getMapAsync(this)

        mTransparencyBar = findViewById(R.id.transparencySeekBar)
        mTransparencyBar.setMax(TRANSPARENCY_MAX)
        mTimeTextView = findViewById(R.id.TimeText)

        mSeekBar = findViewById(R.id.seekbarduration)

        mCloudView = findViewById(R.id.oneday)

        mProgressCircular = findViewById<ProgressBar>(R.id.progress_circular)

        ad_view = findViewById(R.id.ad_view)

        val toolbar: Toolbar =  findViewById(R.id.toolbar2)
        toolbar.inflateMenu(R.menu.control_menu_local)

        // Each toggle saves the choice and reloads the list, including when onMapReady restores a
        // saved state that differs from the current one.
        mCloudView.setOnCheckedChangeListener { _, isChecked ->
            booleanOneday = isChecked
            getTimeList()

            val sharedPreferences = this.getSharedPreferences(
                "pref", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean("booleanOneday", booleanOneday)
            editor.commit()

        }
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Steps toward index 0, the feed's last frame. Setting the progress fires the
                // frame bar listener, which loads the image. At 0 the step gives -1, which is
                // reset to 0, so nothing is redrawn.
                R.id.forward -> {
                    if (mTimeArrayList != null) {
                        index-=1
                        Log.d("TESTARROW", "$index : ${mTimeArrayList.size}")
                        if (index >= 0) {
                            mTimeTextView.text = mTimeArrayList[index]!!
                            mSeekBar.progress = index
                        } else{
                            index = 0
                        }
                        Log.d("TESTARROW", "" + index)
                    }
                }
                // Steps toward the feed's first frame and is clamped at the end. With 10 frames,
                // index 9 becomes 10 and is reset to 9.
                R.id.backward -> {
                    if (mTimeArrayList != null) {
                        index+=1
                        Log.d("TESTARROW", "$index : ${mTimeArrayList.size}")
                        if (index < mTimeArrayList.size) {
                            mTimeTextView.text = mTimeArrayList[index]!!
                            mSeekBar.progress = index
                        } else {
                            index = mTimeArrayList.size - 1
                        }
                        Log.d("TESTARROW", "" + index)
                    }
                }
                // Shows an interstitial if one is loaded, then reloads the frame list for the
                // current product.
                R.id.refresh ->{
                    showInterstitial()
                    getTimeList()
                }
                // Ignored during a load. Switching off only clears the flag, and the running loop
                // exits at its next check.
                R.id.play -> {
                    if(!booleanLoading) {
                        if (!playBoolean) {
                            playBoolean = true
                            item.setIcon(R.drawable.ic_pause_white_36dp)
                            play2()
                        } else {
                            playBoolean = false
                            item.setIcon(R.drawable.ic_play_arrow_white_36dp)
                        }
                    }
                }
            }
            true
        }





        themedButtonGroup = findViewById(R.id.time)

        legendView = findViewById(R.id.legend)


    }
    /**
     * Requests one interstitial. Either result lands in mInterstitialAd, and mAdIsLoading is
     * cleared in both callbacks so it never stays set.
     */
    private fun loadAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context,
            AD_UNIT_ID,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.message)
                    mInterstitialAd = null
                    mAdIsLoading = false
                    val error = "domain: ${adError.domain}, code: ${adError.code}, " +
                            "message: ${adError.message}"
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                    mAdIsLoading = false

                }
            }
        )
    }

    /**
     * Does nothing until an ad has loaded. The callbacks are set before show: after dismissal the
     * used ad is dropped and another is requested for a later refresh, and after a failed show the
     * ad is only dropped.
     */
    private fun showInterstitial() {
        if (mInterstitialAd != null) {

            mInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {

                        Log.d(TAG, "Ad was dismissed.")
                        mInterstitialAd = null
                        loadAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                        Log.d(TAG, "Ad failed to show.")
                        mInterstitialAd = null
                    }

                    override fun onAdShowedFullScreenContent() {

                        Log.d(TAG, "Ad showed fullscreen content.")
                    }
                }
            mInterstitialAd?.show(this)
        }
    }


    /**
     * Parses the bundled district boundaries from a raw GeoJSON resource and adds them to the map;
     * a read or parse failure leaves the map without them. It is called after each map clear,
     * because clear removes this layer too.
     */
    private fun retrieveFileFromResource() {
        try {
            val layer = GeoJsonLayer(mGoogleMap, R.raw.kor_sigugun, this)
            mLayer = layer
            addGeoJsonLayerToMap(layer)

        } catch (e: IOException) {

        } catch (e: JSONException) {

        }
    }
    var mLayer : GeoJsonLayer? = null

    /**
     * Gives every feature that carries the SIG_KOR_NM property a new polygon style with a 1.4
     * stroke width; other features keep the layer's default style.
     */
    private fun addColorsToMarkers(layer: GeoJsonLayer) {
        for (feature in layer.features) {
            if (feature.hasProperty("SIG_KOR_NM")) {
                val polygonStyle = GeoJsonPolygonStyle()
                polygonStyle.strokeWidth = 1.4f
                feature.polygonStyle = polygonStyle
            }
        }
    }

    private fun addGeoJsonLayerToMap(layer: GeoJsonLayer) {
        addColorsToMarkers(layer)
        layer.addLayerToMap()

    }

    /**
     * Reads "map_style" from the default preferences, using "basic" when unset and the standard
     * style for any unknown value. A style that fails to parse is only logged.
     */
    fun set_may_style() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val styleJson = sharedPreferences.getString("map_style","basic")
        val style = when (styleJson){
            "basic" -> R.raw.style_standard
            "au" -> R.raw.style_aubergine
            "dark" -> R.raw.style_dark
            "night" -> R.raw.style_night
            "retro" -> R.raw.style_retro
            "white" -> R.raw.style
            "white_road" -> R.raw.style_white_road
            else -> R.raw.style_standard
        }
        try {
            // Customize the styling of the base map using a JSON object defined
            // in a raw resource file.
            val success = mGoogleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this,
                    style
                )
            )
            if (!success) {
                Log.e(TAG, "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e(TAG, "Can't find style. Error: ", e)
        }
    }




    /**
     * Runs once the map exists, so everything that touches mGoogleMap starts here: the first load,
     * the camera restore, the preference restore and the product listener.
     */
    override fun onMapReady(map: GoogleMap) {

        map.setMapType(GoogleMap.MAP_TYPE_NORMAL)

        mGoogleMap = map


        // The guard keeps a second request from starting while one is pending or an ad is already
        // held.
        if (!mAdIsLoading && mInterstitialAd == null) {
            mAdIsLoading = true
            loadAd()
        }

        // The my-location layer is turned on only when fine location is granted, because the Maps
        // SDK throws a SecurityException without that permission.
        if (hasLocationPermission()){
            mGoogleMap.isMyLocationEnabled = true
            mGoogleMap.uiSettings.isMyLocationButtonEnabled = true
        }

        val uiSetting = mGoogleMap.uiSettings
        uiSetting.isZoomControlsEnabled = true
        uiSetting.isMyLocationButtonEnabled = true
        uiSetting.isCompassEnabled = true
        uiSetting.isIndoorLevelPickerEnabled = true
        uiSetting.isMapToolbarEnabled = true
        uiSetting.isZoomGesturesEnabled = true
        uiSetting.isScrollGesturesEnabled = true
        uiSetting.isTiltGesturesEnabled = true
        uiSetting.isRotateGesturesEnabled = true


        set_may_style()

        mGoogleMap.setOnCameraIdleListener(this)

        // The load is dispatched to the main thread and its body runs only after this method
        // returns, so by then buttonSelect already holds the saved product set below.
        getTimeList()

        // Registered before the saved transparency is applied, so restoring a changed progress
        // also runs onProgressChanged. No overlay exists yet at that point, so only the preference
        // is written again.
        mTransparencyBar.setOnSeekBarChangeListener(this)

        // Passes collapsible-banner extras to the AdMob adapter: anchored at the bottom, with a
        // fresh random id for each request.
        val adExtras = Bundle()
        adExtras.putString("collapsible", "bottom")
        adExtras.putString("collapsible_request_id", UUID.randomUUID().toString())
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, adExtras)
            .build()
        ad_view.loadAd(adRequest)

        // Location Part

        val sharedPreferences = this.getSharedPreferences(
            "pref", Context.MODE_PRIVATE)


        // The camera position is stored as strings. The defaults are latitude 36.0, longitude
        // 127.0 and zoom 5.0.
        val lat = sharedPreferences.getString("kma_satelite_latitude", "36.0")?.toDouble()!!
        val lon = sharedPreferences.getString("kma_satelite_longtude", "127.0")?.toDouble()!!
        val zoomFloat = sharedPreferences.getString("kma_satelite_zoom", "5.0")?.toFloat()!!



        // Zoom is rounded to a whole level before moving, so a saved 5.6 opens at 6; the next
        // camera idle saves the rounded value.
        val zoomInt = Math.round(zoomFloat)

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            LatLng(lat, lon), zoomInt.toFloat()
        )
        mGoogleMap.moveCamera(cameraUpdate)

        // Transparency Part
        progressInt = sharedPreferences.getInt("kma_satellite_transparency", 0)
        mTransparencyBar.progress = progressInt

        booleanOneday = sharedPreferences.getBoolean("booleanOneday",false)
        // Setting the box fires its listener only if the value changes. In that case it saves the
        // value again and starts a second load that cancels the first.
        mCloudView.isChecked = booleanOneday



        // Each product choice is saved, its legend is shown, and the list is reloaded from that
        // product's feed.
        if (themedButtonGroup != null) {
            themedButtonGroup?.setOnSelectListener { button ->
                val sharedPreferences = this.getSharedPreferences(
                    "pref", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putInt("buttoneSelected_satelite", button.id)
                editor.commit()
                buttonSelect = button.id
                setLegend(button.id)
                getTimeList()
                Log.d("TESTNEWTRANS","" + button.text)

            }

        }
        // Defaults to btn1 when nothing is saved; the legend is set directly for the restored
        // choice.
        buttonSelect = sharedPreferences.getInt("buttoneSelected_satelite", R.id.btn1)
        themedButtonGroup?.selectButton(buttonSelect!!)
        setLegend(buttonSelect!!)



    }

    /**
     * Only btn4 and btn5 have a legend image. Every other id hides the legend but keeps its layout
     * space.
     */
    private fun setLegend(button: Int){
        when(button){
            R.id.btn1 -> {
                legendView.visibility = View.INVISIBLE
            }
            R.id.btn2 -> {
                legendView.visibility = View.INVISIBLE
            }
            R.id.btn3 -> {
                legendView.visibility = View.INVISIBLE
            }
            R.id.btn4 -> {
                legendView.setImageResource(R.drawable.legend_kma_satelite_fog)
                legendView.visibility = View.VISIBLE
            }
            R.id.btn5 -> {
                legendView.setImageResource(R.drawable.legend_kma_satelite_adps)
                legendView.visibility = View.VISIBLE
            }
            R.id.btn6 -> {
                legendView.visibility = View.INVISIBLE
            }
            R.id.btn7 -> {
                legendView.visibility = View.INVISIBLE
            }
            else -> {
                legendView.visibility = View.INVISIBLE
            }
        }
    }

    private fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
    }



    /**
     * Saves the camera target and zoom each time movement stops, under the same keys onMapReady
     * reads, so the next launch reopens here.
     */
    override fun onCameraIdle() {
        val sharedPreferences = this.getSharedPreferences(
            "pref", Context.MODE_PRIVATE)

        val editor = sharedPreferences.edit()


        val lat = mGoogleMap.cameraPosition.target.latitude.toString()
        val lon = mGoogleMap.cameraPosition.target.longitude.toString()
        val zoom = mGoogleMap.cameraPosition.zoom.toString()

        editor.putString("kma_satelite_latitude", lat)
        editor.putString("kma_satelite_longtude", lon)
        editor.putString("kma_satelite_zoom", zoom)
        editor.commit()

        Log.d("TESTMAP",
            "$lat: $lon: $zoom"
        )


    }


    /**
     * Every second steps index down toward the feed's last entry and wraps from 0 to the last
     * index. Setting progress triggers the seek bar listener, which loads the frame. The loop ends
     * when play is switched off or a reload starts; a new play or closing the screen cancels it.
     */
    private fun play2() {
        playJob?.cancel()
        playJob = CoroutineScope(Dispatchers.Main).launch {
            // The check comes before the delay, so switching off during the wait still allows one
            // more step. With 4 frames starting at index 1, the progress goes 0, 3, 2, 1, 0 and so
            // on.
            while (playBoolean && !booleanLoading) {
                delay(1000)
                index-=1
                if(index < 0){
                    index = mTimeArrayList.size - 1
                }
                mSeekBar.progress = index
            }
        }

    }



    /**
     * Rebuilds everything for the selected product. It clears the map, so the frame overlay and
     * the boundaries are recreated, and booleanLoading stays set for the whole run.
     */
    private fun getTimeList(){
        mProgressCircular.visibility = View.VISIBLE
        booleanLoading = true
        // A newer load cancels the one still running, so their frames are not appended twice, and
        // any frame still downloading for the old list, so it can't land on the new overlay.
        timeListJob?.cancel()
        imageJob?.cancel()
        timeListJob = CoroutineScope(Dispatchers.Main).launch {
            // Cleared before the fetch so a failed or cancelled run leaves no old frames behind;
            // the total list is then replaced by the fetched one.
            mTotalArrayList.clear()
            mTimeArrayList.clear()
            mUrlArrayList.clear()
            mTotalArrayList = getListTimeInfoRainView()
            // Both formatters use the device's default time zone, so the Seoul clock time in each
            // string is reformatted into the Korean-locale display pattern without shifting.
            val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val format2 = SimpleDateFormat("MM월 dd일 (E) HH시 mm분",Locale.KOREAN)

            // Entries alternate url / time, walked from the newest one
            for(i in mTotalArrayList.size-1 downTo 0){
                // Even positions hold URLs because each pair is stored URL first. With six entries
                // u0 t0 u1 t1 u2 t2, the walk yields times t2 t1 t0 and URLs u2 u1 u0, so position
                // k in both lists belongs to the same frame.
                if (i % 2 == 0){
                    mUrlArrayList.add(mTotalArrayList[i])
                    Log.d("TESTNEWTRANS","$i: " + mTotalArrayList[i])
                } else {
                    val time = format2.format(format1.parse(mTotalArrayList[i])!!)
                    mTimeArrayList.add(time)
                    Log.d("TESTNEWTRANS","$i: $time")
                }
            }
            index = 0
            if (mTimeArrayList != null) {
                // With n frames the bar runs from 0 to n-1, which matches the list positions.
                mSeekBar.max = mTimeArrayList.size - 1
            }
            Log.d("TESTNEWTRANS","" + index)
            if(mTimeArrayList.size != 0){
                mTimeTextView.text = mTimeArrayList[index]!!
            }
            // With an empty list getImages2 finds no URL and returns the no_image drawable, so an
            // overlay is still placed.
            images2 = getImages2()
            Log.d("TESTNEWTRANS","" + index)

            // Clearing removes the previous frame overlay and the boundary layer, which is why
            // both are added again in this run.
            mGoogleMap.clear()
            // Ground overlays are anchored at their center by default. The image is centered on
            // 31N 126E and spans 7,500,000 m across, with its height taken from the image's aspect
            // ratio.
            groundOverlay = mGoogleMap.addGroundOverlay(
                GroundOverlayOptions()
                    .image(images2)
                    .position(LatLng(31.0, 126.0), 7500000f))
            // Applies the saved transparency at once; a progressInt of 40 gives 0.4.
            groundOverlay!!.transparency = progressInt.toFloat() / TRANSPARENCY_MAX
            // booleanLoading is still true here, so a listener left over from an earlier load only
            // updates the time text and does not download the first frame again.
            mSeekBar.progress = index
            Log.d("TESTNEWTRANS","GetTimeList Done!" + index)
            mProgressCircular.visibility = View.INVISIBLE

            // Replaced on every load. Until the first load reaches this point, moving the frame
            // bar loads nothing.
            mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // The arrows and the play loop only set the progress; this callback is what
                    // syncs the index and loads the frame.
                    index = progress
                    if(mTimeArrayList.size != 0){
                        mTimeTextView.text = mTimeArrayList[index]
                    }
                    // Skipped during a load, because the load sets the first frame itself.
                    if (!booleanLoading) updateImages2()
                    Log.d("TESTNEWTRANS",index .toString() + "SeekBar:" + progress)

                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }
                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }
            })

            retrieveFileFromResource()
            // Cleared last, after the boundaries are back, so playback and seeking resume only
            // once the map has been rebuilt.
            booleanLoading = false

        }
    }

    /**
     * Loads the frame at the current index on the IO dispatcher, since Picasso's get() blocks
     * until the image is downloaded. The url is read first, on the main thread where the index and
     * the list change. A frame that can't be had (no url, download failed) is the no_image drawable.
     */
    suspend fun getImages2(): BitmapDescriptor {
        val url = mUrlArrayList.getOrNull(index)
        return withContext(Dispatchers.IO) {
            try {
                Log.d("TESTNEWTRANS","Get Image Descriptor: " + url + ": " + index)
                BitmapDescriptorFactory.fromBitmap(
                    Picasso.with(applicationContext)
                        .load(url!!)
                        .get())
            } catch (exception: Exception) {
                BitmapDescriptorFactory.fromResource(R.drawable.no_image)
            }
        }

    }
    /**
     * Swaps the image into the existing overlay; a newer frame cancels the one still downloading,
     * so frames can't land out of order. Other failures are dropped and the previous frame stays.
     */
    fun updateImages2() {
        imageJob?.cancel()
        imageJob = CoroutineScope(Dispatchers.Main).launch {
            // A cancelled download ends here as an exception, so the old job returns without
            // touching the overlay.
            val descriptor = try {
                getImages2()
            } catch (exception: Exception) {
                return@launch
            }
            try {
                // If no overlay exists yet, the !! throws and the exception is swallowed, so
                // nothing is shown until a load creates one.
                groundOverlay!!.setImage(descriptor)

            } catch (exception: Exception){
            }

        }
    }

    /**
     * Downloads the product's JSON array on the IO dispatcher. For each entry whose status is
     * "success", it returns the image URL followed by the time converted to Seoul. Entries with
     * any other status are dropped, and any network or parse failure returns an empty list.
     */
    suspend fun getListTimeInfoRainView(): ArrayList<String> = withContext(Dispatchers.IO) {
        try {
            val arrayList = ArrayList<String>()

            // The feed is chosen by buttonSelect; null or any other id falls back to the last
            // feed.
            val url = when(buttonSelect) {
                R.id.btn1 -> "https://www.satdata.example/KMA_SAT_IR/KMA_SAT_IR.json"
                R.id.btn2 ->  "https://www.satdata.example/KMA_SAT_VI/KMA_SAT_VI.json"
                R.id.btn3 ->  "https://www.satdata.example/KMA_SAT_WV/KMA_SAT_WV.json"
                R.id.btn4 ->  "https://www.satdata.example/KMA_SAT_FOG/KMA_SAT_FOG.json"
                R.id.btn5 ->  "https://www.satdata.example/KMA_SAT_ADPS/KMA_SAT_ADPS.json"
                R.id.btn6 ->  "https://www.satdata.example/KMA_RGB_TRUE/KMA_RGB_TRUE.json"
                R.id.btn7 ->  "https://www.satdata.example/KMA_SAT_DAYNIGHT/KMA_SAT_DAYNIGHT.json"
                else -> "https://www.satdata.example/KMA_SAT_DAYNIGHT/KMA_SAT_DAYNIGHT.json"
            }

            // ignoreContentType lets Jsoup accept a non-HTML response. text() takes the document's
            // text, which is then parsed as the array.
            val response = Jsoup.connect(url)
                .ignoreContentType(true)
                .get().text()
            val data = JSONArray(response)
            for (i in 0 until data.length()) {
                val indexData = data.getJSONObject(i)
                val time = indexData.getString("date")
                var urlDate = ""
                val status = indexData.getString("status")
                if (status == "success") {

                    // The "date" string is read as UTC and written back in Asia/Seoul with the
                    // same pattern, so 15:00:00 becomes 00:00:00 on the next day.
                    val inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.getDefault())
                    inFormat.setTimeZone(TimeZone.getTimeZone("UTC"))

                    val oldDate = inFormat.parse(time)!!
                    val timeKR = TimeZone.getTimeZone("Asia/Seoul")
                    inFormat.setTimeZone(timeKR)

                    val newformat = inFormat.format(oldDate)


                    urlDate = when(buttonSelect) {
                        // The image URL keeps the original UTC string, while the display string
                        // uses Seoul time.
                        R.id.btn1 -> "https://www.satdata.example/KMA_SAT_IR/$time.png"
                        R.id.btn2 -> "https://www.satdata.example/KMA_SAT_VI/$time.png"
                        R.id.btn3 -> "https://www.satdata.example/KMA_SAT_WV/$time.png"
                        R.id.btn4 -> "https://www.satdata.example/KMA_SAT_FOG/$time.png"
                        R.id.btn5 -> "https://www.satdata.example/KMA_SAT_ADPS/$time.png"
                        R.id.btn6 -> "https://www.satdata.example/KMA_RGB_TRUE/$time.png"
                        R.id.btn7 -> "https://www.satdata.example/KMA_SAT_DAYNIGHT/$time.png"
                        else -> "https://www.satdata.example/KMA_SAT_DAYNIGHT/$time.png"
                    }
                    // The URL is added before the time; getTimeList relies on this order when it
                    // splits positions by parity.
                    arrayList.add(urlDate)
                    arrayList.add(newformat)
                    Log.d("TESTNEWTRANS","$urlDate: $newformat")
                }
            }
            return@withContext arrayList
        } catch (exception: Exception) {
            return@withContext ArrayList<String>()
        }

    }

    /**
     * Each change is saved so onMapReady can restore it, and the overlay, if present, updates at
     * once.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        progressInt = progress
        val sharedPreferences = this.getSharedPreferences(
            "pref", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("kma_satellite_transparency", progressInt)
        editor.commit()
        groundOverlay?.transparency = progress.toFloat() / TRANSPARENCY_MAX


    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }
    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * The banner is paused and resumed along with the activity.
     */
    override fun onPause() {
        ad_view.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ad_view.resume()
    }

    /**
     * The jobs run in standalone scopes that are not bound to the activity, so they are cancelled
     * here before the views and the map they touch go away.
     */
    override fun onDestroy() {
        playJob?.cancel()
        timeListJob?.cancel()
        imageJob?.cancel()
        ad_view.destroy()
        super.onDestroy()
    }
}
