package info.androidhive.viewpager2.fragments

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

suspend fun CoroutineScope.fetchTyphoonInfoRainView():
        TyphoonViewTileActivity.TyphoonOne? {
    var mTyphoonData: TyphoonViewTileActivity.TyphoonOne? = null
    try {
        val doc: Document = Jsoup.connect("https://www.weather-tiles.example/kmaradar3/typhoon.json").ignoreContentType(true).get()
        Log.d("TESTTYPHOON", doc.text())
        val gson = Gson()
        // Gson returns null for empty input. In that case mTyphoonData stays null and so does the
        // result.
        gson.fromJson(doc.text(), TyphoonViewTileActivity.TyphoonOne::class.java)?.let {
            mTyphoonData = it
        }
    } catch (ex: Exception) {
        // On failure null is returned, and the cause is logged
        Log.e("TESTTYPHOON", "typhoon list not read", ex)
    }
    return mTyphoonData
}
