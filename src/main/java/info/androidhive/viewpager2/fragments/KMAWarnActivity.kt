/*
 * Displays a map with a time-indexed image overlay, Thunder markers and warning-area polygons, a
 * forecast bottom sheet built from downloaded weather data, and banner and interstitial ads.
 * onCreate binds the views and asks for the map. All map-dependent setup waits for onMapReady,
 * which restores the saved camera, transparency and checkbox state and then calls getTimeList.
 * getTimeList downloads the frame times and fills mTimeArrayList (labels) and mUrlArrayList (image
 * keys) as parallel lists. It then clears the map and redraws every overlay. The play loop, the
 * arrow buttons and the time seek bar all move the shared index, and each frame's image is then
 * fetched through getImages2. Coroutines run in standalone Main scopes, so their Jobs are kept and
 * cancelled whenever a reload starts and in onDestroy.
 */
package info.androidhive.viewpager2.fragments

import android.Manifest
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.flipboard.bottomsheet.BottomSheetLayout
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
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import info.androidhive.viewpager2.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.bryanderidder.themedtogglebuttongroup.ThemedButton
import org.apache.http.HttpResponse
import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.util.EntityUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.roundToInt

/**
 * Serves as its own listener for three things: the transparency SeekBar, the map-ready callback
 * and camera-idle events. The time seek bar gets a separate TimeSeekBarListener inside
 * getTimeList.
 */
