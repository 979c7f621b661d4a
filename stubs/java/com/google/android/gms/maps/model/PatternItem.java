// Stand-in for the Google Maps SDK's PatternItem (not served here): base of Dash and Gap.
package com.google.android.gms.maps.model;

public class PatternItem {
    PatternItem() {
    }
}
