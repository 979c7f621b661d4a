/*
 * Downloads the text at an HTTPS address as UTF-8 and returns it, or null when the address, the
 * connection or the read fails.
 */
package info.androidhive.viewpager2.fragments

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import kotlin.io.readText
import kotlin.io.use
import kotlin.text.Charsets

suspend fun downloadGeoJsonFile2(url: String?): String? {
    return try {
        val connection = URL(url).openConnection() as HttpsURLConnection
        BufferedInputStream(connection.inputStream).bufferedReader(Charsets.UTF_8).use(BufferedReader::readText)
    } catch (e: Exception) {
        // Any failure, including a null or non-HTTPS address, becomes null.
        null
    }
}
