// Stand-in for android-maps-utils' IconGenerator (small working replacement): draws the text as a
// padded label (black on white) into a bitmap for a marker icon. The anchor is the label's bottom
// centre.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class IconGenerator {
    private final TextView textView;

    public IconGenerator(Context context) {
        textView = new TextView(context);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.BLACK);
    }

    public Bitmap makeIcon(CharSequence text) {
        textView.setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(unspecified, unspecified);
        int width = textView.getMeasuredWidth();
        int height = textView.getMeasuredHeight();
        textView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        textView.draw(new Canvas(bitmap));
        return bitmap;
    }

    public float getAnchorU() {
        return 0.5f;
    }

    public float getAnchorV() {
        return 1f;
    }
}
