/*
 * Shows a Google Map with one ground-overlay image of a forecast frame from the weather service,
 * lets the user step, play or drag through the frames, and fades the image with a transparency
 * slider. onCreate wires the views and toolbar, and onMapReady configures the map, restores the
 * saved camera, toggle and button choice, then calls getTimeList. getTimeList fetches URL/time
 * pairs through getListTimeInfoRainView, builds two parallel reversed lists, downloads the current
 * frame with getImages2, redraws the overlay and district boundaries, and installs the frame seek
 * bar listener that swaps images through updateImages2. All of these share index, the lists,
 * buttonSelect, groundOverlay and the booleanLoading flag. Each job is cancelled before it is
 * replaced and again in onDestroy.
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
 * Listens to the transparency seek bar, the map's camera-idle event and map readiness, so the
 * activity itself is passed to those three registrations.
 */
class KMAWaveHeightActivity : AppCompatActivity(), SeekBar.OnSeekBarChangeListener,
    GoogleMap.OnCameraIdleListener, OnMapReadyCallback{

    /**
     * Label for the frame at index, set from mTimeArrayList.
     */
    lateinit var mTimeTextView: TextView
    /**
     * Frame selector; its progress equals index and its max is the frame count minus one.
     */
    private lateinit var mSeekBar: SeekBar
    private var permissionDenied = false
    var mCloudCheck = false
    private lateinit var ad_view: AdView
    /**
     * Checkbox whose state is kept in booleanOneday, saved under "booleanOneday", and which
     * reloads the frame list on every change.
     */
    private lateinit var mCloudView: CheckBox
    private lateinit var legendView: ImageView
    /**
     * Holds a loaded interstitial; it is set to null after a dismissal or a failed show, so each
     * loaded ad is shown at most once.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Transparency slider from 0 to TRANSPARENCY_MAX; 0 leaves the overlay opaque.
     */
    private lateinit var mTransparencyBar: SeekBar
    /**
     * The one frame overlay. mGoogleMap.clear() removes it, so getTimeList creates a new one on
     * each load and updateImages2 only swaps its bitmap.
     */
    private var groundOverlay: GroundOverlay? = null
    var mLayer: GeoJsonLayer? = null
    var mPolygon: ArrayList<Polygon>? = null
    /**
     * Last transparency slider value, reapplied to each new overlay that getTimeList creates.
     */
    var progressInt = 0
    private var images: List<BitmapDescriptor>? = null
    private lateinit var images2: BitmapDescriptor

    companion object {
        const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }

    //AdMob
    val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

    //밝기단위 길이
    private val TRANSPARENCY_MAX = 100
    /**
     * Raw fetch result with a URL at each even position and its time at the following odd
     * position.
     */
    var mTotalArrayList = ArrayList<String>()
    /**
     * Formatted time labels in reverse server order; position k matches mUrlArrayList position k.
     */
    var mTimeArrayList = ArrayList<String>()
    var mUrlArrayList = ArrayList<String>()
    /**
     * Current frame position, shared by the toolbar arrows, play2, the frame seek bar listener and
     * getImages2; getTimeList overwrites the starting value.
     */
    var index = 12
    var mRainViewUrl = "https://tilecache.rainviewer.com/v2/radar/"

    /**
     * Assigned in onMapReady; every method that draws or saves the camera reads it.
     */
    private lateinit var mGoogleMap: GoogleMap
    /**
     * True while getTimeList is running. It blocks the play button, stops the play loop and keeps
     * seek bar moves from downloading images.
     */
    var booleanLoading = false
    private var timeListJob: Job? = null
    private var playJob: Job? = null
    private var imageJob: Job? = null
    private var playView: ImageView? = null
    private var playBoolean = false
    private var booleanOneday = false
    private lateinit var mProgressCircular: ProgressBar
    private var TAG = "KMARainFragment"
    private var mRadarTiles: TileOverlay? = null
    private var mAdIsLoading = false
    private var mCoverageTile: TileOverlay? = null
    private var mCloudTile: TileOverlay? = null
    var themedButtonGroup: ThemedToggleButtonGroup? = null
    /**
     * View id of the selected toggle button. It picks the list endpoint, the image URL form, the
     * overlay bounds and the legend.
     */
    var buttonSelect: Int? = null
    var context: Context = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_kma_wave_height)

        // Map setup continues in onMapReady once the map is delivered asynchronously.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        mTransparencyBar = this.findViewById<SeekBar>(R.id.transparencySeekBar)
        // With max 100, transparency is progress / 100; for example, 30 gives 0.3.
        mTransparencyBar.max = TRANSPARENCY_MAX
        mTransparencyBar.progress = 0
        mTimeTextView = this.findViewById<TextView>(R.id.TimeText)
        mSeekBar = this.findViewById<SeekBar>(R.id.seekbarduration)
        mCloudView = this.findViewById<CheckBox>(R.id.oneday)
        mProgressCircular = this.findViewById<ProgressBar>(R.id.progress_circular)

        ad_view = this.findViewById<AdView>(R.id.ad_view)

        val toolbar = this.findViewById<Toolbar>(R.id.toolbar2)
        toolbar.inflateMenu(R.menu.control_menu_local)

        // Each change reloads the list; an earlier load still running is cancelled there. The
        // listener also fires when onMapReady restores a stored true value.
        mCloudView.setOnCheckedChangeListener { _, isChecked ->
            booleanOneday = isChecked
            getTimeList()
            val sharedPreferences = this.getSharedPreferences("pref", MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putBoolean("booleanOneday", booleanOneday)
            // commit writes synchronously, so the value is on disk before the reload proceeds.
            edit.commit()
        }



        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Moves toward later server entries, because the lists are reversed. With 3
                // frames, index 2 (server entry 0) becomes 1 (server entry 1). Setting the seek
                // bar progress fires its listener, which loads the image.
                R.id.forward -> {
                    if (mTimeArrayList != null) {
                        index--
                        Log.d("TESTARROW", index.toString() + " : " + mTimeArrayList.size)
                        if (index >= 0) {
                            mTimeTextView.text = mTimeArrayList[index]
                            mSeekBar.progress = index
                        } else {
                            // Clamp at the first position; the label and seek bar keep their
                            // current values.
                            index = 0
                        }
                        Log.d("TESTARROW", index.toString())
                    }
                }
                // Moves toward earlier server entries, clamped to the last position. With an empty
                // list, index goes from -1 to 0, fails the bound check and returns to -1.
                R.id.backward -> {
                    if (mTimeArrayList != null) {
                        index++
                        Log.d("TESTARROW", index.toString() + " : " + mTimeArrayList.size)
                        if (index < mTimeArrayList.size) {
                            mTimeTextView.text = mTimeArrayList[index]
                            mSeekBar.progress = index
                        } else {
                            index = mTimeArrayList.size - 1
                        }
                        Log.d("TESTARROW", index.toString())
                    }
                }

                // Ignored while a load is running. Turning play off only clears the flag, and
                // play2's loop exits at its next check.
                R.id.play -> {
                    if (!booleanLoading) {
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
                R.id.refresh -> {
                    // Shows an interstitial only if one is already loaded, then reloads the
                    // frames.
                    showInterstitial()
                    getTimeList()
                }
            }
            // Reports every menu click as handled.
            true
        }

        // Its select listener and restored selection are set in onMapReady.
        themedButtonGroup = this.findViewById<ThemedToggleButtonGroup>(R.id.time)

        legendView = this.findViewById(R.id.legend)
    }

    /**
     * Requests an interstitial. Success stores it and failure clears it, and both reset
     * mAdIsLoading so onMapReady's guard can pass again.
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
                    val error =
                        "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                    mAdIsLoading = false
                }
            }
        )
    }



    private fun showInterstitial() {
        //show interstitial ad only if it exists
        if (mInterstitialAd != null) {
            // The callback is attached before show so that dismissal and failure reach this
            // instance.
            mInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Log.d(TAG, "Ad was dismissed.")
                        mInterstitialAd = null
                        // Only a dismissal requests the next interstitial; a failed show leaves
                        // none loaded.
                        loadAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Log.d(TAG, "Ad failed to show.")
                        mInterstitialAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(TAG, "Ad showed fullscreen content.")
                    }
                }
            mInterstitialAd?.show(this)
        }
    }



    private fun retrieveFileFromResource() {
        try {
            // Builds the district boundary layer from a raw GeoJSON resource. An IOException or
            // JSONException leaves the map without boundaries and nothing is reported.
            mLayer = GeoJsonLayer(mGoogleMap, R.raw.kor_sigugun, this)
            addGeoJsonLayerToMap(mLayer!!)

        } catch (e: IOException) {

        } catch (e: JSONException) {

        }
    }

    /**
     * Gives every feature with the "SIG_KOR_NM" property a polygon style with a 1.4 stroke width;
     * other features keep the layer default.
     */
    private fun addColorsToMarkers(layer: GeoJsonLayer) {

        for (feature in layer.features) {
            if (feature.hasProperty("SIG_KOR_NM")) {
                val style = GeoJsonPolygonStyle()
                style.strokeWidth = 1.4f
                feature.setPolygonStyle(style)
            }
        }
    }

    private fun addGeoJsonLayerToMap(layer: GeoJsonLayer) {
        // Styles are set before the layer is added, so the first draw already uses them.
        addColorsToMarkers(layer)
        layer.addLayerToMap()
    }








    fun set_may_style() {
        // Reads "map_style" from the default preferences. Each known value loads its raw style,
        // and "basic" or any unknown value uses the standard style. setMapStyle returns false when
        // the style cannot be parsed, and a missing resource throws NotFoundException; both are
        // only logged.
        when (PreferenceManager.getDefaultSharedPreferences(this)
                .getString("map_style", "basic")
        ) {
            "retro" -> {
                try {
                    val success = mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this,
                            R.raw.style_retro
                        )
                    )
                    if (!success) {
                        Log.e(TAG, "Style parsing failed.")
                    }
                } catch (e: Resources.NotFoundException) {
                    Log.e(TAG, "Can't find style. Error: ", e)
                }

            }
            "white" -> {
                try {
                    val success = mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this,
                            R.raw.style
                        )
                    )
                    if (!success) {
                        Log.e(TAG, "Style parsing failed.")
                    }
                } catch (e: Resources.NotFoundException) {
                    Log.e(TAG, "Can't find style. Error: ", e)
                }

            }
            "white_road" -> {
                try {
                    val success = mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this,
                            R.raw.style_white_road
                        )
                    )
                    if (!success) {
                        Log.e(TAG, "Style parsing failed.")
                    }
                } catch (e: Resources.NotFoundException) {
                    Log.e(TAG, "Can't find style. Error: ", e)
                }

            }
            "au" -> {
                try {
                    val success = mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this,
                            R.raw.style_aubergine
                        )
                    )
                    if (!success) {
                        Log.e(TAG, "Style parsing failed.")
                    }
                } catch (e: Resources.NotFoundException) {
                    Log.e(TAG, "Can't find style. Error: ", e)
                }

            }
            "night" -> {
                try {
                    val success = mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this,
                            R.raw.style_night
                        )
                    )
                    if (!success) {
                        Log.e(TAG, "Style parsing failed.")
                    }
                } catch (e: Resources.NotFoundException) {
                    Log.e(TAG, "Can't find style. Error: ", e)
                }

            }
            "dark" -> {
                try {
                    val success = mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this,
                            R.raw.style_dark
                        )
                    )
                    if (!success) {
                        Log.e(TAG, "Style parsing failed.")
                    }
                } catch (e: Resources.NotFoundException) {
                    Log.e(TAG, "Can't find style. Error: ", e)
                }

            }
            else -> {
                try {
                    val success = mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this,
                            R.raw.style_standard
                        )
                    )
                    if (!success) {
                        Log.e(TAG, "Style parsing failed.")
                    }
                } catch (e: Resources.NotFoundException) {
                    Log.e(TAG, "Can't find style. Error: ", e)
                }

            }
        }
    }


    override fun onMapReady(map: GoogleMap) {
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Assigned first because set_may_style, getTimeList and the camera calls below all read
        // mGoogleMap.
        this.mGoogleMap = map

        // Keeps a second load from starting while one is pending or an ad is already held.
        if (!mAdIsLoading && mInterstitialAd == null) {
            mAdIsLoading = true
            loadAd()
        }

        // The my-location layer needs the fine location permission, and enabling it without that
        // permission throws a SecurityException.
        if (hasLocationPermission()) {
            mGoogleMap.isMyLocationEnabled = true
            mGoogleMap.uiSettings.isMyLocationButtonEnabled = true
        }
        map.uiSettings.apply {
            isZoomControlsEnabled = true
            isMyLocationButtonEnabled = true
            isCompassEnabled = true//나침반
            isIndoorLevelPickerEnabled = true // indoor level picker 표시 여부 설정
            isMapToolbarEnabled = true
            isZoomGesturesEnabled = true // 두 손가락 핀치 투 줌 제스처 사용 설정
            isScrollGesturesEnabled = true // 한 손가락 드래그 제스처 사용 설정
            isTiltGesturesEnabled = true
            isRotateGesturesEnabled = true
            set_may_style()
        }


        // From now on, every camera stop is saved by onCameraIdle.
        this.mGoogleMap.setOnCameraIdleListener(this)

        // Dispatchers.Main posts the coroutine instead of running it at once, so its body starts
        // after onMapReady returns and sees buttonSelect as restored below.
        getTimeList()
        // Attached only here, so slider moves before the map is ready change nothing.
        mTransparencyBar.setOnSeekBarChangeListener(this)

        val extras = Bundle()
        // Asks for a collapsible banner anchored at the bottom, with a fresh random request id on
        // each request.
        extras.putString("collapsible", "bottom")//배너 아래나오게 하기
        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
        val adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        ad_view.loadAd(adRequest)

        val sharedPreferences = this.getSharedPreferences("pref", MODE_PRIVATE)
        // Camera values are stored as strings by onCameraIdle; the defaults are 36.0, 127.0 and
        // zoom 5.0.
        val lat = sharedPreferences.getString("kma_wave_height_latitude", "36.0")!!.toDouble()
        val lon = sharedPreferences.getString("kma_wave_height_longtude", "127.0")!!.toDouble()
        val zoom = sharedPreferences.getString("kma_wave_height_zoom", "5.0")!!.toFloat()

        // Rounds the zoom to the nearest whole level: a stored 6.4 gives 6 and 6.5 gives 7.
        val round: Int = Math.round(zoom)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), round.toFloat())
        mGoogleMap.moveCamera(cameraUpdate)

        booleanOneday = sharedPreferences.getBoolean("booleanOneday", false)
        // Restoring true fires the checkbox listener, whose getTimeList cancels the one started
        // above.
        mCloudView.isChecked = booleanOneday

        // A new selection is saved, updates the legend and reloads the list for that product.
        themedButtonGroup?.setOnSelectListener {
            val sharedPreferences = this.getSharedPreferences("pref", MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putInt("buttoneSelected", it.id)
            edit.commit()

            buttonSelect = it.id
            setLegend(it.id)
            getTimeList()
            Log.d("TESTNEWTRANS", it.text.toString())
        }

        // Defaults to btn1. setLegend is called here directly for the restored id.
        buttonSelect = sharedPreferences.getInt("buttoneSelected", R.id.btn1)
        themedButtonGroup?.selectButton(buttonSelect!!)
        setLegend(buttonSelect!!)

    }

    /**
     * btn1 and btn2 show their own legends and btn3 hides it. Every other id, btn4 included, shows
     * the visibility legend.
     */
    private fun setLegend(id: Int) {
        when (id) {
            R.id.btn1 -> {
                legendView.setImageResource(R.drawable.legend_kma_wave_height)
                legendView.visibility = View.VISIBLE
            }
            R.id.btn2 -> {
                legendView.setImageResource(R.drawable.legend_kma_wave_speed)
                legendView.visibility = View.VISIBLE
            }
            R.id.btn3 -> {
                legendView.visibility = View.INVISIBLE
            }
            else -> {
                legendView.setImageResource(R.drawable.legend_kma_wave_visibility)
                legendView.visibility = View.VISIBLE
            }
        }
    }

    private fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
    }










    /**
     * Saves the camera each time it stops, as strings read back by onMapReady; the keys must match
     * those used there.
     */
    override fun onCameraIdle() {

        val sharedPreferences = this.getSharedPreferences("pref", MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        val lat: String? = mGoogleMap.cameraPosition.target.latitude.toString()
        val lon: String? = mGoogleMap.cameraPosition.target.longitude.toString()
        val zoom: String? = mGoogleMap.cameraPosition.zoom.toString()
        edit.putString("kma_wave_height_latitude", lat)
        edit.putString("kma_wave_height_longtude", lon)
        edit.putString("kma_wave_height_zoom", zoom)
        // commit writes synchronously on the main thread on each camera stop.
        edit.commit()

        Log.d("TESTMAP", "$lat: $lon: $zoom")
    }


    //자동재생기능
    private fun play2() {

        // Each step moves one frame down and wraps from 0 to the last frame, at 300 ms per frame.
        // Setting the seek bar progress triggers its listener, which loads the image. The loop
        // ends when play is toggled off or a reload starts; a new play or closing the screen
        // cancels it.
        playJob?.cancel()
        playJob = CoroutineScope(Dispatchers.Main).launch {
            // Checked once before the loop, so pressing play during a load starts nothing.
            if (playBoolean && !booleanLoading) {
                delay(300)
                while (true) {

                    index--
                    if (index < 0) {
                        // With 5 frames, index 0 steps to -1 and then wraps to 4.
                        index = mTimeArrayList.size - 1
                    }
                    // The seek bar fires its listener only when the value changes, so with a
                    // single frame each step loads nothing.
                    mSeekBar.progress = index

                    if (playBoolean && !booleanLoading) {
                        delay(300)

                    } else {
                        break
                    }

                }
            }
        }

    }





    private fun getTimeList() {

        // The spinner stays visible until the overlay is redrawn below.
        mProgressCircular.visibility = View.VISIBLE
        booleanLoading=true

        // A newer load cancels the one still running, so their frames are not appended twice, and
        // any frame still downloading for the old list, so it can't land on the new overlay.
        timeListJob?.cancel()
        imageJob?.cancel()
        timeListJob = CoroutineScope(Dispatchers.Main).launch {
            // The lists are emptied before the fetch and stay empty during the network wait.
            mTotalArrayList.clear()
            mTimeArrayList.clear()
            mUrlArrayList.clear()

            // Replaced by the fetched list, which is empty on any fetch or parse failure.
            mTotalArrayList = getListTimeInfoRainView()

            var time: String

                // The input text was written in Seoul time by getListTimeInfoRainView. Parsing and
                // formatting it in the same device zone keeps its clock value. An entry at 03:00
                // UTC was written as 12:00 and is shown as 12시 00분 on any device.
                val beforeDateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val afterDataFormat =
                    SimpleDateFormat("MM월 dd일 (E) HH시 mm분", Locale.KOREAN)
                // The list alternates image URL (even index) and time (odd index)
                for (i in mTotalArrayList.size-1 downTo 0) {
                    if (i%2==0) {
                        mUrlArrayList.add(mTotalArrayList[i])
                        Log.d("TESTNEWTRANS", "$i: "+mTotalArrayList[i])
                    } else {
                        time = afterDataFormat.format(beforeDateFormat.parse(mTotalArrayList[i]))

                        mTimeArrayList.add(time)
                        Log.d("TESTNEWTRANS", "$i: $time")
                    }
                }

            // Starts at the last position, which is the first entry of the server list. An empty
            // response gives index -1 and a seek bar max of -1. getImages2 then finds no url and
            // gives the no_image drawable.
            index = mTimeArrayList.size - 1
            // Three frames give a max of 2, so progress runs over 0..2 to match the indexes.
            mTimeArrayList.let { mSeekBar.max = it.size - 1 }

            Log.d("TESTNEWTRANS", index.toString())


            mTimeArrayList.let {
                if (it.isNotEmpty()) {
                    mTimeTextView.text = mTimeArrayList[index]
                }
            }


                // Downloaded before the map is cleared, so the previous frame stays visible during
                // the download.
                images2 =  getImages2()

            Log.d("TESTNEWTRANS", index.toString())

            // Removes the overlay and the boundary layer; both are added again below.
            mGoogleMap.clear()


            // position(center, width) centers the image and sets its width in meters, with the
            // height taken from the image's aspect ratio. btn4 frames use a different center and
            // width.
            if(buttonSelect!=R.id.btn4) {
                groundOverlay = mGoogleMap.addGroundOverlay(
                    GroundOverlayOptions()
                        .image(images2)
                        .position(LatLng(37.9, 126.55), 1020000f)
                )
            }else
                groundOverlay = mGoogleMap.addGroundOverlay(
                    GroundOverlayOptions()
                        .image(images2)
                        .position(LatLng(37.6, 126.7), 905000f)
                )

            // Reapplies the slider value; a stored 40 gives transparency 0.4.
            groundOverlay!!.transparency = progressInt.toFloat() / TRANSPARENCY_MAX

            // booleanLoading is still true, so any listener from an earlier load only updates
            // index and the label here. On the first load no listener exists yet.
            mSeekBar.progress = index
            Log.d("TESTNEWTRANS", "GetTimeList Done!" + index)

            mProgressCircular.visibility = View.INVISIBLE

            // Replaces the previous load's listener; setOnSeekBarChangeListener keeps only one.
            mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Every programmatic or user change to the progress becomes the current frame.
                    index = progress
                    mTimeArrayList.let {
                        if (it.isNotEmpty()) {
                            mTimeTextView.text = mTimeArrayList[index]
                        }
                    }
                    // During a load, the overlay image is set by getTimeList itself.
                    if (!booleanLoading) {
                        updateImages2()
                    }
                    Log.d("TESTNEWTRANS", index.toString() + "SeekBar:" + progress)

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })




            // Adds the boundaries again after the clear above.
            retrieveFileFromResource()







            // Play and seek-driven image swaps are allowed again only from here.
            booleanLoading = false


        }
    }






    /**
     * Downloads the frame at the current index on the IO dispatcher and wraps it for the map. The
     * url is read first, on the main thread where the index and the list change. Any failure,
     * including an out-of-range index, gives the no_image drawable.
     */
    suspend fun getImages2(): BitmapDescriptor {
        // getOrNull turns an out-of-range index into a null url, which fails below and falls into
        // the catch.
        val url = mUrlArrayList.getOrNull(index)
        return withContext(Dispatchers.IO){
            try{
                Log.d(
                    "TESTNEWTRANS",
                    "Get Image Descriptor: $url: $index"
                )
                // Picasso's get() downloads synchronously and may not run on the main thread, so
                // it runs inside the IO context.
                BitmapDescriptorFactory.fromBitmap(Picasso.with(applicationContext).load(url!!).get())
            }catch (e:Exception){
                BitmapDescriptorFactory.fromResource(R.drawable.no_image)
            }
        }

    }


    /**
     * Swaps the bitmap on the existing overlay instead of clearing the map. This keeps the
     * boundaries and the transparency in place. A newer frame cancels the one still downloading,
     * so frames can't land out of order.
     */
    fun updateImages2() {
        imageJob?.cancel()
        imageJob = CoroutineScope(Dispatchers.Main).launch {
            try{
                val descriptor = getImages2()
                // groundOverlay is null before the first load. That throw, a failed download, or a
                // cancellation is swallowed here, and the overlay is left unchanged.
                groundOverlay!!.setImage(descriptor)
            }catch (e:Exception){}

        }

    }


    /**
     * Fetches the forecast list on the IO dispatcher and returns it flattened as URL, time, URL,
     * time, and so on.
     */
    suspend fun getListTimeInfoRainView(): ArrayList<String> =
        withContext(Dispatchers.IO) {
            var arrayList = ArrayList<String>()
            try {
                val entries = ArrayList<String>()

                // This default endpoint serves btn4 and any other id; btn1 to btn3 pick their own
                // lists.
                var url = "https://www.weather.go.kr/wgis-nuri/visibility/list/VIS"
                when(buttonSelect){
                    R.id.btn1 -> {
                        url = "https://www.weather.go.kr/wgis-nuri/seafct/list/WAV"
                    }
                    R.id.btn2 -> {
                        url = "https://www.weather.go.kr/wgis-nuri/seafct/list/WSD"
                    }
                    R.id.btn3 -> {
                        url = "https://www.weather.go.kr/wgis-nuri/seafct/list/VEC"
                    }
                }
                // ignoreContentType lets Jsoup accept a JSON body, and text() returns that body as
                // plain text.
                var doc = Jsoup.connect(url).ignoreContentType(true).get()



                // Each element must have fctDate, panIndex, efcDate and element. A missing key or
                // a bad date throws, and the catch discards every entry collected so far.
                val jsonarray = JSONArray(doc.text())
                for(i in 0 until jsonarray.length()){
                    val jsonObject = jsonarray.getJSONObject(i)
                    val time = jsonObject.getString("fctDate")
                    val panIndex = jsonObject.getString("panIndex") // index
                    val finDate = jsonObject.getString("efcDate") //시간
                    val element = jsonObject.getString("element")

                    // efcDate is read as UTC and written back in the same pattern in Asia/Seoul
                    // (UTC+9). For example, 03:00 becomes 12:00.
                    val inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    inFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val oldDate = inFormat.parse(finDate)

                    inFormat.timeZone = TimeZone.getTimeZone("Asia/Seoul")
                    val newformat = inFormat.format(oldDate)


                    // btn4 frames use the visibility path and all other buttons use the sea
                    // forecast path, both built from fctDate, element and panIndex.
                    val urlDate = when(buttonSelect){
                        R.id.btn4 -> {"https://www.weather.go.kr/wgis-nuri/visibility/$time/$element/$panIndex"}
                        else -> {
                            "https://www.weather.go.kr/wgis-nuri/seafct/$time/$element/$panIndex"}

                    }

                    // URL first and time second, the even/odd layout that getTimeList relies on.
                    entries.add(urlDate)
                    entries.add(newformat)
                    Log.d("TESTNEWTRANS", "$urlDate: $newformat")

                }
                // Assigned only after the whole loop succeeds, so a failure returns an empty list
                // rather than a partial one.
                arrayList = entries




            } catch (e: Exception) {

            }
            return@withContext arrayList
        }











    /**
     * Transparency slider callback. progressInt is stored even before any overlay exists, so the
     * next overlay created picks it up; 25 gives 0.25.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        progressInt = progress
        groundOverlay?.transparency = progress.toFloat() / TRANSPARENCY_MAX
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    override fun onPause() {
        // Pauses the banner while the activity is not in the foreground.
        ad_view.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ad_view.resume()
    }

    /**
     * The jobs run in scopes not tied to the activity, so they are cancelled here to keep them
     * from touching the map or views after destruction.
     */
    override fun onDestroy() {
        playJob?.cancel()
        timeListJob?.cancel()
        imageJob?.cancel()
        ad_view.destroy()
        super.onDestroy()
    }


}
