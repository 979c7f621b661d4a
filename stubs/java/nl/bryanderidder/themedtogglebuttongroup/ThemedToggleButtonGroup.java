// Stand-in for ThemedToggleButtonGroup (small working replacement, not served here): a LinearLayout of
// ThemedButtons (direct children) with single selection. selectButton(id), or a tap on a button,
// selects that button, unselects the others and calls the select listener with it.
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ThemedToggleButtonGroup extends LinearLayout {
    private Function1<? super ThemedButton, Unit> selectListener;

    public ThemedToggleButtonGroup(Context context) {
        super(context);
    }

    public ThemedToggleButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ThemedButton) {
            child.setOnClickListener(v -> selectButton(v.getId()));
        }
    }

    public void setOnSelectListener(Function1<? super ThemedButton, Unit> listener) {
        selectListener = listener;
    }

    /** Does nothing when no button has this id. */
    public void selectButton(int id) {
        ThemedButton selected = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ThemedButton) {
                child.setSelected(child.getId() == id);
                if (child.getId() == id) {
                    selected = (ThemedButton) child;
                }
            }
        }
        if (selected != null && selectListener != null) {
            selectListener.invoke(selected);
        }
    }
}
