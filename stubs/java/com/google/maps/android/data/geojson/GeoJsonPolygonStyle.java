// Stand-in for android-maps-utils' GeoJsonPolygonStyle (small working replacement): the stroke width
// and fill colour a feature's polygons are drawn with (defaults 10 px, transparent).
package com.google.maps.android.data.geojson;

import android.graphics.Color;

public class GeoJsonPolygonStyle {
    private float strokeWidth = 10f;
    private int fillColor = Color.TRANSPARENT;

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
