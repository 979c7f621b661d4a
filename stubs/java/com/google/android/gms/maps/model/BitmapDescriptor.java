// Stand-in for the Google Maps SDK's BitmapDescriptor (not served here): holds the bitmap or the
// resource id it was made from, undecoded.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Stand-in only: the bitmap given to fromBitmap, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Stand-in only: the id given to fromResource, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
