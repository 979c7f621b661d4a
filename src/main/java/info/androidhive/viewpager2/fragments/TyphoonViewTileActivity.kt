/*
 * Shows a weather map on a Google Map with animated radar frames, a coverage layer, a cloud layer
 * and typhoon tracks, plus banner and interstitial ads. When the map is ready, getTimeList fetches
 * a flat list of alternating frame timestamps and tile paths, and the typhoon data, on the IO
 * dispatcher. It splits the list into mTimeArrayList and mUrlArrayList and calls
 * updateTileArrayFirst, which clears the map and rebuilds every overlay, polygon and marker. The
 * time seekbar, the toolbar items and the arrow images all share the index field and call
 * updateTileArray, which swaps only the radar overlay, so updateTileArrayFirst must have run
 * first. A second seekbar sets a transparency shared through progressInt, and camera moves are
 * saved to preferences and restored on the next launch.
 */
package info.androidhive.viewpager2.fragments

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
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
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.google.android.gms.maps.model.UrlTileProvider

import info.androidhive.viewpager2.R

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pub.devrel.easypermissions.EasyPermissions

/**
 * Serves as the transparency seekbar listener, the map-ready callback and the camera-idle
 * listener; the time seekbar uses its own anonymous listener.
 */
class TyphoonViewTileActivity : AppCompatActivity(),
    SeekBar.OnSeekBarChangeListener, OnMapReadyCallback, GoogleMap.OnCameraIdleListener{

    /**
     * Assigned only in onMapReady; every tile and shape method uses it, so none of them may run
     * before the map is ready.
     */
    private lateinit var mGoogleMap: GoogleMap
    /**
     * Radar overlay for the frame at index; updateTileArray replaces it on every frame change.
     */
    private lateinit var mRadarTiles: TileOverlay
    /**
     * Overlay fed by coverageProvider, which downloads each tile image itself; kept at a fixed
     * transparency.
     */
    private lateinit var mCoverageTile: TileOverlay
    /**
     * Cloud overlay, visible only while mCloudCheck is true; it shares the radar's transparency.
     */
    private lateinit var mCloudTile: TileOverlay
    /**
     * Last value of the transparency seekbar, from 0 to TRANSPARENCY_MAX; newly built overlays
     * read it so that a frame change keeps the chosen transparency.
     */
    var progressInt = 0
    /**
     * Divisor that turns the 0 to 100 seekbar value into the 0.0 to 1.0 overlay transparency; a
     * value of 30 gives 0.3.
     */
    private val TRANSPARENCY_MAX = 100
    private lateinit var mSeekBar : SeekBar
    private lateinit var mCloudView : CheckBox
    private lateinit var mTimeTextView : TextView
    private lateinit var mProgressCircular : ProgressBar
    private lateinit var backwardView : ImageView
    private lateinit var forwardView : ImageView
    private lateinit var refreshView : ImageView
    /**
     * Bottom banner, loaded in onMapReady and paused, resumed and destroyed along with the
     * activity.
     */
    private lateinit var ad_view : AdView
    private lateinit var typhoonInfo : TextView
    private lateinit var mTransparencyBar : SeekBar
    /**
     * Typhoon data from the last refresh; when it is null, updateTileArrayFirst shows typhoonInfo
     * instead of drawing shapes.
     */
    private var mTyphoonList : TyphoonOne? = null
    private var permissionDenied = false
    /**
     * The running refresh coroutine, kept so that a newer refresh or onDestroy can cancel it.
     */
    private var timeListJob: Job? = null

    /**
     * Raw list from fetchListTimeInfoRainView: even positions hold epoch seconds, odd positions
     * hold tile paths, and the last element is read as the cloud path. getTimeList replaces it on
     * each refresh.
     */
    var mTotalArrayList : ArrayList<String> = ArrayList()
    /**
     * Formatted frame labels; position i here pairs with position i in mUrlArrayList.
     */
    var mTimeArrayList : ArrayList<String> = ArrayList()
    var mUrlArrayList : ArrayList<String> = ArrayList()
    /**
     * Selected frame position in mTimeArrayList and mUrlArrayList; getTimeList resets it after
     * each load, and the navigation handlers clamp it back into range when a step overshoots.
     */
    var index : Int = 12
    /**
     * URL template for radar tiles; once a path is filled in, its three %d slots take zoom, x and
     * y in that order. Radar providers read this field on every tile request.
     */
    var mRainViewUrl = "https://tilecache.rainviewer.com/v2/radar/"
    /**
     * Mirrors the cloud checkbox so that overlays rebuilt by updateTileArrayFirst keep the user's
     * choice.
     */
    var mCloudCheck = false
    private var TAG = "RainViewTileFragment"
    /**
     * Refers to the activity itself and serves as the context for interstitial loads.
     */
    var context : Context = this@TyphoonViewTileActivity
    /**
     * Loaded interstitial waiting to be shown; null while loading, after a failed load and after
     * each show or failed show.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Stops onMapReady from starting a second interstitial load while one is still pending.
     */
    private var mAdIsLoading: Boolean = false
    val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

    /**
     * Binds the views and the seekbar, checkbox and toolbar listeners; all map-dependent work
     * waits for onMapReady, which getMapAsync schedules.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.typhoon)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        mTransparencyBar = findViewById(R.id.transparencySeekBar)
        mTransparencyBar.max = TRANSPARENCY_MAX
        // Zero progress leaves the radar and cloud overlays fully opaque until the user moves the
        // bar.
        mTransparencyBar.progress = 0

        mTimeTextView = findViewById(R.id.TimeText)
        mSeekBar = findViewById(R.id.seekbarduration)
        mCloudView = findViewById(R.id.cloud)
        mProgressCircular = findViewById(R.id.progress_circular)
        ad_view = findViewById(R.id.ad_view)
        typhoonInfo = findViewById(R.id.typhoon_info)
        val toolbar : Toolbar = findViewById(R.id.toolbar2)

        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress counts from the end of the list. With 13 frames, progress 0 selects
                // index 12 and progress 12 selects index 0. Progress set from code also arrives
                // here and recomputes the same index.
                index = mTimeArrayList.size - 1 - progress
                // The clamp only matters for an empty list, where 0 - 1 - 0 gives -1.
                if (index < 0) {
                    index = 0
                }
                if (mTimeArrayList!!.size != 0)
                    mTimeTextView!!.setText(mTimeArrayList!!.get(index))
                Log.d("TESTSEEKBAR", index.toString()+"")
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
            }

            // Tiles are rebuilt only when the drag ends, so one drag replaces the radar overlay
            // once rather than at every step.
            override fun onStopTrackingTouch(seek: SeekBar) {
                if (mTimeArrayList.isNotEmpty()) {
                    mTimeTextView!!.setText(mTimeArrayList!!.get(index))
                    updateTileArray()
                }
            }
        })
        // Toggles the existing cloud overlay in place; before the first load there is no overlay,
        // and only the flag is kept for updateTileArrayFirst.
        mCloudView.setOnCheckedChangeListener { buttonView, isChecked ->
            mCloudCheck = isChecked
            if (::mCloudTile.isInitialized) mCloudTile.isVisible = mCloudCheck
            showInterstitial()
        }

        backwardView = findViewById(R.id.backward)
        refreshView = findViewById<ImageView>(R.id.refresh)
        forwardView = findViewById<ImageView>(R.id.forward)
        // The toolbar items repeat the stepping rules of the arrow images set up in onMapReady;
        // each step moves index by one and moves the seekbar to match.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.backward -> {
                    if (mTimeArrayList.isNotEmpty()) {
                        // With 13 frames at index 6, index becomes 5 and the seekbar moves to 13 -
                        // 1 - 5 = 7, which fires onProgressChanged with the same index.
                        index -= 1
                        Log.d("TESTARROW", index.toString() + " : " + mTimeArrayList!!.size)
                        if (index >= 0) {
                            mTimeTextView!!.setText(mTimeArrayList!!.get(index))
                            mSeekBar!!.progress = mTimeArrayList!!.size - 1 - index
                            updateTileArray()
                        } else {
                            // Stepping before the first frame sets index back to 0 without
                            // reloading tiles.
                            index = 0
                        }
                        Log.d("TESTARROW", index.toString())
                    }
                }
                R.id.forward -> {
                    if (mTimeArrayList != null) {
                        index += 1
                        Log.d("TESTARROW", index.toString() + " : " + mTimeArrayList!!.size)
                        if (index < mTimeArrayList!!.size) {
                            mTimeTextView!!.setText(mTimeArrayList!!.get(index))
                            mSeekBar!!.progress = mTimeArrayList!!.size - 1 - index
                            updateTileArray()
                        } else {
                            // Stepping past the last frame pins index to the last position without
                            // reloading tiles.
                            index = mTimeArrayList!!.size - 1
                        }
                        Log.d("TESTARROW", index.toString())
                    }
                }
                // Refresh first offers an interstitial, then reloads frames, overlays and typhoon
                // shapes through getTimeList.
                R.id.refresh -> {
                    showInterstitial()
                    getTimeList()
                }
            }
            true
        }
    }

    /**
     * Requests an interstitial. The callback stores the ad on success or clears it on failure, and
     * clears mAdIsLoading in both cases.
     */
    private fun loadAd() {
        var adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context,AD_UNIT_ID,adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError?.message)
                    mInterstitialAd = null
                    mAdIsLoading = false
                    val error = "domain: ${adError.domain}, code: ${adError.code}, " + "message: ${adError.message}"
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                    mAdIsLoading = false
                }
            })
    }

    /**
     * Shows only an ad that is already loaded; when none is ready the call does nothing and starts
     * no load.
     */
    private fun showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    mInterstitialAd = null
                    // A dismissed ad triggers the next load, so an ad can be ready for the next
                    // checkbox toggle or refresh.
                    loadAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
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
     * Reads the map_style preference and applies the matching raw JSON style; a missing or unknown
     * value falls back to the standard style.
     */
    fun set_may_style() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val selected_radio = sharedPreferences.getString("map_style","basic")
        val style = when(selected_radio){
            "basic" -> R.raw.style_standard
            "au" -> R.raw.style_aubergine
            "white" -> R.raw.style
            "night" -> R.raw.style_night
            "dark" -> R.raw.style_dark
            "retro" -> R.raw.style_retro
            "white_road" -> R.raw.style_white_road
            else -> {
                R.raw.style_standard
            }
        }

        try {
            val success = mGoogleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this, style))
            // setMapStyle returns false when the style JSON cannot be parsed; that case is only
            // logged.
            if (!success) {
                Log.e(TAG, "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e(TAG, "Can't find style. Error: ", e)
        }
    }

    /**
     * Runs once the map is ready: starts the first interstitial load, sets up the map, starts the
     * data load, loads the banner, restores the saved camera and wires the arrow and refresh
     * images.
     */
    override fun onMapReady(map: GoogleMap) {
        if (!mAdIsLoading && mInterstitialAd == null) {
            mAdIsLoading = true
            loadAd()
        }
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        mGoogleMap = map

        // The my-location layer is turned on only with fine location permission, since the Maps
        // SDK throws a SecurityException when it is enabled without it.
        if (hasLocationPermission()) {
            mGoogleMap.isMyLocationEnabled = true
            mGoogleMap.uiSettings?.isMyLocationButtonEnabled = true
        }

        mGoogleMap.uiSettings?.apply {
            isZoomControlsEnabled = true // + - 버튼
            isMyLocationButtonEnabled = true // myLocation 버튼
            isCompassEnabled = true // 나침반 버튼
            isIndoorLevelPickerEnabled = true // 층 피커 설정 버튼
            isMapToolbarEnabled = true // 구글맵 열기, 길찾기 버튼
            isZoomGesturesEnabled = true // 줌 제스처 컨트롤
            isScrollGesturesEnabled = true // 스크롤 제스처 컨트롤
            isTiltGesturesEnabled = true // 줌 틸트 컨트롤
            isRotateGesturesEnabled = true // 확대 회전 컨트롤
        }
        set_may_style()

        mGoogleMap.setOnCameraIdleListener(this)
        // getTimeList returns at once; tiles and shapes appear when its coroutine finishes.
        getTimeList()
        mTransparencyBar.setOnSeekBarChangeListener(this)

        // These extras ask the AdMob adapter for a collapsible banner anchored at the bottom, with
        // a fresh random request id on each call.
        val extras = Bundle()
        extras.putString("collapsible", "bottom")
        extras.putString("collapsible_request_id", UUID.randomUUID().toString())

        val adRequest =
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        ad_view.loadAd(adRequest)

        // Restores the camera saved by onCameraIdle; the defaults 37.0, 127.6 and zoom 5.0 apply
        // until a position has been saved.
        val sf = getSharedPreferences("pref", MODE_PRIVATE)
        val mLat = sf.getString("center_latitude_typhoon", "37.0")!!.toDouble()
        val mLon = sf.getString("center_longitude_typhoon", "127.6")!!.toDouble()
        // The saved zoom is rounded to a whole level, so 6.7 is restored as 7.
        val mZoom = Math.round(sf.getString("center_zoom_typhoon", "5.0")!!.toFloat())
        val location = CameraUpdateFactory.newLatLngZoom(LatLng(mLat, mLon), mZoom.toFloat())
        mGoogleMap.moveCamera(location)

        // Same stepping rules as the toolbar's backward item.
        backwardView.setOnClickListener{
            if (mTimeArrayList.isNotEmpty()) {
            index -= 1
            Log.d("TESTARROW", index.toString() + " : " + mTimeArrayList!!.size)
            if (index >= 0) {
                mTimeTextView!!.setText(mTimeArrayList!!.get(index))
                mSeekBar!!.progress = mTimeArrayList!!.size - 1 - index
                updateTileArray()
            } else {
                index = 0
            }
            Log.d("TESTARROW", index.toString())
        }}

        // Same stepping rules as the toolbar's forward item.
        forwardView.setOnClickListener{
            if (mTimeArrayList != null) {
                index += 1
                Log.d("TESTARROW", index.toString() + " : " + mTimeArrayList!!.size)
                if (index < mTimeArrayList!!.size) {
                    mTimeTextView!!.setText(mTimeArrayList!!.get(index))
                    mSeekBar!!.progress = mTimeArrayList!!.size - 1 - index
                    updateTileArray()
                } else {
                    index = mTimeArrayList!!.size - 1
                }
                Log.d("TESTARROW", index.toString())
            }}

        refreshView.setOnClickListener {
            showInterstitial()
            getTimeList()
        }
    }

    /**
     * Only fine location counts; coarse location alone leaves the my-location layer off.
     */
    private fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Saves the camera target and zoom as strings each time the camera settles; commit writes
     * synchronously on the main thread.
     */
    override fun onCameraIdle() {
        val sf = getSharedPreferences("pref", MODE_PRIVATE)
        val editor = sf.edit()

        val mSLat = mGoogleMap.cameraPosition.target.latitude.toString()
        val mSLon = mGoogleMap.cameraPosition.target.longitude.toString()
        val mSZoom = mGoogleMap.cameraPosition.zoom.toString()

        editor.putString("center_latitude_typhoon", "" + mSLat)
        editor.putString("center_longitude_typhoon", "" + mSLon)
        editor.putString("center_zoom_typhoon", "" + mSZoom)
        editor.commit()
        Log.d("TESTMAP", mSLat+mSLon+mSZoom)
    }

    /**
     * Shows the spinner, cancels any earlier load and starts a coroutine on the main dispatcher.
     * The two fetches suspend on the IO dispatcher, so every list change and view update stays on
     * the main thread.
     */
    private fun getTimeList() {
        mProgressCircular!!.visibility = View.VISIBLE
        // A newer load cancels the one still running, so their frames are not appended twice.
        timeListJob?.cancel()
        timeListJob = CoroutineScope(Dispatchers.Main).launch {
                mTotalArrayList.clear()
                mTimeArrayList.clear()
                mUrlArrayList.clear()
                mTotalArrayList = getListTimeInfoRainView()
                mTyphoonList = getTyphoonInfoRainView()
            val simpleDateFormat = SimpleDateFormat(
                "MM. dd (E) HH: mm", //등등 포맷을 통해 맞춰 사용 할 수 있음.
                Locale.getDefault()
            )
            // With 28 entries, i runs from 0 to 25, giving 13 labels from the even positions and
            // 13 paths from the odd ones; with fewer than three entries the loop does not run.
            var last = mTotalArrayList!!.size - 2
            for (i in 0 until last) {
                if (i % 2 == 0) {
                    val seconds: Long = mTotalArrayList.get(i).toLong()
                    // Even entries are epoch seconds; multiplying by 1000 gives the milliseconds
                    // that Date expects.
                    val date = Date(seconds * 1000)
                    mTimeArrayList.add(simpleDateFormat.format(date))
                } else {
                    mUrlArrayList.add(mTotalArrayList!!.get(i))
                }
            }
            if (mTimeArrayList != null) {
                // A maximum of size - 1 gives one progress step per frame.
                mSeekBar!!.max = mTimeArrayList.size - 1
            }
                // The selection starts at the seventh entry from the end, or at the first with
                // fewer frames. With 13 frames, index is 6 and the time seekbar progress becomes
                // 13 - 1 - 6 = 6.
                index = maxOf(mTimeArrayList.size - 7, 0)
                Log.d("TESTWORLDRADAR", index.toString())
            if (mTimeArrayList!!.size != 0)
                mTimeTextView!!.setText(mTimeArrayList.get(index))
            // Overlays and shapes are rebuilt only when at least one frame path exists; otherwise
            // the map keeps what it already shows.
            if (mUrlArrayList!!.size != 0)
                updateTileArrayFirst()
                Log.d("TESTWORLDRADAR", index.toString())
                // Sets the seekbar to the progress that matches index, the inverse of the seekbar
                // listener's mapping.
                mSeekBar!!.setProgress(mTimeArrayList!!.size - 1 - index)
                Log.d("TESTWORLDRADAR", "GetTimeList Done!" + index)

                mProgressCircular!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs fetchTyphoonInfoRainView on the IO dispatcher; a null result means no typhoon shapes
     * are drawn.
     */
    suspend fun getTyphoonInfoRainView(): TyphoonOne? {
        return withContext(Dispatchers.IO) {
            fetchTyphoonInfoRainView()
        }
    }

    /**
     * Runs fetchListTimeInfoRainView on the IO dispatcher so that getTimeList can await it from
     * the main thread.
     */
    suspend fun getListTimeInfoRainView(): ArrayList<String> {
        return withContext(Dispatchers.IO) {
            fetchListTimeInfoRainView()
        }
    }

    /**
     * Full rebuild: clears all overlays, shapes and markers from the map, then adds the coverage,
     * cloud and radar overlays and redraws the typhoon ranges, paths and markers. Callers must
     * make sure that index is valid in mUrlArrayList and that mTotalArrayList is not empty.
     */
    fun updateTileArrayFirst() {
            // The path at index goes into the template; the %d slots stay open for the provider to
            // fill for each tile.
            mRainViewUrl = "https://tilecache.rainviewer.com" + mUrlArrayList.get(index) + "/512/%d/%d/%d/5/1_1.png"
            Log.d("TESTWORLDRADAR", mRainViewUrl + "")
        var radarProvider: TileProvider = object : UrlTileProvider(256, 256) {
            @Synchronized
            override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
                // Locale.US keeps the numbers in ASCII digits on any device. For zoom 5, x 27 and
                // y 12, the tail of the URL becomes /512/5/27/12/5/1_1.png.
                val s = String.format(Locale.US, mRainViewUrl, zoom, x, y)
                return try {
                    URL(s)
                } catch (e: MalformedURLException) {
                    throw AssertionError(e)
                }
            }
        }
        Log.d("TESTWORLDRADAR", mRainViewUrl)

            // Clearing also removes the previous tile overlays, so the adds below do not stack on
            // top of old ones.
            mGoogleMap!!.clear()
        // Provider that downloads each tile's bytes itself instead of returning a URL for the map
        // to fetch.
        var coverageProvider: TileProvider = object : TileProvider {
            private val TILE_SIZE = 256
            private val BUFFER_SIZE = 16 * 1024
            override fun getTile(x: Int, y: Int, zoom: Int): Tile {
                val start = System.currentTimeMillis()
                var data: ByteArray? = null
                val buffer: ByteArrayOutputStream = ByteArrayOutputStream()
                var `is`: InputStream? = null
                try {
                    val x = x.toString()
                    val y = y.toString()
                    val urlFix =
                        "https://image.nmscctv.com/uniform/RKSL/$zoom/$x/$y.jpg"
                    Log.d("TESTWORLDRADAR", "URL: "+ urlFix)
                    val url = URL(urlFix)
                    `is` = BufferedInputStream(url.openStream())
                    val byteArray = ByteArray(BUFFER_SIZE)
                    var count: Int = BUFFER_SIZE
                    // Reads up to 16 KB per call until the end of the stream; count is reset after
                    // each write because read returns the number of bytes it actually filled.
                    while (`is`.read(byteArray, 0, count).also { count = it } != -1) {
                        buffer.write(byteArray, 0, count)
                        count = BUFFER_SIZE
                    }
                    buffer.flush()
                    data = buffer.toByteArray()
                } catch (e: Exception) {
                    try {
                        // Any failure, including network errors, yields NO_TILE for that tile
                        // position; the finally block still closes the stream.
                        return TileProvider.NO_TILE
                    } catch (finalEx: Exception) {
                    }
                } finally {
                    try {
                        `is`?.close()
                    } catch (e: IOException) {
                    }
                }
                val end = System.currentTimeMillis()
                Log.d("TESTWORLDRADAR", "Loaded MAP tile in " + (end - start) + "ms")
                // The tile is declared as 256 by 256 and carries the image bytes exactly as
                // downloaded.
                return Tile(TILE_SIZE, TILE_SIZE, data)
            }
        }
        val cloudPath = mTotalArrayList.get(mTotalArrayList.size - 1)
        var cloudProvider: TileProvider = object : UrlTileProvider(256, 256) {
            private fun checkTileExists(x: Int, y: Int, zoom: Int): Boolean {
                val minZoom = 12
                val maxZoom = 16
                return !(zoom < minZoom || zoom > maxZoom)
            }

            // The cloud layer ignores index and always uses the last element of mTotalArrayList,
            // one of the two entries the time loop skips, taken when the layer is built so that a
            // refresh emptying the list does not reach the tile threads.
            override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
                val s = String.format(
                    "https://tilecache.rainviewer.com" + cloudPath + "/512/%d/%d/%d/0/0_0.png", zoom, x, y
                )
                Log.d("TESTWORLDRADAR", s)
                return try {
                    URL(s)
                } catch (e: MalformedURLException) {
                    throw AssertionError(e)
                }
            }
        }
            mCoverageTile = mGoogleMap!!.addTileOverlay(
                TileOverlayOptions().tileProvider(coverageProvider).fadeIn(false)
            )!!

        // The coverage overlay stays at 0.9 transparency whatever the seekbar says.
        mCoverageTile.transparency = java.lang.Float.parseFloat("0.9")
            mCloudTile = mGoogleMap!!.addTileOverlay(TileOverlayOptions().tileProvider(cloudProvider).fadeIn(false))!!
            // The cloud overlay is added visible and is hidden only when the checkbox is off.
            if(!mCloudCheck)
            mCloudTile.isVisible = mCloudCheck
            mRadarTiles = mGoogleMap!!.addTileOverlay(TileOverlayOptions().tileProvider(radarProvider).fadeIn(false))!!
            // Radar and cloud take the stored transparency; a seekbar value of 40 gives 0.4.
            mRadarTiles.transparency = progressInt.toFloat() / TRANSPARENCY_MAX
            mCloudTile.transparency = progressInt.toFloat() / TRANSPARENCY_MAX

            // Returning null from getInfoWindow keeps the default window frame, filled with the
            // view from getInfoContents.
            mGoogleMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker): View? {
                    return null
                }

                // This defines the contents within the info window based on the marker
                override fun getInfoContents(marker: Marker): View {
                    // Getting view from the layout file custom_info_window
                    val v = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.custom_info_window, null)

                    // Getting reference to the TextView to set title text
                    val tvTitle: TextView = v.findViewById<TextView>(R.id.title)
                    var tvSnippet: TextView = v.findViewById<TextView>(R.id.snippet)
                    val title = marker.title
                    tvTitle.text = title
                    val snippet = marker.snippet
                    tvSnippet.text = snippet

                    // Returning the view containing InfoWindow contents
                    return v
                }
            })

        // Shapes are drawn once per typhoon; when no typhoon data arrived, the info text is shown
        // instead.
        if (mTyphoonList?.typhoon != null) {
            for (i in mTyphoonList!!.typhoon.indices) {

                // Each range entry is a pair of strings; a pair whose first two values do not
                // parse as numbers is dropped, so a polygon can have fewer points than its source.
                if (mTyphoonList!!.typhoon.get(i).range_70_normal != null) {
                    val rangePoints = ArrayList<LatLng>()
                    rangePoints.clear()

                    for (sub in mTyphoonList!!.typhoon.get(i).range_70_normal) {
                        val latitude = sub[0].toDoubleOrNull()
                        val longitude = sub[1].toDoubleOrNull()
                        if (latitude != null && longitude != null) {
                            rangePoints.add(LatLng(latitude, longitude))
                        }
                    }

                    val p = PolygonOptions()
                    p.strokeColor(Color.parseColor("#747474"))
                    p.strokePattern(listOf(Dash(50f), Gap(50f))) // 테두리 파선
                    p.fillColor(Color.parseColor("#F9FA9D"))
                    p.geodesic(true)
                    p.clickable(true)
                    p.addAll(rangePoints)

                    mGoogleMap.addPolygon(p)
                }

                // 풍도
                if (mTyphoonList!!.typhoon.get(i).range_15_normal != null) {
                    val rangePoints = ArrayList<LatLng>()
                    rangePoints.clear()

                    for (sub in mTyphoonList!!.typhoon.get(i).range_15_normal) {
                        val latitude = sub[0].toDoubleOrNull()
                        val longitude = sub[1].toDoubleOrNull()
                        if (latitude != null && longitude != null) {
                            rangePoints.add(LatLng(latitude, longitude))
                        }
                    }

                    // Same ring construction as the first range, with a blue dashed edge and a
                    // semi-transparent fill.
                    val p = PolygonOptions()
                    p.strokeColor(Color.parseColor("#48A7D7")) // 테두리 색 #48A7D7
                    p.strokePattern(listOf(Dash(50f), Gap(50f))) // 테두리 파선
                    p.fillColor(Color.parseColor("#807EC0E4")) // 풍도지역 반투명 #807EC0E4
                    p.geodesic(true)
                    p.clickable(true)
                    p.addAll(rangePoints)

                    mGoogleMap.addPolygon(p)
                }

                // 기트리경
                if (mTyphoonList!!.typhoon.get(i).range_25_normal != null) {
                    val rangePoints = ArrayList<LatLng>()
                    rangePoints.clear()

                    for (sub in mTyphoonList!!.typhoon.get(i).range_25_normal) {
                        val latitude = sub[0].toDoubleOrNull()
                        val longitude = sub[1].toDoubleOrNull()
                        if (latitude != null && longitude != null) {
                            rangePoints.add(LatLng(latitude, longitude))
                        }
                    }

                    val p = PolygonOptions()
                    // A zero stroke width leaves only the fill visible.
                    p.strokeWidth(0f)
                    p.fillColor(Color.parseColor("#707ED2")) // 기트리경 반투명
                    p.geodesic(true)
                    p.clickable(true)
                    p.addAll(rangePoints)

                    mGoogleMap.addPolygon(p)
                }

                // 폭풍 경로
                if (mTyphoonList!!.typhoon.get(i).path != null) {
                    // Each path point gets a marker and, when its coordinates parse, a vertex of
                    // the black polyline drawn after the loop.
                    val pathPoints = ArrayList<LatLng>()
                    var backImage: Int
                    // Makes sure that only the first TD point without TD-END gets the large label
                    // marker.
                    var TD_boolean = true

                    for (sub in mTyphoonList!!.typhoon.get(i).path) {
                        val latitude = sub.latitude.toDoubleOrNull()
                        val longitude = sub.longitude.toDoubleOrNull()

                        if (latitude != null && longitude != null) {
                            pathPoints.add(LatLng(latitude, longitude))
                        }

                        // The first matching rule picks the icon. TD-END comes first; for TS, STS
                        // and TY, a reserved value other than "0" picks the variant ending in 2.
                        // TY then splits on speed2: 54 and up, 44 to 53, and below 44. For
                        // example, TY with reserved "0" and speed2 "50" gives very, and TY with
                        // reserved "1" and speed2 "60" gives super2. Levels that match no rule get
                        // hl.
                        backImage = if (sub.level == "TD" && sub.td_type == "TD-END") R.drawable.red_td
                        else if (sub.level == "TS" && sub.reserved != "0") R.drawable.weak2
                        else if (sub.level == "TS") R.drawable.weak
                        else if (sub.level == "STS" && sub.reserved != "0") R.drawable.normal2
                        else if (sub.level == "STS") R.drawable.normal
                        else if (sub.level == "TY" && sub.reserved != "0" && sub.speed2.toInt() >= 44 && sub.speed2.toInt() < 54) R.drawable.very2
                        else if (sub.level == "TY" && sub.speed2.toInt() >= 44 && sub.speed2.toInt() < 54) R.drawable.very
                        else if (sub.level == "TY" && sub.reserved != "0" && sub.speed2.toInt() >= 54) R.drawable.super2
                        else if (sub.level == "TY" && sub.speed2.toInt() >= 54) R.drawable.super1
                        else if (sub.level == "TY" && sub.reserved != "0") R.drawable.strong2
                        else if (sub.level == "TY") R.drawable.strong
                        else if (sub.level == "TD") {
                            if (TD_boolean) {
                                //현재위치
                                TD_boolean = false
                                val markerOptions = MarkerOptions()
                                // A name_eng of "N" selects the plain label layout; any other name
                                // uses the red layout with the Korean and English names.
                                if (mTyphoonList!!.typhoon.get(i).name_eng == "N") {
                                    val typhoon_count = mTyphoonList!!.typhoon.get(i).count
                                    val typhoon_name_eng = ""
                                    val typhoon_kind = "\uD638 \uC5F4\uB300\uC800\uC555\uBD80(TD)"
                                    val title = "제$typhoon_count$typhoon_name_eng$typhoon_kind"


                                    val typhoonMarker: BitmapDescriptor = title.let {
                                        createCustomMarker(this,
                                            it
                                        )
                                    }

                                    // The label marker sits 2 degrees of latitude south of the
                                    // track point.
                                    val markerOption: MarkerOptions = markerOptions.position(
                                        LatLng(latitude!! - 2, longitude!!)).icon(typhoonMarker)

                                    val marker = mGoogleMap.addMarker(markerOption)

                                } else {
                                    val typhoon_count = mTyphoonList!!.typhoon.get(i).count
                                    val typhoon_name_kor = mTyphoonList!!.typhoon.get(i).name_kor
                                    val typhoon_name_eng = mTyphoonList!!.typhoon.get(i).name_eng
                                    val title = "제$typhoon_count" + "호 태풍 " + typhoon_name_kor + "(" + typhoon_name_eng + ")"


                                    val typhoonMarker: BitmapDescriptor = title.let {
                                        createCustomMarkerRED(this,
                                            it
                                        )
                                    }

                                    val markerOption: MarkerOptions = markerOptions.position(
                                        LatLng(latitude!! - 2, longitude!!)).icon(typhoonMarker)

                                    val marker = mGoogleMap.addMarker(markerOption)
                                }
                            }
                            R.drawable.td
                        } else {
                            R.drawable.hl
                        }


                        // For the title, characters 0-4, 4-6, 6-8 and 8-10 of sub.time are joined
                        // with dots ahead of the hour suffix; a time shorter than 10 characters
                        // throws StringIndexOutOfBoundsException.
                        val snippet = sub.position //마커 아래에 표시될 내용
                        val title: String = if (mTyphoonList!!.typhoon.get(i).name_eng == "N") {
                            val typhoon_count = mTyphoonList!!.typhoon.get(i).count
                            val typhoon_name_eng = ""
                            val typhoon_kind = "\uD638 \uC5F4\uB300\uC800\uC555\uBD80"
                            val typhoon_time_year = sub.time.substring(0, 4)
                            val typhoon_time_month = sub.time.substring(4, 6)
                            val typhoon_time_day = sub.time.substring(6, 8)
                            val typhoon_time_hour = sub.time.substring(8, 10)
                            "제" +
                                    typhoon_count +
                                    typhoon_name_eng +
                                    typhoon_kind +
                                    " \n(" +
                                    typhoon_time_year +
                                    "." +
                                    typhoon_time_month +
                                    "." +
                                    typhoon_time_day +
                                    "." +
                                    typhoon_time_hour +
                                    "시)"
                        } else {
                            val typhoon_count = mTyphoonList!!.typhoon.get(i).count
                            val typhoon_name_kor = mTyphoonList!!.typhoon.get(i).name_kor
                            val typhoon_kind = "\uD638 \uD0DC\uD48D "
                            val typhoon_time_year = sub.time.substring(0, 4)
                            val typhoon_time_month = sub.time.substring(4, 6)
                            val typhoon_time_day = sub.time.substring(6, 8)
                            val typhoon_time_hour = sub.time.substring(8, 10)
                            "제" +
                                    typhoon_count +
                                    typhoon_kind +
                                    typhoon_name_kor +
                                    " \n(" +
                                    typhoon_time_year +
                                    "." +
                                    typhoon_time_month +
                                    "." +
                                    typhoon_time_day +
                                    "." +
                                    typhoon_time_hour +
                                    "시)"
                        }

                        // A centre anchor puts the icon on the point; tapping it opens the
                        // adapter's info window with this title and the position snippet.
                        val typhoonMarkerOptions =
                            MarkerOptions()
                                .position(LatLng(latitude!!, longitude!!))
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromResource(backImage))
                                .title(title)
                                .snippet(snippet)

                        mGoogleMap.addMarker(typhoonMarkerOptions)
                    }

                    // The polyline joins the parsed points in path order, geodesically.
                    val options = PolylineOptions()
                        .width(3f)
                        .color(Color.BLACK)
                        .geodesic(true)
                        .clickable(true)

                    options.addAll(pathPoints)
                    mGoogleMap.addPolyline(options)
                }
            }
        } else {
            typhoonInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Renders the custom_marker layout with the given text to a bitmap: measured without limits,
     * laid out at that size and drawn onto an ARGB_8888 canvas, so the marker grows with the text.
     */
    fun createCustomMarker(context: Context, text: String): BitmapDescriptor {
        val marker = LayoutInflater.from(context).inflate(R.layout.custom_marker, null)
        val markerImage = marker.findViewById(R.id.tv_marker_text) as TextView
        markerImage.text = text

        marker.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        marker.layout(0, 0, marker.measuredWidth, marker.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            marker.measuredWidth,
            marker.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        marker.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Same rendering as createCustomMarker, using the red layout.
     */
    fun createCustomMarkerRED(context: Context, text: String): BitmapDescriptor {
        val marker = LayoutInflater.from(context).inflate(R.layout.custom_marker_red, null)
        val markerImage = marker.findViewById(R.id.tv_marker_text) as TextView
        markerImage.text = text

        marker.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        marker.layout(0, 0, marker.measuredWidth, marker.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            marker.measuredWidth,
            marker.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        marker.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Only the radar layer is swapped here. This needs mRadarTiles to exist already from
     * updateTileArrayFirst.
     */
    fun updateTileArray() {
        // Only the template changes here, but older radar providers read the same field, so they
        // build URLs for the new frame as well.
        mRainViewUrl = "https://tilecache.rainviewer.com" + mUrlArrayList.get(index) + "/512/%d/%d/%d/5/1_1.png"
        Log.d("TESTWORLDRADAR", mRainViewUrl + "")
        var radarProvider: TileProvider = object : UrlTileProvider(256, 256) {
            @Synchronized
            override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
                val s = String.format(Locale.US, mRainViewUrl, zoom, x, y)
                return try {
                    URL(s)
                } catch (e: MalformedURLException) {
                    throw AssertionError(e)
                }
            }
        }
        Log.d("TESTWORLDRADAR", mRainViewUrl)
            // The old radar overlay is removed before the new one is added, so one radar layer
            // shows at a time; the cloud and coverage overlays and the typhoon shapes stay.
            mRadarTiles.remove()
            mRadarTiles = mGoogleMap!!.addTileOverlay(TileOverlayOptions().tileProvider(radarProvider).fadeIn(false))!!
            // The new overlay takes the stored transparency so that the seekbar setting survives
            // frame changes.
            mRadarTiles.transparency = progressInt.toFloat() / TRANSPARENCY_MAX
        }

    /**
     * Applies the value to radar and cloud at once; the isInitialized checks cover moves made
     * before the first load, and progressInt keeps the value for overlays built later.
     */
    override fun onProgressChanged(seekBar: SeekBar, alpha: Int, b: Boolean) {
        if (::mRadarTiles.isInitialized) mRadarTiles.transparency = alpha.toFloat() / TRANSPARENCY_MAX
        if (::mCloudTile.isInitialized) mCloudTile.transparency = alpha.toFloat() / TRANSPARENCY_MAX
        progressInt = alpha
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { /* Do Nothing */
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) { /* Do Nothing */
    }

    override fun onPause() {
        ad_view.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ad_view.resume()
    }
    override fun onDestroy() {
        // Cancelling the job keeps a pending refresh from touching views after the activity is
        // destroyed.
        timeListJob?.cancel()
        ad_view.destroy()
        super.onDestroy()
    }
    companion object {
        const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }

    /**
     * Parsed typhoon response; of its fields, only typhoon is read here.
     */
    data class TyphoonOne(
        var current_time: String,
        var description: String,
        var status: String,
        var title: String,
        var typhoon: List<Typhoon>
    )

    /**
     * One storm. Only count, name_eng, name_kor, path and the three *_normal ranges are read here;
     * each range is a list of string pairs read as latitude then longitude.
     */
    data class Typhoon(
        var count: String,
        var name_eng: String,
        var name_kor: String,
        var path: List<Path>,
        var range_100_danger: List<List<String>>,
        var range_15: List<List<String>>,
        var range_15_normal: List<List<String>>,
        var range_25: List<List<String>>,
        var range_25_normal: List<List<String>>,
        var range_30_danger: List<List<String>>,
        var range_50_danger: List<List<String>>,
        var range_70: List<List<String>>,
        var range_70_danger: List<List<String>>,
        var range_70_normal: List<List<String>>,
        var range_dir: List<List<String>>,
        var range_rtko66_00: List<List<String>>,
        var range_rtko66_15: List<List<String>>,
        var range_rtko66_70: List<List<String>>,
        var year: String
    )

    /**
     * One track point, with every value held as a string. latitude and longitude are parsed as
     * doubles, level, td_type, reserved and speed2 choose the icon, position becomes the snippet,
     * and time supplies the date in the title.
     */
    data class Path(
        var direction: String,
        var latitude: String,
        var level: String,
        var longitude: String,
        var position: String,
        var pressure: String,
        var reserved: String,
        var speed: String,
        var speed2: String,
        var storm_diameter_direction: String,
        var string_wind_diameter: String,
        var string_wind_diameter_direction: String,
        var td_count: String,
        var td_type: String,
        var td_year: String,
        var time: String
    )
}
