/*
 * Fetches the lightning feed as JSON and converts each strike in lgtList into a Thunder record.
 * Each record stores the strike's date, position and text, plus the index of the first base time
 * in baseDateList that is earlier than the strike. The base times and strike dates are both parsed
 * as UTC with the same formatter. Any failure returns an empty list.
 */
package info.androidhive.viewpager2.fragments

import android.util.Log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

suspend fun getListThunder2(
): ArrayList<KMAWarnActivity.Thunder> {
    var thunderArrayList = ArrayList<KMAWarnActivity.Thunder>()
    try {

        // Results are collected in a separate list and published only after every entry has
        // parsed, so a failure midway returns the empty list rather than a partial one.
        val thunderArrayListSub = ArrayList<KMAWarnActivity.Thunder>()
        val formatter2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var regist_times = ArrayList<Date>()

        val url = "https://www.weather.go.kr/wgis-nuri/lgt?date=&dateNum=6&interval=10"
        val doc: Document = Jsoup.connect(url).ignoreContentType(true).get()
        val json_new = JSONObject(doc.text())
        val baseDateList = json_new.getJSONArray("baseDateList")
        val json_array = json_new.getJSONArray("lgtList")

        regist_times.clear()
        Log.d("LOG_THUNDER", baseDateList.length().toString())
        // The pattern has no zone field, so fixing UTC here makes base times and strike dates
        // compare on the same clock.
        formatter2.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (i in 0..baseDateList.length() - 1) {
            var temp_date = baseDateList.get(i);
            regist_times.add(formatter2.parse(temp_date.toString()))
            Log.d("LOG_THUNDER", temp_date.toString())
        }

        Log.d("LOG_THUNDER", json_array.length().toString())
        for (i in 0..json_array.length() - 1) {
            val thunder = KMAWarnActivity.Thunder()
            val json_obj = json_array.getJSONObject(i)
            var date = json_obj.getString("date")
            var lat = json_obj.getString("lat")
            var lon = json_obj.getString("lon")
            var index = json_obj.getString("index")
            var content = json_obj.getString("content")
            var temp_date = formatter2.parse(date.toString())
            // 낙뢰 시각보다 이른 첫 기준 시각의 순번, 없으면 0
            var position = 0
            // This scans in the feed's own order. With base times [10:50, 10:40, 10:30] and a
            // strike at 10:45, position becomes 1; a strike before every base time leaves position
            // at 0.
            for (i in regist_times.indices) {
                if (temp_date.compareTo(regist_times.get(i)) > 0) {
                    position = i
                    Log.d("LOG_THUNDER", "Before the Time: " + baseDateList.get(position))
                    break
                }
            }
            thunder.date = date
            thunder.lat = lat
            thunder.lon = lon
            thunder.index = index
            thunder.content = content
            // index_new holds that base-time position as text, while index keeps the feed's own
            // value.
            thunder.index_new = position.toString()
            thunderArrayListSub.add(thunder)
            Log.d("LOG_THUNDER", "$date: $lat: $lon: $index: $content: $position")
        }
        thunderArrayList = thunderArrayListSub
        Log.d("LOG_THUNDER", thunderArrayList.toString())
    } catch (e: Exception) {
    }
    return thunderArrayList
}
