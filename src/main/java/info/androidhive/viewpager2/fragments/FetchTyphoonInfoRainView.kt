package info.androidhive.viewpager2.fragments

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

suspend fun CoroutineScope.fetchTyphoonInfoRainView():
        TyphoonViewTileActivity.TyphoonOne {
    lateinit var mTimeDate: TyphoonViewTileActivity.TyphoonOne
    try {
        val doc: Document = Jsoup.connect("https://www.weather-tiles.example/kmaradar3/typhoon.json").ignoreContentType(true).get()
        Log.d("TESTTYPHOON", doc.text())
        val gson = Gson()
        // Gson returns null for empty input. In that case mTimeDate is never set and the return
        // below throws.
        gson.fromJson(doc.text(), TyphoonViewTileActivity.TyphoonOne::class.java)?.let {
            mTimeDate = it
        }
    } catch (ex: Exception) {
        // On failure mTimeDate stays uninitialized and reading it below throws
    }
    return mTimeDate
}
