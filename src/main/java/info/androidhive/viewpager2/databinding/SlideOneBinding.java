/*
 * Wraps the slide_one layout's RelativeLayout root with no child references. Callers inflate
 * through either overload or bind an existing view, and getRoot hands back the same root object.
 */
package info.androidhive.viewpager2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.androidhive.viewpager2.R;

public final class SlideOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SlideOneBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done separately with addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.slide_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideOneBinding bind(@NonNull View rootView) {
    // Without child lookups, a null root is the one failure bind reports before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException.
    return new SlideOneBinding((RelativeLayout) rootView);
  }
}
