/*
 * Provides a binding for the slide_three layout that holds only its RelativeLayout root. inflate
 * creates the tree and calls bind, which rejects a null root and casts it; no child views are
 * looked up or stored.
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

public final class SlideThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SlideThreeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params to the inflater; the addView below attaches it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.slide_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideThreeBinding bind(@NonNull View rootView) {
    // Null is rejected here explicitly, since no child lookup would otherwise fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout or the cast throws ClassCastException.
    return new SlideThreeBinding((RelativeLayout) rootView);
  }
}
