package info.androidhive.viewpager2.fragments

/**
 * Key names of the KMA short-range forecast JSON that KMAWarnActivity reads.
 */
object KmaSrtApi2 {
    const val FCST_VALUE = "fcstValue"
}
