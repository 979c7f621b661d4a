// Stand-in for Google Mobile Ads' RewardedAd (not served here): the code only declares a field of this type.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
