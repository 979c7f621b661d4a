// Stand-in for the Google Maps SDK's GroundOverlay (not served here): an image the map keeps, with its
// place and transparency.
package com.google.android.gms.maps.model;

public final class GroundOverlay {
    private final GroundOverlayOptions options;
    private BitmapDescriptor image;
    private float transparency;

    public GroundOverlay(GroundOverlayOptions options) {
        this.options = options;
        this.image = options.getImage();
    }

    public void setImage(BitmapDescriptor image) {
        this.image = image;
    }

    /** Stand-in only: the image now shown. */
    public BitmapDescriptor getImage() {
        return image;
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    /** The centre given to position(), or the centre of the bounds. */
    public LatLng getPosition() {
        return options.getLocation() != null ? options.getLocation() : options.getBounds().getCenter();
    }

    /** The bounds given to positionFromBounds(), or null. */
    public LatLngBounds getBounds() {
        return options.getBounds();
    }
}
