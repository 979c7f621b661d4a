/*
 * Supplies 256-pixel map tiles from one fixed coverage tile address. For each tile it needs, the
 * map calls getTileUrl, which fills zoom, x and y into the path in that order.
 */
package info.androidhive.viewpager2.fragments

import android.util.Log
import com.google.android.gms.maps.model.UrlTileProvider
import java.net.MalformedURLException
import java.net.URL

class RainViewerTileProvider() : UrlTileProvider(256, 256) {

    override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
        var url : String?
        val path = "/0/512/%d/%d/%d/0/0_0.png"
        var host = "https://tilecache.rainviewer.com/v2/coverage"

        // For example, zoom 5, x 27 and y 12 give host + "/0/512/5/27/12/0/0_0.png".
        url = String.format(host + path, zoom, x, y)
        Log.d("TESTWORLDRADAR", url)

        return try {
            URL(url)
        } catch (e: MalformedURLException) {
            throw AssertionError(e)
        }
    }

    // True when the zoom level lies within 12..16
    private fun checkTileExists(x: Int, y: Int, zoom: Int): Boolean {
        val minZoom = 12
        val maxZoom = 16

        return zoom in minZoom..maxZoom
    }

}
