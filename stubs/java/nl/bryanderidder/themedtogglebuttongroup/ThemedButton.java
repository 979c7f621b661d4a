// Stand-in for ThemedToggleButtonGroup's ThemedButton (small working replacement, not served here): a
// TextView whose label comes from the app attribute toggle_text (R.attr.toggle_text, declared in
// res/values/attrs.xml). It shows selection through View.isSelected().
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import info.androidhive.viewpager2.R;

public class ThemedButton extends android.widget.TextView {
    public ThemedButton(Context context) {
        super(context);
    }

    public ThemedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.toggle_text});
        String label = a.getString(0);
        a.recycle();
        if (label != null) {
            setText(label);
        }
    }
}