class KMAWarnActivity : AppCompatActivity(), SeekBar.OnSeekBarChangeListener,
    OnMapReadyCallback, GoogleMap.OnCameraIdleListener {
    /**
     * Interstitial unit id that loadAd passes to InterstitialAd.load.
     */
    val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    private lateinit var mSeekBar: SeekBar
    lateinit var mTimeTextView: TextView
    private lateinit var mProgressCircular: ProgressBar
    private lateinit var bottomSheet: BottomSheetLayout
    private lateinit var forecastButton: ThemedButton
    private lateinit var playView: ImageView
    private lateinit var backwardView: ImageView
    private lateinit var refreshView: ImageView
    private lateinit var forwardView: ImageView
    /**
     * True while playback should continue. The play controls set and clear it, and the play2 loop
     * checks it before each step.
     */
    private var playBoolean = false
    // The running play loop, frame download and time-list load: each new one cancels the one
    // before, and onDestroy cancels them all.
    private var playJob: Job? = null
    private var imageJob: Job? = null
    private var timeListJob: Job? = null
    /**
     * Serves both as the transparency bar's maximum and as the divisor that turns progress into
     * overlay transparency, so progress 40 becomes 0.4.
     */
    private val TRANSPARENCY_MAX = 100
    private lateinit var mTransparencyBar: SeekBar
    private var mRadarTiles: TileOverlay? = null
    /**
     * The frame-image overlay that getTimeList adds after each map clear. setImageToGroundOverlay
     * swaps only its image, so it stays null until the first load finishes.
     */
    private var groundOverlay: GroundOverlay? = null
    /**
     * Descriptor of the frame shown when a load completes; getTimeList fetches it before clearing
     * the map.
     */
    private lateinit var images2: BitmapDescriptor
    private var images: MutableList<BitmapDescriptor>? = null
    private var mCloudTile: TileOverlay? = null
    private var mCoverageTile: TileOverlay? = null
    /**
     * Layer built from the bundled warning-area GeoJSON; each load replaces it with a fresh one.
     */
    var mLayer: GeoJsonLayer? = null
    var mPolygon: ArrayList<Polygon>? = null
    private lateinit var mCloudView: CheckBox
    private lateinit var ad_view: AdView
    private lateinit var warnView: ImageView
    private var mCloudCheck = false
    /**
     * When true, getTimeList appends 120 past frames instead of one. The value is bound to the
     * mCloudView checkbox and saved under "booleanOneday_warn".
     */
    private var booleanOneday = false
    fun getMCloudCheck(): Boolean {
        return mCloudCheck
    }
    fun setMCloudCheck(mCloudCheck: Boolean) {
        this.mCloudCheck = mCloudCheck
    }
    var progressInt = 0
    /**
     * Raw list returned by fetchRainTimeInfo. Entries 0 and 1 are parsed as yyyyMMddHHmm times,
     * and every later entry is read as a whole number of minutes.
     */
    var mTotalArrayList = ArrayList<String>()
    /**
     * Frame labels, with one entry per frame at the same position as its key in mUrlArrayList.
     */
    var mTimeArrayList = ArrayList<String>()
    /**
     * Image keys that getImages2 places into the frame image URL, parallel to mTimeArrayList.
     */
    var mUrlArrayList = ArrayList<String>()
    var mThunderList = ArrayList<Thunder>()
    /**
     * Current frame position in both lists and in the time seek bar's progress. The starting 12 is
     * overwritten once getTimeList succeeds.
     */
    var index = 12
    var mRainViewUrl = "https://tilecache.rainviewer.com/v2/radar/"
    private lateinit var mGoogleMap: GoogleMap
    private var mInterstitialAd: InterstitialAd? = null
    private var mAdIsLoading = false
    private var TAG = "KMARainFragment"
    var context: Context = this
    /**
     * The map arrives later through getMapAsync, so nothing here may touch mGoogleMap. The legend
     * image is fetched with memory and network caching both turned off, so each open downloads it
     * again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_kma_warn)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        mTransparencyBar = this.findViewById<View>(R.id.transparencySeekBar) as SeekBar
        mTransparencyBar.max = TRANSPARENCY_MAX
        playView = this.findViewById<View>(R.id.play) as ImageView
        backwardView = this.findViewById<View>(R.id.backward) as ImageView
        refreshView = this.findViewById<View>(R.id.refresh) as ImageView
        forwardView = this.findViewById<View>(R.id.forward) as ImageView
        mTimeTextView = this.findViewById<View>(R.id.TimeText) as TextView
        mSeekBar = this.findViewById<View>(R.id.seekbarduration) as SeekBar
        mCloudView = this.findViewById<View>(R.id.oneday) as CheckBox
        mProgressCircular = this.findViewById<View>(R.id.progress_circular) as ProgressBar
        ad_view = this.findViewById<View>(R.id.ad_view) as AdView
        forecastButton = this.findViewById<View>(R.id.forecastButton) as ThemedButton
        bottomSheet = this.findViewById<View>(R.id.bottomsheet) as BottomSheetLayout
        warnView = this.findViewById<View>(R.id.legend_warn) as ImageView
        Picasso.with(applicationContext).load("https://www.radar-data.example/kmaradar3/legend_warn.png")
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).into(warnView)
        warnView.visibility = View.VISIBLE
        val toolbar = findViewById<View>(R.id.toolbar2) as Toolbar
        // Toolbar items repeat the on-screen button actions wired in onMapReady. The handler
        // returns true for every item, so each click counts as consumed.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id
                    .play -> {
                    // Taps are ignored while booleanLoading is set, because the lists are being
                    // rebuilt at that moment.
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
                R.id
                    .refresh -> {
                    showInterstitial()
                    getTimeList()
                }
                // Raises index, which points to an older frame in the past part of the list.
                // Example: with 121 frames and index 120, ++ gives 121, which fails the size
                // check, so index returns to 120 and nothing changes. Setting the seek bar's
                // progress is what makes its listener load the image.
                R.id.backward -> {
                    if (mTimeArrayList != null) {
                        Log.d("TESTARROW", (++index).toString() + " : " + mTimeArrayList.size)
                        if (index < mTimeArrayList.size) {
                            mTimeTextView.text = mTimeArrayList[index]
                            mSeekBar.progress = index
                        } else {
                            index = mTimeArrayList.size - 1
                        }
                        Log.d("TESTARROW", index.toString())
                    }
                }
                // Lowers index toward later frames. Going past the first frame gives -1, which is
                // reset to 0 without changing the label or the bar.
                R.id.forward -> {
                    if (mTimeArrayList != null) {
                        Log.d("TESTARROW", (--index).toString() + " : " + mTimeArrayList.size)
                        if (index >= 0) {
                            mTimeTextView.text = mTimeArrayList[index]
                            mSeekBar.progress = index
                        } else {
                            index = 0
                        }
                        Log.d("TESTARROW", index.toString())
                    }
                }
            }
            true
        }
    }

    /**
     * Only stores the loaded ad; nothing is shown here. mAdIsLoading is cleared on both success
     * and failure, so the guard in onMapReady never stays stuck.
     */
    private fun loadAd() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            AD_UNIT_ID,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                    mAdIsLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, loadAdError.message)
                    mInterstitialAd = null
                    mAdIsLoading = false
                    val error = "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " +
                            "message: ${loadAdError.message}"
                }
            })
    }

    // Show interstitial logic
    private fun showInterstitial() {
        // Does nothing until an interstitial has loaded. After a dismissal the ad is dropped and
        // another one is requested, so a later refresh can show it. A failure to show only drops
        // the ad, so nothing appears until loadAd runs again.
        if (mInterstitialAd != null) {
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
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
     * The download runs on IO through downloadGeoJsonFile, while the layer and polygons are
     * created back on Main, where map calls must happen. A null download draws nothing. The launch
     * is not awaited, so getTimeList goes on and these shapes appear later.
     */
    private fun loadGeoJsonFromUrl(geoJsonUrl: String) {
        // launching a new coroutine
        CoroutineScope(Dispatchers.Main).launch {
            val output = downloadGeoJsonFile(geoJsonUrl)
            if (output != null) {
                try {
                    // on below line we are creating a layer for google map
                    val layer = GeoJsonLayer(mGoogleMap, JSONObject(output))

                    // adding the layer to the map.
                    addGeoJsonLayerToMap(layer)
                    // every ring of each feature's first coordinate set is also drawn as a polygon
                    val jsoncoordinate = JSONObject(output).getJSONArray("features")
                    // Each feature's geometry "coordinates" is read as an array of polygons, each
                    // of those as an array of rings, and each ring as an array of [longitude,
                    // latitude] pairs.
                    val features = jsoncoordinate.length()
                    for (i in 0..features - 1) {
                        val jsoncoordinate2 = jsoncoordinate.getJSONObject(i)
                            .getJSONObject("geometry").getJSONArray("coordinates")
                        Log.d("TESTWARB", (jsoncoordinate2.getJSONArray(0).length()).toString())
                        val jsoncoordinate2inside = jsoncoordinate2.getJSONArray(0)
                        for (i3 in 0..jsoncoordinate2inside.length() - 1) {
                            Log.d("TESTWARB", jsoncoordinate2inside.getJSONArray(i3).toString())
                            val rectOptions = PolygonOptions()
                            for (i4 in 0..jsoncoordinate2inside.getJSONArray(i3)
                                .length() - 1) {
                                val getJsonCoordinateinside2 =
                                    jsoncoordinate2inside.getJSONArray(i3).getJSONArray(i4)
                                // GeoJSON positions list longitude first, which is why index 1 is
                                // the latitude and index 0 the longitude.
                                val latitude = getJsonCoordinateinside2.getDouble(1)
                                val longitude = getJsonCoordinateinside2.getDouble(0)
                                Log.d("TESTWARB",
                                    "$getJsonCoordinateinside2$latitude$longitude")
                                rectOptions.add(LatLng(latitude, longitude))
                            }
                            // Uses the default PolygonOptions style; each ring becomes its own
                            // polygon, separate from the GeoJsonLayer already drawn.
                            mGoogleMap.addPolygon(rectOptions)
                        }
                    }
                } catch (e: Exception) {
                    // The first parse error stops the remaining features, but layers and polygons
                    // already added stay on the map.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the whole body with its lines joined without separators, or null on any exception.
     * HttpURLConnection's inputStream throws for HTTP error responses, so a server error also
     * gives null.
     */
    private suspend fun downloadGeoJsonFile(url: String): String? = withContext(Dispatchers.IO) {
        try {
            // on below line we are creating a URL
            // for our geo json file.
            val u: URL = URL(url)

            // on below line we are creating our http url connection.
            val connection: HttpURLConnection = u.openConnection() as HttpURLConnection

            // on below line we are creating a buffer reader for reading our stream
            val br = BufferedReader(InputStreamReader(connection.inputStream))

            // on below line we are creating a string
            // variable and a string builder.
            var line: String?
            val builder: StringBuilder = StringBuilder()

            // on below line we are checking if
            // the line is not equal to null.
            try {
                while ((br.readLine().also { line = it }) != null) {

                    // on below line we are
                    // appending line to our stringbuilder.
                    builder.append(line)
                }
            } finally {
                // on below line we are closing our br
                // and our connection, also when a read throws.
                br.close()
                connection.disconnect()
            }

            // on below line we are returning our string builder.
            builder.toString()
        } catch (e: Exception) {
            // on below line we are handling exception
            // and printing stack trace.
            e.printStackTrace()
            null
        }
    }

    /**
     * Called after every map clear in getTimeList, so each load builds a new layer from the raw
     * resource. A malformed color property would raise IllegalArgumentException from
     * addColorsToMarkers, and neither catch here handles it.
     */
    private fun retrieveFileFromResource() {
        try {
            mLayer = GeoJsonLayer(mGoogleMap, R.raw.wrnarea, this)
            addGeoJsonLayerToMap(mLayer!!)
        } catch (e: IOException) {
            // a missing file is ignored

        } catch (e: JSONException) {
            // an invalid GeoJSON file is ignored
        }
    }

    /**
     * Gives every feature of the [GeoJsonLayer] a polygon style with a thin stroke,
     * filled with the feature's "color" property when it has one.
     */
    private fun addColorsToMarkers(layer: GeoJsonLayer) {
        // Iterates through all the Features stored in the Layer
        val it: Iterator<*> = layer.features.iterator()
        while (it.hasNext()) {
            val feature = it.next() as GeoJsonFeature
            val polygonStyle = GeoJsonPolygonStyle()
            polygonStyle.strokeWidth = 1.4f // Polygon strokeWidth get's changed here
            if (feature.hasProperty("color")) {
                polygonStyle.fillColor = Color.parseColor(feature.getProperty("color"))
            }

            // Sets the style for each feature in the layer
            feature.polygonStyle = polygonStyle
        }
    }

    /**
     * Styles must be in place before addLayerToMap so the features are drawn with them.
     */
    private fun addGeoJsonLayerToMap(layer: GeoJsonLayer) {
        // Add colors to markers
        addColorsToMarkers(layer)
        layer.addLayerToMap()
    }

    // applies the map style chosen in the preferences
    fun set_may_style() {
        // The default "basic" and any unknown value fall through to the else branch and use
        // style_standard.
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val map_style = prefs.getString("map_style", "basic")
        val map_style_int: Int = when (map_style) {
            "au" -> R.raw.style_aubergine
            "night" -> R.raw.style_night
            "dark" -> R.raw.style_dark
            "retro" -> R.raw.style_retro
            "white" -> R.raw.style
            "white_road" -> R.raw.style_white_road

            else -> {
                R.raw.style_standard
            }
        }
        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            val success: Boolean = mGoogleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this, map_style_int
                )
            )
            // setMapStyle returns false when the style JSON cannot be parsed; the map then keeps
            // its current style.
            if (!success) {
                Log.e(TAG, "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e(TAG, "Can't find style. Error: ", e)
        }
    }

    /**
     * Sets up the map, the ads, the saved camera position and the controls
     * once the map is ready to be used.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        mGoogleMap = googleMap
        // Skips a second request while one is pending or an ad is already held.
        if (!mAdIsLoading && mInterstitialAd == null) {
            mAdIsLoading = true
            loadAd()
        }
        val hasPermission = hasLocationPermission()

        // The my-location layer may only be enabled with fine-location permission, because
        // enabling it without that permission throws SecurityException.
        if (hasPermission) {
            mGoogleMap.isMyLocationEnabled = true
            mGoogleMap.uiSettings.isMyLocationButtonEnabled = true
        }
        val uiSettings = mGoogleMap.uiSettings
        uiSettings.isZoomControlsEnabled = true
        uiSettings.isMyLocationButtonEnabled = true
        uiSettings.isCompassEnabled = true
        uiSettings.isIndoorLevelPickerEnabled = true
        uiSettings.isMapToolbarEnabled = true
        uiSettings.isZoomGesturesEnabled = true
        uiSettings.isScrollGesturesEnabled = true
        uiSettings.isTiltGesturesEnabled = true
        uiSettings.isRotateGesturesEnabled = true
        set_may_style()
        mGoogleMap.setOnCameraIdleListener(this)
        // Must come after mGoogleMap is assigned, because getTimeList clears and draws on the map.
        getTimeList()

        mTransparencyBar.setOnSeekBarChangeListener(this)
        // These extras request a collapsible banner anchored at the bottom, with a fresh UUID for
        // each request.
        val extras = Bundle()
        extras.putString("collapsible", "bottom")
        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        ad_view.loadAd(adRequest)
        val cameraPref = getSharedPreferences("pref", MODE_PRIVATE)
        // Stored as strings by onCameraIdle, which is why they are read with getString and
        // valueOf. The defaults are latitude 36.0, longitude 127.0 and zoom 5.0.
        val lat_default = java.lang.Double.valueOf(cameraPref.getString("kma_latitude_warn", "36.0"))
        val lng_default =
            java.lang.Double.valueOf(cameraPref.getString("kma_longitude_warn", "127.0"))
        val zoom_default = java.lang.Float.valueOf(cameraPref.getString("kma_zoom_warn", "5.0"))
        // The saved zoom is rounded to a whole level, so 7.6 restores as 8 and 7.4 as 7.
        var zoom_default_round = zoom_default.roundToInt()
        val cameraPosition = LatLng(lat_default, lng_default)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(cameraPosition, zoom_default_round.toFloat())
        mGoogleMap.moveCamera(cameraUpdate)
        // The transparency listener is already attached at this point, so a restored value that
        // differs from the bar's current value passes through onProgressChanged. getTimeList later
        // applies it to the new overlay.
        progressInt = cameraPref.getInt("kma_warn_transparency", 0)
        mTransparencyBar.progress = progressInt
        booleanOneday = cameraPref.getBoolean("booleanOneday_warn", false)
        // The checked state is set before the listener is attached, so restoring it does not
        // trigger an extra reload.
        mCloudView.isChecked = booleanOneday
        mCloudView.setOnCheckedChangeListener { _, isChecked ->
            booleanOneday = isChecked
            // Toggling rebuilds the whole frame list with or without the 120 past frames. commit
            // writes synchronously on the main thread.
            getTimeList()
            val sharedPref = getSharedPreferences("pref", MODE_PRIVATE)
            val preferencesEdit = sharedPref.edit()
            preferencesEdit.putBoolean("booleanOneday_warn", booleanOneday)
            preferencesEdit.commit()
        }
        forecastButton.setOnClickListener {
            val layoutInflater = LayoutInflater.from(this)
            // Each tap inflates a new sheet view, and getForecast then fills the views it finds
            // inside bottomSheet.
            val view = layoutInflater.inflate(R.layout.bottomforecast, bottomSheet, false)
            bottomSheet.showWithSheetView(view)
            bottomSheet.setPeekSheetTranslation(1430f)

            if (bottomSheet.isSheetShowing) {
                val center = mGoogleMap.cameraPosition.target
                center.latitude.toString()
                center.longitude.toString()
                // Runs only if the sheet reports that it is showing right after showWithSheetView.
                getForecast()
                val bundle = Bundle()
                bundle.putString("screen_name", "날씨 예보")
                bundle.putString("screen_class", "RainRadar_MainActivity")
                showInterstitial()
            }
        }
        // Uses the same stepping and bounds as the toolbar's backward item.
        backwardView.setOnClickListener {
            if (mTimeArrayList != null) {
                Log.d("TESTARROW", (++index).toString() + " : " + mTimeArrayList.size)
                if (index < mTimeArrayList.size) {
                    mTimeTextView.text = mTimeArrayList[index]
                    mSeekBar.progress = index
                } else {
                    index = mTimeArrayList.size - 1
                }
                Log.d("TESTARROW", index.toString())
            }
        }
        // Uses the same stepping and bounds as the toolbar's forward item.
        forwardView.setOnClickListener {
            if (mTimeArrayList != null) {
                Log.d("TESTARROW", (--index).toString() + " : " + mTimeArrayList.size)
                if (index >= 0) {
                    mTimeTextView.text = mTimeArrayList[index]
                    mSeekBar.progress = index
                } else {
                    index = 0
                }
                Log.d("TESTARROW", index.toString())
            }
        }
        // Shows an ad if one is loaded, then reloads all frames and overlays.
        refreshView.setOnClickListener {
            showInterstitial()
            getTimeList()
        }
        // Same toggle as the toolbar play item, but it changes this ImageView's icon instead.
        playView.setOnClickListener {
            if (!booleanLoading) {
                if (!playBoolean) {
                    playBoolean = true
                    playView.setImageResource(R.drawable.ic_pause_white_36dp)
                    play2()
                } else {
                    playBoolean = false
                    playView.setImageResource(R.drawable.ic_play_arrow_white_36dp)
                }
            }
        }
    }

    private fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private var permissionDenied = false

    /**
     * Fires after every camera movement ends and saves the target and zoom as strings. onMapReady
     * reads them back on the next start. commit blocks until the write finishes.
     */
    override fun onCameraIdle() {
        val cameraPref = getSharedPreferences("pref", MODE_PRIVATE)
        val prefEditor = cameraPref.edit()
        val cameraLat = mGoogleMap.cameraPosition.target.latitude.toString()
        val cameraLng = mGoogleMap.cameraPosition.target.longitude.toString()
        val cameraZoom = mGoogleMap.cameraPosition.zoom.toString()
        prefEditor.putString("kma_latitude_warn", cameraLat)
        prefEditor.putString("kma_longitude_warn", cameraLng)
        prefEditor.putString("kma_zoom_warn", cameraZoom)
        prefEditor.commit()
        Log.d("TESTMAP", "$cameraLat: $cameraLng: $cameraZoom")
    }

    /**
     * A showing forecast sheet is closed first; only a second back press reaches the default
     * behavior.
     */
    override fun onBackPressed() {
        if (bottomSheet != null && bottomSheet.isSheetShowing) {
            bottomSheet.dismissSheet()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Moves one frame later in time every 200 ms by lowering index. Below 0 it wraps to size − 1,
     * the earliest frame. Each progress change reaches the seek bar listener, which loads that
     * frame's image. The loop ends once playBoolean is cleared or a reload starts, which cancels it.
     */
    private fun play2() {
        // Cancels any earlier loop so that two loops cannot step index at the same time.
        playJob?.cancel()
        playJob = CoroutineScope(Dispatchers.Main).launch {
            while (playBoolean && !booleanLoading) {
                // delay is where cancellation takes effect, so a cancel during the wait ends the
                // loop at once.
                delay(200)
                index--
                if (index < 0) index = mTimeArrayList.size - 1
                mSeekBar.progress = index
            }
        }
    }

    /**
     * Builds the zone from both coordinates multiplied by 100000 and truncated to Long. For the
     * default camera (36.0, 127.0) this gives zone "12700000_3600000", with longitude first. The
     * XML is fetched and parsed on IO, and the method returns null on any failure.
     */
    suspend fun ForeCastGet(center: LatLng): WeatherData? = withContext(Dispatchers.IO) {
        val forecastHourTime = mutableListOf<String>()
        val forecastHourTemp = mutableListOf<String>()
        val forecastHourSky = mutableListOf<String>()
        val forecastHourWd = mutableListOf<String>()
        val forecastHourWs = mutableListOf<String>()
        val forecastDayTime = mutableListOf<String>()
        val timeWeek = mutableListOf<String>()
        val sky = mutableListOf<String>()
        val tmx = mutableListOf<String>()
        val tmn = mutableListOf<String>()
        val Lat_TM = (center.latitude * 100000).toLong()
        val Lon_TM = (center.longitude * 100000).toLong()
        val requestLocation =
            "https://www.kma.go.kr/wid/queryDFSRSS.jsp?zone=" + Lon_TM + "_" + Lat_TM
        try {
            // Documentbuilderfactory makes a Doucmentbuilder that gets a XML file to parse.
            val documentBuilderFactory = DocumentBuilderFactory.newInstance()
            // entity references are not expanded
            documentBuilderFactory.isExpandEntityReferences = false
            val doc = documentBuilderFactory.newDocumentBuilder()
                .parse(requestLocation)

            //  documentElement access to exact tag.
            doc.documentElement.normalize()
            // Reads the i-th seq, hour, temp, wfKor, wdKor, ws and day from the whole document,
            // which assumes each tag appears once per "data" element and in the same order.
            val Today = doc.getElementsByTagName("data")
            for (i in 0 until Today.length) {
                // Keeps only entries whose seq is below 12, so at most twelve hourly entries.
                if (doc.getElementsByTagName("seq").item(i).textContent.toInt() < 12) {
                    forecastHourTime += doc.getElementsByTagName("hour").item(i).textContent
                    forecastHourTemp += doc.getElementsByTagName("temp").item(i).textContent
                    forecastHourSky += doc.getElementsByTagName("wfKor").item(i).textContent
                    forecastHourWd += doc.getElementsByTagName("wdKor").item(i).textContent
                    forecastHourWs += doc.getElementsByTagName("ws").item(i).textContent
                    forecastDayTime += doc.getElementsByTagName("day").item(i).textContent
                }
            }
            // Takes the first city, the first wfKor (the same value as the first hourly sky) and
            // the first tm.
            val name = doc.getElementsByTagName("city").item(0).textContent
            val wf = doc.getElementsByTagName("wfKor").item(0).textContent
            val tm = doc.getElementsByTagName("tm").item(0).textContent
            val Week_Today = doc.getElementsByTagName("category").item(0)
            // The number of weekly entries equals the child node count of the first "category"
            // element. The i-th tmEf, wf, tmx and tmn are read at that same index.
            for (i in 0 until Week_Today.childNodes.length) {
                timeWeek.add(doc.getElementsByTagName("tmEf").item(i).textContent)
                sky.add(doc.getElementsByTagName("wf").item(i).textContent)
                tmx.add(doc.getElementsByTagName("tmx").item(i).textContent)
                tmn.add(doc.getElementsByTagName("tmn").item(i).textContent)
            }
            val pubdata = doc.getElementsByTagName("reg_date").item(0).textContent
            WeatherData(name,
                wf,
                tm.replace("-", ""),
                forecastHourTime,
                forecastHourTemp,
                forecastHourSky,
                forecastHourWd,
                forecastHourWs,
                forecastDayTime,
                timeWeek,
                sky,
                tmn,
                tmx,
                pubdata)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Shows the spinner, gets data from foreCastGet2 on IO, then builds the hourly and weekly rows
     * on Main inside the sheet views. The spinner is hidden at the end.
     */
    private fun getForecast() {
        mProgressCircular.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.Main).launch {
            val center = mGoogleMap.cameraPosition.target
            withContext(Dispatchers.IO) { foreCastGet2(center) }.let { weatherData ->
                try {
                    bottomSheet.findViewById<TextView>(R.id.area).text = weatherData.name
                    // weatherData.tm must be in yyyyMMddHHmm form; otherwise parse throws and the
                    // catch below skips everything after the area name.
                    val format = SimpleDateFormat("yyyyMMddHHmm")
                    // Output pattern in Korean: year, month and day, the weekday in parentheses,
                    // then hour and minute followed by "issued".
                    val newFormat = SimpleDateFormat("yyyy년 MM월 dd일 (E)요일 HH: mm 발표", Locale.getDefault())
                    val date = format.parse(weatherData.tm)
                    val tmText = newFormat.format(date)
                    bottomSheet.findViewById<TextView>(R.id.forecasthourText).text = tmText
                    val layoutHour = LinearLayout(context)
                    layoutHour.orientation = LinearLayout.HORIZONTAL
                    // For each hourly entry, adds a vertical column of label, icon, sky text,
                    // temperature and wind, followed by a 5-pixel spacer.
                    for (i in weatherData.forecast_time.indices) {
                        val layoutinside = LinearLayout(context)
                        layoutinside.orientation = LinearLayout.VERTICAL
                        // A day code containing "0" is labelled today (오늘), one containing "1"
                        // tomorrow (내일), and anything else the day after tomorrow (모레). The hour
                        // and 시 (o'clock) are appended.
                        val text = if (weatherData.forecast_day[i].contains("0")) {
                            "오늘" + weatherData.forecast_hour[i].toString() + "시"
                        } else if (weatherData.forecast_day[i].contains("1")) {
                            "내일" + weatherData.forecast_hour[i].toString() + "시"
                        } else {
                            "모레" + weatherData.forecast_hour[i].toString() + "시"
                        }
                        val t1 = TextView(context)
                        t1.text = text
                        t1.gravity = Gravity.CENTER
                        t1.height = 80
                        t1.setAutoSizeTextTypeUniformWithConfiguration(10, 20, 1, 2)
                        layoutinside.addView(t1)
                        val icon = ImageView(context)
                        val ImageparamsHourly = LinearLayout.LayoutParams(145, 145)
                        // Day icons are used only for hours 7 to 17. Hours 6 and 18 and everything
                        // outside that range get night icons.
                        if (Integer.parseInt(weatherData.forecast_hour[i]) < 18 && Integer.parseInt(weatherData.forecast_hour[i]) > 6) {
                            // Checks the sky text in order for clear (맑음), snow (눈) and rain (비),
                            // so text mentioning both snow and rain gets the snow icon. Any other
                            // text gets the cloudy icon.
                            if (weatherData.forcast_sky[i].contains("맑음")) {
                                icon.setImageResource(R.drawable.wi_day_sunny_1)
                            } else if (weatherData.forcast_sky[i].contains("눈")) {
                                icon.setImageResource(R.drawable.wi_day_snow_1)
                            } else if (weatherData.forcast_sky[i].contains("비")) {
                                icon.setImageResource(R.drawable.wi_day_rain_1)
                            } else {
                                icon.setImageResource(R.drawable.wi_day_cloudy_1)
                            }
                        } else {
                            if (weatherData.forcast_sky[i].contains("맑음")) {
                                icon.setImageResource(R.drawable.wi_night_clear_1)
                            } else if (weatherData.forcast_sky[i].contains("눈")) {
                                icon.setImageResource(R.drawable.wi_night_snow_1)
                            } else if (weatherData.forcast_sky[i].contains("비")) {
                                icon.setImageResource(R.drawable.wi_night_rain_1)
                            } else {
                                icon.setImageResource(R.drawable.wi_night_cloudy_1)
                            }
                        }
                        icon.layoutParams = ImageparamsHourly
                        icon.foregroundGravity = Gravity.CENTER
                        layoutinside.addView(icon)
                        val t2 = TextView(context)
                        t2.text = weatherData.forcast_sky[i]
                        t2.gravity = Gravity.CENTER
                        t2.height = 80
                        t2.setAutoSizeTextTypeUniformWithConfiguration(10, 20, 1, 2)
                        layoutinside.addView(t2)
                        val t3 = TextView(context)
                        t3.text = "${weatherData.forcast_temp[i]} °C"
                        t3.gravity = Gravity.CENTER
                        t3.height = 80
                        t3.setAutoSizeTextTypeUniformWithConfiguration(10, 20, 1, 2)
                        layoutinside.addView(t3)
                        val t4 = TextView(context)
                        // Wind speed is cut to its first three characters, so "2.345" shows as
                        // "2.3". A value shorter than three characters throws into the catch
                        // below.
                        t4.text = weatherData.forcast_winddirection[i].toString() + " " + weatherData.forcast_windspeed[i].substring(0, 3) + "m/s"
                        t4.gravity = Gravity.CENTER
                        t4.height = 80
                        t4.setAutoSizeTextTypeUniformWithConfiguration(10, 20, 1, 2)
                        layoutinside.addView(t4)
                        val layoutParams = LinearLayout.LayoutParams(5, LinearLayout.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(0, 10, 0, 10)
                        layoutHour.layoutParams = layoutParams
                        val thinHorizontalLine = LinearLayout(context)
                        thinHorizontalLine.layoutParams = layoutParams
                        val params_hourly_scroll = LinearLayout.LayoutParams(220, LinearLayout.LayoutParams.WRAP_CONTENT)
                        params_hourly_scroll.setMargins(10, 10, 10, 10)
                        layoutinside.gravity = Gravity.CENTER
                        layoutinside.layoutParams = params_hourly_scroll
                        layoutHour.addView(layoutinside)
                        layoutHour.addView(thinHorizontalLine)
                    }
                    // HorizontalScrollView takes a single direct child. This works only because
                    // the forecast button inflates a fresh sheet before each getForecast call.
                    bottomSheet.findViewById<HorizontalScrollView>(R.id.horizontalScrollView1).addView(layoutHour)
                    val layoutDay = LinearLayout(context)
                    layoutDay.orientation = LinearLayout.HORIZONTAL
                    // For names containing Japan, North Korea, East Sea, South Sea, West Sea or
                    // China, the weekly row shows only "정보없음" (no information) and no issue time.
                    if (listOf("일본", "북한", "동해", "남해", "서해", "중국")
                            .any { weatherData.name.contains(it) }
                    ) {
                        val t = TextView(context)
                        t.text = "정보없음"
                        layoutDay.addView(t)
                        bottomSheet.findViewById<HorizontalScrollView>(R.id.horizontalScrollView2)
                            .addView(layoutDay)
                    } else {
                        val updateText = bottomSheet.findViewById<TextView>(R.id.update)
                        // The weekly issue time is followed by 발표 (issued).
                        updateText.text = "${weatherData.pubdata} 발표"
                        for (i in weatherData.week_time.indices) {
                            val layoutInside = LinearLayout(context)
                            layoutInside.orientation = LinearLayout.VERTICAL
                            val tID = weatherData.week_time[i]
                            val t4 = TextView(context)
                            t4.text = tID
                            t4.gravity = Gravity.CENTER
                            t4.height = 80
                            t4.setSingleLine()
                            t4.setAutoSizeTextTypeUniformWithConfiguration(10, 20, 1, 2)
                            layoutInside.addView(t4)
                            val icon = ImageView(context)
                            // Weekly entries use the same keyword order as the hourly ones but
                            // always take day icons.
                            if (weatherData.week_wf[i].contains("맑음")) {
                                icon.setImageResource(R.drawable.wi_day_sunny_1)
                            } else if (weatherData.week_wf[i].contains("눈")) {
                                icon.setImageResource(R.drawable.wi_day_snow_1)
                            } else if (weatherData.week_wf[i].contains("비")) {
                                icon.setImageResource(R.drawable.wi_day_rain_1)
                            } else {
                                icon.setImageResource(R.drawable.wi_day_cloudy_1)
                            }
                            icon.layoutParams = LinearLayout.LayoutParams(
                                145, 145)
                            icon.foregroundGravity = Gravity.CENTER
                            layoutInside.addView(icon)
                            val t5 = TextView(context)
                            t5.text = weatherData.week_wf[i]
                            t5.gravity = Gravity.CENTER
                            t5.height = 80
                            t5.setAutoSizeTextTypeUniformWithConfiguration(10, 20, 1, 2)
                            layoutInside.addView(t5)
                            val tRow = LinearLayout(context)
                            tRow.orientation = LinearLayout.HORIZONTAL
                            val temp_H = TextView(context)
                            temp_H.text = weatherData.week_tmx[i]
                            temp_H.height = 80
                            temp_H.width = 80
                            temp_H.setAutoSizeTextTypeUniformWithConfiguration(10, 20, 1, 2)
                            temp_H.setTextColor(Color.parseColor("#FF0000"))
                            val temp_AW = TextView(context)
                            temp_AW.height = 80
                            temp_AW.width = 80
                            temp_AW.setAutoSizeTextTypeUniformWithConfiguration(10, 20, 1, 2)
                            temp_AW.text = " ~ "
                            val temp_L = TextView(context)
                            temp_L.text = weatherData.week_tmn[i]
                            temp_L.height = 80
                            temp_L.width = 80
                            temp_L.setAutoSizeTextTypeUniformWithConfiguration(10, 20, 1, 2)
                            temp_L.setTextColor(Color.parseColor("#0000FF"))
                            // The row reads low (blue), then " ~ ", then high (red), even though
                            // temp_H is built first.
                            tRow.addView(temp_L)
                            tRow.addView(temp_AW)
                            tRow.addView(temp_H)
                            tRow.gravity = Gravity.CENTER
                            layoutInside.addView(tRow)
                            val layoutParams = LinearLayout.LayoutParams(5, LinearLayout.LayoutParams.WRAP_CONTENT)
                            layoutParams.setMargins(0, 10, 0, 10)
                            layoutDay.layoutParams = layoutParams
                            val thinHorizontalLine = LinearLayout(context)
                            thinHorizontalLine.layoutParams = layoutParams
                            val params_daily_scroll = LinearLayout.LayoutParams(350, LinearLayout.LayoutParams.WRAP_CONTENT)
                            params_daily_scroll.setMargins(10, 10, 10, 10)
                            layoutInside.gravity = Gravity.CENTER
                            layoutInside.layoutParams = params_daily_scroll
                            layoutDay.addView(layoutInside)
                            layoutDay.addView(thinHorizontalLine)
                        }
                        bottomSheet.findViewById<HorizontalScrollView>(R.id.horizontalScrollView2)
                            .addView(layoutDay)
                    }
                    bottomSheet.findViewById<TextView>(R.id.forecastText).text = weatherData.wf
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
            // foreCastGet2 always returns a result, so this runs after every load, filled or not.
            mProgressCircular.visibility = View.INVISIBLE
        }
    }

    /**
     * Filled only by getListThunder. Reading a field that was never set throws
     * UninitializedPropertyAccessException. date holds MM-dd HH:mm, and index and index_new are
     * derived from content.
     */
    class Thunder() {
        lateinit var date: String
        lateinit var lon: String
        lateinit var lat: String
        lateinit var content: String
        lateinit var index_new: String
        lateinit var index: String
    }

    /**
     * True from the start of getTimeList until its coroutine finishes or gives up. It blocks the
     * play controls and stops the play2 loop.
     */
    var booleanLoading = false
    private fun getTimeList() {
        mProgressCircular.visibility = View.VISIBLE
        // While this flag is set, the play button does nothing. A running play loop, frame download
        // or older load is cancelled, so none of them touches the lists this load empties.
        booleanLoading = true
        playJob?.cancel()
        imageJob?.cancel()
        timeListJob?.cancel()
        // List changes and map drawing run on Main; only the time-list download moves to IO.
        timeListJob = CoroutineScope(Dispatchers.Main).launch {
            mTotalArrayList.clear()
            mTimeArrayList.clear()
            mUrlArrayList.clear()
            // The fetched list replaces mTotalArrayList entirely rather than being added to the
            // cleared one.
            mTotalArrayList = withContext(Dispatchers.IO) { fetchRainTimeInfo() }
            // Without its two leading times (a failed download gives an empty list) there are no
            // frames: the load ends here, with the time bar and index on none.
            if (mTotalArrayList.size < 2) {
                index = 0
                mSeekBar.max = 0
                booleanLoading = false
                mProgressCircular.visibility = View.INVISIBLE
                return@launch
            }
            val format = SimpleDateFormat("yyyyMMddHHmm")
            // format.parse needs the two leading entries in "yyyyMMddHHmm" form.
            val latestTimeNew = format.parse(mTotalArrayList[1])
            val latestTimeOld = format.parse(mTotalArrayList[0])
            val latestTimeNewT = latestTimeNew.time
            val latestTimeOldT = latestTimeOld.time
            val time = SimpleDateFormat("MM.dd HH:mm")
            val timeText = SimpleDateFormat("MM월 dd일 (E) HH시 mm분", Locale.KOREAN)
            // Each minute offset from the last entry down to entry 2 becomes one future frame, so
            // those frames appear in reverse order of the offsets.
            for (i in (mTotalArrayList.size - 1) downTo 2) {
                val min = mTotalArrayList[i]
                // The frame time is the base time plus the offset in milliseconds, so offset "30"
                // gives a label 30 minutes after entry 1.
                val timeRainViewL = latestTimeNewT + min.toInt() * 60000L
                val timeRainViewLD = Date(timeRainViewL)
                // Offsets below 100 get a leading 0: "30" gives key "<entry 1>_m030", while "120"
                // gives "<entry 1>_m120".
                val url = if (min.toInt() < 100) {
                    mTotalArrayList[1] + "_m0" + min
                } else {
                    mTotalArrayList[1] + "_m" + min
                }
                val timeText2 = time.format(timeRainViewLD)
                val timeText3 = timeText.format(timeRainViewLD)
                Log.d("TESTNEWTRANS", "$url: $timeText3")
                mUrlArrayList.add(url)
                mTimeArrayList.add(timeText3)
            }
            // Sets index to the number of forecast frames, which is where the first past frame is
            // about to go. For example, 8 entries give 6 forecast frames at positions 0 to 5, so
            // index is 6.
            index = mTimeArrayList.size
            Log.d("TESTNEWTRANS", "$index::${mTimeArrayList.size}")
            if (booleanOneday) {
                // Appends 120 frames spaced 10 minutes apart, running from entry 0's time back to
                // 1190 minutes earlier. The key is the frame time in yyyyMMddHHmm form. index
                // stays on the first of them, which is entry 0's time.
                for (i in 0 until 120) {
                    val timeRainViewLD = Date(latestTimeOldT + 10 * i * 60 * 1000 * -1)
                    val url = format.format(timeRainViewLD)
                    val timeText2 = time.format(timeRainViewLD)
                    mUrlArrayList.add(url)
                    val timeText3 = timeText.format(timeRainViewLD)
                    mTimeArrayList.add(timeText3)
                    Log.d("TESTNEWTRANS", "$url: $timeText3")
                }
            } else {
                // Appends only entry 0's time. Setting index to the last position lands on the
                // same frame as in the one-day branch.
                val timeRainViewLD = Date(latestTimeOldT + 0 * 60 * 1000)
                val url = format.format(timeRainViewLD)
                val timeText2 = time.format(timeRainViewLD)
                mUrlArrayList.add(url)
                val timeText3 = timeText.format(timeRainViewLD)
                mTimeArrayList.add(timeText3)
                Log.d("TESTNEWTRANS", "$url: $timeText3")
                index = mTimeArrayList.size - 1
            }
            Log.d("TESTNEWTRANS", "$index:${mTimeArrayList.size}")
            // The bar's range covers exactly the frame positions, from 0 to size − 1.
            mSeekBar.max = mTimeArrayList.size - 1
            // The frame image is stretched over this fixed rectangle whatever the camera shows.
            val radarBounds = LatLngBounds(
                LatLng(30.820000, 121.230000),  // SW bounds
                LatLng(40.200000, 132.480000)  // NE bounds
            )
            Log.d("TESTNEWTRANS", index.toString())
            if (!mTimeArrayList.isEmpty()) {
                mTimeTextView.text = mTimeArrayList[index]
            }
            // The image is fetched before the map is cleared, so the old overlays stay visible
            // during the download.
            images2 = getImages2()
            Log.d("TESTNEWTRANS", "$index   After Get Image Descriptor")
            // Removes the previous frame overlay, Thunder overlays, polygons and GeoJSON layers,
            // so each load starts from an empty map.
            mGoogleMap.clear()
            loadGeoJsonFromUrl("https://www.radar-data.example/kmaradar3/warn_kam.json")
            mThunderList = getListThunder()
            Log.d("LOG_THUNDER", "${mThunderList.size}")
            var count = 0
            for (thunder: Thunder in mThunderList) {
                Log.d("LOG_THUNDER", thunder.date)
                // Classes "1" to "5" each get their own drawable without limit. Any other class
                // gets th6, but only for its first 20 entries per load; the rest are not drawn.
                val resid: Int? = when (thunder.index_new) {
                    "1" -> {
                        R.drawable.th1
                    }
                    "2" -> {
                        R.drawable.th2
                    }
                    "3" -> {
                        R.drawable.th3
                    }
                    "4" -> {
                        R.drawable.th4
                    }
                    "5" -> {
                        R.drawable.th5
                    }
                    else -> {
                        if (count < 20) {
                            count++
                            R.drawable.th6
                        } else {
                            null
                        }
                    }
                }
                if (resid != null) {
                    // Each Thunder marker is a ground overlay 15000 meters wide, centred on its
                    // lat/lon strings converted to Double.
                    mGoogleMap.addGroundOverlay(GroundOverlayOptions()
                        .image(BitmapDescriptorFactory.fromResource(resid))
                        .position(LatLng(thunder.lat.toDouble(), thunder.lon.toDouble()),
                            15000F))
                }
            }
            groundOverlay = mGoogleMap.addGroundOverlay(GroundOverlayOptions()
                .image(images2)
                .positionFromBounds(radarBounds))
            // Applies the transparency saved by onProgressChanged, so a reload keeps the user's
            // setting.
            groundOverlay!!.transparency = progressInt.toFloat() / TRANSPARENCY_MAX
            // Puts the time bar on the frame that images2 already shows.
            mSeekBar.progress = index
            // moving the time bar shows the radar image of the chosen time
            mSeekBar.setOnSeekBarChangeListener(TimeSeekBarListener(this@KMAWarnActivity))
            // Adds the bundled warning areas on top of the freshly cleared map.
            retrieveFileFromResource()

            booleanLoading = false
            Log.d("TESTNEWTRANS", "GetTimeList Done!$index")
            mProgressCircular.visibility = View.INVISIBLE
        }
    }

    /**
     * Uses the key in mUrlArrayList at the current index, read where it is called (on the main
     * thread) before the download starts. Any load failure gives the no_image drawable, so the
     * result is never null.
     */
    suspend fun getImages2(key: String? = mUrlArrayList.getOrNull(index)): BitmapDescriptor = withContext(Dispatchers.IO) {
        var bitmapDescriptor: BitmapDescriptor
        try {
            // A null key (no frame at index) makes !! throw, which lands in the catch and gives
            // the fallback image.
            val urlImage_History = "https://www.radar-data.example/kmaradar3/qpf_ana_img_" + key!! + "_1453.png"
            Log.d("TESTNEWTRANS", "Get Image Descriptor: $urlImage_History: $index")
            Picasso.with(applicationContext).load(urlImage_History)
                .get()
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                (Picasso.with(applicationContext).load(urlImage_History)
                    .get()))
        } catch (e: Exception) {
            // Any failed download or decode gives the no_image drawable, so a missing frame shows
            // a placeholder instead of keeping the previous image.
            bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.no_image)
            Log.d("TESTNEWTRANS", "Bitmap NULL!!!: Try Catch")
        }
        bitmapDescriptor
    }

    // A newer frame's download cancels the older one, so the older cannot land after it.
    fun updateImages2() {
        imageJob?.cancel()
        imageJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                // Errors are swallowed, including the NullPointerException when groundOverlay is
                // still null before the first load completes.
                setImageToGroundOverlay()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs on the caller's dispatcher (Main from updateImages2) after the IO download, so the
     * overlay is changed on the main thread.
     */
    suspend fun setImageToGroundOverlay() {
        val image = getImages2()
        if (image != null) {
            // Update currently selected image
            groundOverlay!!.setImage(image)
        }
    }

    /**
     * Downloads a JSON array on IO and builds a Thunder for each object. A failed request, an
     * invalid array or an IOException gives whatever entries were built up to that point, possibly
     * none.
     */
    suspend fun getListThunder(): ArrayList<Thunder> = withContext(Dispatchers.IO) {
        val mList = ArrayList<Thunder>()
        try {
            var client: HttpClient? = null
            var response: HttpResponse
            var result: String? = null
            try {
                client = DefaultHttpClient()
                val url = URL("https://www.radar-data.example/kmaradar3/getCGtxt.php")
                response = client.execute(HttpGet(url.toString()))
                // response body as a string
                val entity = response.entity
                result = EntityUtils.toString(entity)
            } catch (e: Exception) { // connection failed
                e.printStackTrace()
            }
            // Parsing switches to Dispatchers.Main. An invalid array is logged, and whatever
            // entries were collected before the error are returned; a failed download (result
            // null) gives none.
            return@withContext withContext(Dispatchers.Main) {
                try {
                    val json = JSONArray(result ?: "[]") // whole array
                    for (i in 0 until json.length()) {
                        val thunder = Thunder()
                        val `object` = json.getJSONObject(i)
                        // Takes characters 5–6, 8–9 and 11–15 of "date", so a value in yyyy-MM-dd
                        // HH:mm form becomes MM-dd HH:mm. A shorter string throws
                        // StringIndexOutOfBoundsException, which the JSONException catch does not
                        // handle.
                        thunder.date =
                            `object`.getString("date").substring(5, 7) + "-" + `object`.getString(
                                "date")
                                .substring(8, 10) + " " + `object`.getString("date").substring(11,
                                16)
                        thunder.lon = `object`.getString("lon")
                        thunder.lat = `object`.getString("lat")
                        thunder.content = `object`.getString("content")
                        // "180.0" must be tested before "80.0" because it contains "80.0" as a
                        // substring. Content matching none of the values gets class "1" with index
                        // "200.0".
                        if (`object`.getString("content").contains("180.0")) {
                            thunder.index = "180.0"
                            thunder.index_new = "2"
                        } else if (`object`.getString("content").contains("80.0")) {
                            thunder.index = "80.0"
                            thunder.index_new = "6"
                        } else if (`object`.getString("content").contains("100.0")) {
                            thunder.index = "100.0"
                            thunder.index_new = "5"
                        } else if (`object`.getString("content").contains("120.0")) {
                            thunder.index = "120.0"
                            thunder.index_new = "4"
                        } else if (`object`.getString("content").contains("150.0")) {
                            thunder.index = "150.0"
                            thunder.index_new = "3"
                        } else {
                            thunder.index = "200.0"
                            thunder.index_new = "1"
                        }
                        mList.add(thunder)
                        Log.d("LOG_THUNDER_1", mList.toString())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                mList
            }
        } catch (e: IOException) {
            e.printStackTrace()
            mList
        }
    }

    /**
     * Downloads a JSON array and returns the KmaSrtApi2.FCST_VALUE string of each object; a
     * non-JSON body logs the error and returns what was read.
     */
    suspend fun getListTimeInfoRainView(): ArrayList<String> = withContext(Dispatchers.IO) {
        val mList = java.util.ArrayList<String>()
        var client: HttpClient? = null
        var response: HttpResponse
        var result: String? = null
        try {
            client = DefaultHttpClient()
            val url = URL("http://www.radar-data.example/kmaradar3/rainview_time_list.php")
            response = client.execute(HttpGet(url.toString()))
            // response body as a string
            val entity = response.entity
            result = EntityUtils.toString(entity)
        } catch (e: Exception) { // connection failed
            e.printStackTrace()
        }
        // Values are kept in response order; a failed download (result null) gives none.
        // getTimeList no longer calls this; it reads fetchRainTimeInfo().
        return@withContext withContext(Dispatchers.Main) {
            try {
                val jArr = JSONArray(result ?: "[]")
                for (i in 0 until jArr.length()) {
                    val json = jArr.getJSONObject(i)
                    Log.d("Log_KMA_old", json.getString(KmaSrtApi2.FCST_VALUE))
                    mList.add(json.getString(KmaSrtApi2.FCST_VALUE))
                    Log.d("TESTVALUE", json.getString(KmaSrtApi2.FCST_VALUE))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            mList
        }
    }

    /**
     * Registered only on the transparency bar. Every change is saved and, once an overlay exists,
     * applied at once: progress 35 gives transparency 0.35, and 100 makes the image invisible.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        progressInt = progress
        val cameraPref = getSharedPreferences("pref", MODE_PRIVATE)
        val prefEditor = cameraPref.edit()
        prefEditor.putInt("kma_warn_transparency", progressInt)
        prefEditor.commit()
        if (groundOverlay != null) {
            groundOverlay!!.transparency = progress.toFloat() / TRANSPARENCY_MAX
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
    /**
     * The banner is paused before the activity pauses and resumed after it resumes.
     */
    override fun onPause() {
        ad_view.pause()
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        ad_view.resume()
    }

    /**
     * The coroutine scopes are not tied to the activity's lifecycle, so the stored jobs are
     * cancelled here to stop them touching views or the map after destruction.
     */
    public override fun onDestroy() {
        playJob?.cancel()
        imageJob?.cancel()
        timeListJob?.cancel()
        ad_view.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Request code for location permission request.
         */
        const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }
}
