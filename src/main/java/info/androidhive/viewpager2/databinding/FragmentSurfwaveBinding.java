/*
 * Wraps the fragment_surfwave layout, whose root is a SwipeRefreshLayout, and gives typed, final
 * references to nine views inside it: an ad banner, two images, a linear layout, a scroll view, a
 * text view and two floating action buttons. Both inflate overloads inflate the layout and then
 * pass its root to bind. Callers that already hold an inflated root can call bind directly. bind
 * looks up each child by id in a fixed order and stops at the first id it cannot find, so an
 * instance exists only when every field is non-null. The object keeps no state beyond these
 * references.
 */
package info.androidhive.viewpager2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.polites.android.GestureImageView;

import info.androidhive.viewpager2.R;

public final class FragmentSurfwaveBinding implements ViewBinding {
  /**
   * The same object as swiperefresh, because bind passes the cast root for both; getRoot hands it
   * to whoever hosts the layout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout japanwavelinearlayout;

  @NonNull
  public final ScrollView scroll;

  /**
   * Found by casting the root, not by an id lookup, so it is never a child of rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final FloatingActionButton view3;

  @NonNull
  public final FloatingActionButton view4;

  @NonNull
  public final GestureImageView view6;

  private FragmentSurfwaveBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AdView adView,
      @NonNull ImageView imageView2, @NonNull LinearLayout japanwavelinearlayout,
      @NonNull ScrollView scroll, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textView13, @NonNull FloatingActionButton view3,
      @NonNull FloatingActionButton view4, @NonNull GestureImageView view6) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageView2 = imageView2;
    this.japanwavelinearlayout = japanwavelinearlayout;
    this.scroll = scroll;
    this.swiperefresh = swiperefresh;
    this.textView13 = textView13;
    this.view3 = view3;
    this.view4 = view4;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurfwaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurfwaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attachment is wanted, so the parent only
    // supplies layout params; the explicit addView below does the attaching, and bind sees the
    // same root in both cases.
    View root = inflater.inflate(R.layout.fragment_surfwave, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurfwaveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing, and the code after the block reports it.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.japanwavelinearlayout;
      LinearLayout japanwavelinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (japanwavelinearlayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root is cast here, after adView, imageView2, japanwavelinearlayout and scroll have
      // been found, so a root of another type fails with ClassCastException at this point rather
      // than with the missing-view error.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.view3;
      FloatingActionButton view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      FloatingActionButton view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view6;
      GestureImageView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new FragmentSurfwaveBinding((SwipeRefreshLayout) rootView, adView, imageView2,
          japanwavelinearlayout, scroll, swiperefresh, textView13, view3, view4, view6);
    }
    // Reached only through a break; for example, if view4 is absent, id equals R.id.view4 and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
