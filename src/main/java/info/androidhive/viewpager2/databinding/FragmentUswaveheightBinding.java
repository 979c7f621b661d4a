/*
 * Wraps the fragment_uswaveheight layout, whose root is a SwipeRefreshLayout, and exposes sixteen
 * typed, final references: an ad banner, five buttons, an ad placeholder frame, two images, a
 * scroll view, a text view, a linear layout and two floating action buttons. Both inflate
 * overloads inflate the layout and then delegate to bind, and callers may also call bind on a root
 * they inflated themselves. bind resolves the children one by one in a fixed order and throws at
 * the first missing id. A returned instance therefore has every field set. swiperefresh and the
 * root are the same view.
 */
package info.androidhive.viewpager2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class FragmentUswaveheightBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as swiperefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button buttonhieght;

  /**
   * Bound from the resource id fl_adplaceholder2; the field name drops the underscore into
   * camelCase.
   */
  @NonNull
  public final FrameLayout flAdplaceholder2;

  @NonNull
  public final ImageView msw;

  @NonNull
  public final ScrollView scroll;

  /**
   * Taken from the root by a cast, not from an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final LinearLayout uswavelinearlayout;

  @NonNull
  public final FloatingActionButton view3;

  @NonNull
  public final FloatingActionButton view4;

  @NonNull
  public final GestureImageView view6;

  private FragmentUswaveheightBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AdView adView, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button buttonhieght,
      @NonNull FrameLayout flAdplaceholder2, @NonNull ImageView msw, @NonNull ScrollView scroll,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textView13,
      @NonNull LinearLayout uswavelinearlayout, @NonNull FloatingActionButton view3,
      @NonNull FloatingActionButton view4, @NonNull GestureImageView view6) {
    this.rootView = rootView;
    this.adView = adView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.buttonhieght = buttonhieght;
    this.flAdplaceholder2 = flAdplaceholder2;
    this.msw = msw;
    this.scroll = scroll;
    this.swiperefresh = swiperefresh;
    this.textView13 = textView13;
    this.uswavelinearlayout = uswavelinearlayout;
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
  public static FragmentUswaveheightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUswaveheightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false, so the inflater only borrows layout params from
    // parent; attaching happens in the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_uswaveheight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUswaveheightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id naming the missing view, so exactly one id
    // reaches the error path below.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.buttonhieght;
      Button buttonhieght = ViewBindings.findChildViewById(rootView, id);
      if (buttonhieght == null) {
        break missingId;
      }

      // The snake_case resource id maps to the flAdplaceholder2 field.
      id = R.id.fl_adplaceholder2;
      FrameLayout flAdplaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder2 == null) {
        break missingId;
      }

      id = R.id.msw;
      ImageView msw = ViewBindings.findChildViewById(rootView, id);
      if (msw == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a SwipeRefreshLayout throws
      // ClassCastException here, after adView, the five buttons, the placeholder, msw and scroll
      // have already been found.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.uswavelinearlayout;
      LinearLayout uswavelinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (uswavelinearlayout == null) {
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

      // Reached only when all fifteen lookups have succeeded; the root is passed twice, as
      // rootView and as swiperefresh.
      return new FragmentUswaveheightBinding((SwipeRefreshLayout) rootView, adView, button1, button2,
          button3, button4, buttonhieght, flAdplaceholder2, msw, scroll, swiperefresh, textView13,
          uswavelinearlayout, view3, view4, view6);
    }
    // For example, if msw is missing, id is R.id.msw and getResourceName expands it to the full
    // resource name shown in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
