/*
 * Downloads the weather-maps JSON and turns selected frames into one flat list of strings. Each
 * frame adds two entries, its time and then its path, so index 2k is a time and 2k+1 is its path.
 * All past radar frames come first, then all nowcast frames, then only the last infrared satellite
 * frame. For example, 2 past frames and 1 nowcast frame give 8 entries, and the last infrared
 * frame's time and path are at indexes 6 and 7.
 */
package info.androidhive.viewpager2.fragments

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

suspend fun CoroutineScope.fetchListTimeInfoRainView(): ArrayList<String> {
    var list: ArrayList<String> = arrayListOf()
    try {
        // Filled separately so that a failure part-way returns an empty list
        val result: ArrayList<String> = arrayListOf()
        // ignoreContentType lets Jsoup accept the JSON response, and doc.text() is then handed to
        // JSONObject as the body.
        val doc: Document = Jsoup.connect("https://api.rainviewer.com/private/YOUR_RAINVIEWER_KEY/weather-maps.json").ignoreContentType(true).get()

        val obj = JSONObject(doc.text())
        val radar = obj.getJSONObject("radar")
        val past = radar.getJSONArray("past")
        val satellite = obj.getJSONObject("satellite")
        val infrared = satellite.getJSONArray("infrared")
        val nowcast = radar.getJSONArray("nowcast")
        for (i in 0 until past.length()) {
            val time = past.getJSONObject(i).getString("time")
            val path = past.getJSONObject(i).getString("path")
            Log.d("TESTWORLDRADAR", "$time: $path")
            result.add(time)
            result.add(path)
        }
        for (i in 0 until nowcast.length()) {
            val time = nowcast.getJSONObject(i).getString("time")
            val path = nowcast.getJSONObject(i).getString("path")
            Log.d("TESTWORLDRADAR", "$time: $path")
            result.add(time)
            result.add(path)
        }
        // An empty infrared array makes the index -1, which throws, so the result is discarded and
        // the empty list is returned.
        val time = infrared.getJSONObject(infrared.length()-1).getString("time")
        val path = infrared.getJSONObject(infrared.length()-1).getString("path")
        result.add(time)
        result.add(path)
        Log.d("TESTWORLDRADAR", "$time: $path")
        list = result
    } catch (ex: Exception) {
    }
    return list
}
