// Stand-in for Google Mobile Ads' legacy formats.UnifiedNativeAd (not served here): the code only
// declares fields of this type.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
}
