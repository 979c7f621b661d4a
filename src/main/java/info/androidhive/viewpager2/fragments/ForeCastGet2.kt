/*
 * Builds a WeatherData for a map point from two kma.go.kr feeds. The point is projected to a
 * forecast grid cell, and that cell's short-term XML is parsed into per-slot lists plus one-row
 * summaries for day 1 and day 2. A mid-term RSS feed then appends more daily rows. Each set of
 * lists grows in step, so index i in every short-term list describes the same slot, and index i in
 * every week list describes the same day. Any exception, such as a network error or a non-numeric
 * temperature, is caught, and the partly filled object is returned.
 */
package info.androidhive.viewpager2.fragments

import android.util.Log

import com.google.android.gms.maps.model.LatLng

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

suspend fun foreCastGet2(
    center: LatLng
): WeatherData {
    val weatherData = WeatherData()
    // result and weatherData are the same object, so fields set before a failure still reach the
    // caller.
    var result: WeatherData = weatherData
    Log.d("TESTG","ForeCastGet Started.")
    try {
        val forecast_time = ArrayList<String>()//시계열 넘버
        val forecast_day = ArrayList<String>() //0 오늘, 1 내일, 2 모레
        val forecast_hour = ArrayList<String>()
        val forcast_temp = ArrayList<String>()
        val forcast_rain = ArrayList<String>()
        val forcast_rainadd = ArrayList<String>()
        val forcast_winddirection = ArrayList<String>()
        val forcast_windspeed = ArrayList<String>()
        val forcast_humidity = ArrayList<String>()
        val forcast_sky = ArrayList<String>()
        val week_time = ArrayList<String>()
        val week_wf = ArrayList<String>()
        val week_tmx = ArrayList<String>()
        val week_tmn = ArrayList<String>()
        var latitude_temp: Double = center.latitude
        var longiude_temp: Double = center.longitude
        weatherData.mLatLng = LatLng(latitude_temp, longiude_temp)
        Log.d("TESTG",weatherData.mLatLng.toString())
        // Two decimals, e.g. 37.5665 becomes "37.57", and the name then reads "+지도중심날씨예보37.57,
        // 126.98+".
        val f1 = String.format("%.2f", latitude_temp)
        val f2 = String.format("%.2f", longiude_temp)
        weatherData.name = "+지도중심날씨예보"+f1+", "+f2+"+"

        Log.d("TESTG : ",weatherData.name.toString())

        // 기상청 날씨정보
        // 위경도를 기상청 동네예보 격자 좌표(LCC 투영)로 변환
        val a = 1274.2017540000002
        val pi = 3.14159265358979323846264338327950288
        // The standard parallels (30° and 60°) and the origin (126°E, 38°N) are converted to
        // radians as degrees * 2π / 360.
        val slat1 = 30.0 * 2.0 * pi / 360.0
        val slat2 = 60.0 * 2.0 * pi / 360.0
        val olon = 126.0 * 2.0 * pi / 360.0
        val olat = 38.0 * 2.0 * pi / 360.0
        val xo = (210 / 5).toDouble()
        val yo = (675 / 5).toDouble()
        // sn first holds the ratio of the tangents, which the next statement uses as the
        // denominator of ln(cos φ1 / cos φ2) / ln(ratio), giving the cone constant.
        var sn: Double =
            tan(pi * 0.25 + slat2 * 0.5) / tan(pi * 0.25 + slat1 * 0.5)
        sn = ln(
            cos(slat1) / cos(
                slat2
            )
        ) / ln(sn)
        var sf: Double = tan(pi * 0.25 + slat1 * 0.5)
        sf = sf.pow(sn) * cos(slat1) / sn
        // ro is the projected radius of the origin latitude; ra below is the same radius for the
        // point's latitude, and the difference between them gives the y offset.
        var ro: Double = tan(pi * 0.25 + olat * 0.5)
        ro = a * sf / ro.pow(sn)
        // 0.017453292519943295 is π/180, so the degrees are converted to radians here.
        var ra: Double = tan(pi * 0.25 + latitude_temp * 0.017453292519943295 * 0.5)
        ra = a * sf / ra.pow(sn)
        var theta: Double = longiude_temp * 0.017453292519943295 - olon

        // The longitude difference is wrapped into [-π, π] before it is scaled by sn, so points on
        // either side of ±180° map to the near side.
        if (theta > pi) theta -= 2.0 * pi
        if (theta < -pi) theta += 2.0 * pi
        theta *= sn

        // xo, yo (42, 135) count the grid cells from 0, the forecast grid numbers them from 1:
        // 1.5 is added (1 for the numbering, 0.5 to round) before toInt truncates in the URL.
        // Seoul (37.5665, 126.9780) gives 58.8 and 125.7 here, so cell 60, 127.
        val x = (ra * sin(theta)).toFloat() + xo + 1.5
        val y = (ro - ra * cos(theta)).toFloat() + yo + 1.5
        val urlForecast =
            "https://www.kma.go.kr/wid/queryDFS.jsp?gridx=" + x.toInt() + "&gridy=" + y.toInt()

        Log.d("TESTG",urlForecast.toString())
        // ignoreContentType lets Jsoup accept the XML response, which it would otherwise reject as
        // a non-HTML type; the tag selectors below then match the XML element names.
        val doc: Document = Jsoup.connect(urlForecast).ignoreContentType(true).get()

        Log.d("TESTG",doc.text())
        // These are sentinels for the running max and min; if no slot has that day, -100 and 100
        // are what the week row receives.
        var day2_tmx = -100.0
        var day2_tmn = 100.0
        var day1_tmx = -100.0
        var day1_tmn = 100.0
        val data = doc.select("data")
        var day1_morning_state = ""

        // Data Parsing

        for (i in data.indices) {
            // Each data element is one forecast slot, and a missing child yields an empty string,
            // so all the lists stay the same length.
            val seq = data[i].attr("seq").toString()
            val temp = data[i].select("temp").text()
            val hour = data[i].select("hour").text()
            forecast_hour.add(hour)
            val day = data[i].select("day").text()
            forecast_day.add(day)
            forecast_time.add(seq)
            forcast_temp.add(temp)
            val sky_icon = data[i].select("wfKor").text()
            forcast_sky.add(sky_icon)
            val wd = data[i].select("wdKor").text()
            forcast_winddirection.add(wd)
            forcast_windspeed.add(data[i].select("ws").text())
            forcast_humidity.add(data[i].select("reh").text())
            forcast_rain.add(data[i].select("pop").text())
            forcast_rainadd.add(data[i].select("r06").text())
            Log.d("TESTG","TEST : "+day+": "+hour+": "+sky_icon+": "+temp)
            // Only days "1" and "2" feed the min and max; day "0" slots are listed but not
            // summarised.
            if (day.compareTo("1") == 0) {
                val t2f = temp.toDouble()
                if (t2f > day1_tmx) { day1_tmx = t2f
                }
                if (t2f < day1_tmn) { day1_tmn = t2f
                }
            }
            if (day.compareTo("2") == 0) {
                val t2f = temp.toDouble()
                if (t2f > day2_tmx) { day2_tmx = t2f
                }
                if (t2f < day2_tmn) { day2_tmn = t2f
                }
            }
        }
        // 비/눈 예보가 있으면 그 예보, 없으면 구름/흐림을 우선한 대표 날씨
        var day1_forecast = ""
        var day1_morning = false
        var day1_rain = false
        // Picks the day-1 summary: the first slot mentioning rain or snow wins and stops the scan;
        // otherwise the last cloud or overcast slot; otherwise the first slot. For slots "맑음", "구름
        // 많음", "흐림", there is no rain, so "흐림" is the result.
        for (i in data.indices) {
            val day = data[i].select("day").text()
            day1_forecast = data[i].select("wfKor").text()
            if (day.compareTo("1") == 0) {
                if (day1_forecast.contains("비") || day1_forecast.contains(
                        "눈"
                    )
                ) {
                    day1_rain = true
                    break
                }
                if (day1_forecast.contains("구름") || day1_forecast.contains("흐림")) {
                    day1_morning_state = day1_forecast
                    day1_morning = true
                } else if (!day1_morning) {
                    day1_morning_state = day1_forecast
                }
            }
        }
        if (!day1_rain) day1_forecast = day1_morning_state
        var day2_forecast = ""
        var day2_exist = false
        var day2_morning = false
        var day2_morning_state = ""
        var day2_rain = false
        // This repeats the day-1 rule for day 2, and also records whether any day-2 slot exists,
        // which decides whether a second week row is added.
        run {
            var i = 0
            while (i < data.size) {
                val day = data[i].select("day").text()
                day2_forecast = data[i].select("wfKor").text()
                if (day.compareTo("2") == 0) {
                    if (day2_forecast.contains("비") || day2_forecast.contains(
                            "눈"
                        )
                    ) {
                        day2_exist = true
                        day2_rain = true
                        break
                    }
                    if (day2_forecast.contains("구름") || day2_forecast.contains("흐림")) {
                        day2_morning_state = day2_forecast
                        day2_morning = true
                    } else if (!day2_morning) {
                        day2_morning_state = day2_forecast
                    }
                    day2_exist = true
                }
                i++
            }
        }
        if (!day2_rain) day2_forecast = day2_morning_state
        // result receives these same list instances, not copies.
        forecast_time.let { result.forecast_time= it
        }
        forecast_hour.let { result.forecast_hour= it
        }
        forecast_day.let { result.forecast_day= it
        }
        forcast_temp.let { result.forcast_temp= it
        }
        forcast_humidity.let { result.forcast_humidity= it
        }
        forcast_rain.let { result.forcast_rain= it
        }
        forcast_rainadd.let { result.forcast_rainadd= it
        }
        forcast_sky.let { result.forcast_sky= it
        }
        forcast_winddirection.let { result.forcast_winddirection= it
        }
        forcast_windspeed.let { result.forcast_windspeed= it
        }
        doc.select("tm").text().let {result.tm = it}

        // Calendar starts from now; adding one day labels the day-1 row with tomorrow, and a
        // second add labels the day-2 row. Run on the 5th, the rows would be "06(…요일)" and
        // "07(…요일)".
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrowNew = c.time
        val dataFormat = SimpleDateFormat("dd(E요일)", Locale.KOREAN)
        week_time.add(dataFormat.format(tomorrowNew))
        week_wf.add(day1_forecast)
        // toInt truncates, so a max of 23.7 is stored as "23".
        week_tmx.add(day1_tmx.toInt().toString())
        week_tmn.add(day1_tmn.toInt().toString())
        if (day2_exist) {
            c.add(Calendar.DAY_OF_YEAR, 1)
            week_time.add(dataFormat.format(c.time))
            week_wf.add(day2_forecast)
            week_tmx.add(day2_tmx.toInt().toString())
            week_tmn.add(day2_tmn.toInt().toString())
        }

        // The mid-term station id is fixed and does not depend on center.
        val urlWeek = "https://www.kma.go.kr/weather/forecast/mid-term-rss3.jsp?stnId=" + "108"
        Log.d("TESTG",urlWeek.toString())
        val doc_week: Document = Jsoup.connect(urlWeek).ignoreContentType(true).get()
        Log.d("TESTG",doc_week.text())
        val locations: Elements = doc_week.select("location")
        // Only the first location element is read; its rows follow the two rows built from the
        // short-term feed.
        if (locations.size > 0) {
            val city = locations[0].select("city").text()
            val province = locations[0].select("province").text()
            val locationdatas: Elements = locations[0].select("data")
            for (i in locationdatas.indices) {
                val tmEf = locationdatas[i].select("tmEf").text()
                val wf = locationdatas[i].select("wf").text()
                val tmn = locationdatas[i].select("tmn").text()
                val tmx = locationdatas[i].select("tmx").text()
                val dataDoFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                // Every row except the last three is labelled with the day, the weekday and an
                // AM/PM marker; with 13 rows, rows 0 to 9 get the marker and rows 10 to 12 show
                // only the date.
                val week_day = if (i < locationdatas.size - 3) {
                    SimpleDateFormat("dd(E)a", Locale.KOREAN).format(dataDoFormat.parse(tmEf))
                } else {
                    SimpleDateFormat("dd(E)", Locale.KOREAN).format(dataDoFormat.parse(tmEf))
                }
                week_time.add(week_day)
                week_wf.add(wf)
                week_tmx.add(tmx)
                week_tmn.add(tmn)
                Log.d("TESTG","TEST : "+"time "+tmEf+": "+week_day+": "+wf+": "+tmx+": "+tmn)
            }
        }

        week_time.let { result.week_time= it}
        week_wf.let { result.week_wf= it}
        week_tmx.let { result.week_tmx= it}
        week_tmn.let { result.week_tmn= it}

        // get(0) throws when the tag is absent; the week lists are already assigned by then, so
        // only pubdata and wf stay unset.
        doc_week.select("pubDate").get(0).text().let {result.pubdata = it}
        // Each "<br />" in the first wf text becomes a line break.
        doc_week.select("wf").get(0).text().let {result.wf = Regex("<br />").replace(it, "\n")}
    } catch (e:Throwable) {
        e.printStackTrace()
    }

    return result
}
