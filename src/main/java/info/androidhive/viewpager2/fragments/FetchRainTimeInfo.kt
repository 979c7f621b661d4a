/*
 * Downloads a radar JSON feed and returns a list of strings: the run's init time, the valid time
 * from the second times entry, then the third field of each times entry that passes a filter.
 * Times are yyyyMMddHHmm strings in Seoul time. Any network, JSON or parse error discards all
 * partial results.
 */
package info.androidhive.viewpager2.fragments

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

suspend fun fetchRainTimeInfo() : ArrayList<String> {




    var mTimeArrayList = arrayListOf<String>()
    try {


        var arrayList = arrayListOf<String>()
        // ignoreContentType lets Jsoup accept a non-HTML body, whose text() is then read as the
        // JSON string.
        val response: Document = Jsoup.connect("https://data.example/kmaradar3/kmaradar3.json").ignoreContentType(true).get()

        val jsonObject = JSONObject(response.text())
        val dataLayerObject = jsonObject.getJSONObject("data")
        val initDateValue = dataLayerObject.getString("initDate")
        val initTimeValue = dataLayerObject.getString("initTime")

        val timesObject = dataLayerObject.getJSONArray("times")
        // A times array with fewer than two entries throws here, so the function returns an empty
        // list.
        val validTimeEntry = timesObject.getJSONArray(1)

        val firstValue = validTimeEntry.get(0).toString()
        val secondValue = validTimeEntry.get(1).toString()

        val initFullTime = initDateValue + initTimeValue
        val validFullTime =  firstValue + secondValue




        // The feed's times are in UTC; they are shown in Korean time
        val sdf = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        // Parse fixes an absolute instant read as UTC, and format re-renders it in Seoul time, so
        // 0000 becomes 0900 and 1600 becomes 0100 the next day.
        val initDate = sdf.parse(initFullTime)
        sdf.timeZone = TimeZone.getTimeZone("Asia/Seoul")
        val initDateKST = sdf.format(initDate)


        val sdf2 = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault())
        sdf2.timeZone = TimeZone.getTimeZone("UTC")

        val validDate = sdf2.parse(validFullTime)
        sdf2.timeZone = TimeZone.getTimeZone("Asia/Seoul")
        val validDateKST = sdf2.format(validDate)


        Log.d("TESTNEWTRANS", "$initFullTime:$initDateKST:$validDateKST")
        arrayList.add(initDateKST)
        arrayList.add(validDateKST)

        for (i in 0 until timesObject.length()) {
            val timesObjectChild = timesObject.getJSONArray(i)

            val thirdValue = timesObjectChild.get(2).toString()

            // A non-numeric third field throws here and loses the whole list, including both
            // times.
            val thirdValueInt = thirdValue.toInt()

            val fourthValue = timesObjectChild.get(3).toString()

            // compareTo returns 0 only when the fourth field is exactly "1".
            if (thirdValueInt > 0 && fourthValue.compareTo("1") == 0) {
                arrayList.add(thirdValue)
                Log.d("TESTNEWTRANS", thirdValue)
            }
        }

        return arrayList




    }catch (e: Exception){
        // Any failure yields an empty list
    }

    return mTimeArrayList



}
