// Stand-in for the Google Maps SDK's Marker (not served here): a marker the map keeps, with the id the
// map gave it ("m0", "m1", ... in add order).
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    private final MarkerOptions options;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    /** Stand-in only: the icon given to MarkerOptions.icon, or null. */
    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }
}
