/*
 * Holds typed references to the views of the fragment_japanwaveheight layout, so callers reach
 * them through fields instead of repeated lookups. A caller either inflates the layout, which
 * builds the view tree and passes its root to bind, or calls bind on a tree it already has. bind
 * searches for each required child by id in a fixed order and builds the object only when every
 * one is found. Otherwise it throws, naming the first id it could not find. getRoot hands back the
 * SwipeRefreshLayout at the top of the tree.
 */
package info.androidhive.viewpager2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

/**
 * An instance refers into exactly one inflated tree. Its fields are set once by the private
 * constructor and are non-null, because bind checks each one first.
 */
public final class FragmentJapanwaveheightBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonhieght;

  @NonNull
  public final LinearLayout childLinearLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final LinearLayout japanwavelinearlayout;

  @NonNull
  public final ScrollView scroll;

  /**
   * This field is not looked up by id. bind stores the root itself here, so this field and getRoot
   * name one view.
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

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found.
   */
  private FragmentJapanwaveheightBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AdView adView, @NonNull Button buttonhieght, @NonNull LinearLayout childLinearLayout,
      @NonNull FrameLayout flAdplaceholder, @NonNull LinearLayout japanwavelinearlayout,
      @NonNull ScrollView scroll, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textView13, @NonNull FloatingActionButton view3,
      @NonNull FloatingActionButton view4, @NonNull GestureImageView view6) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonhieght = buttonhieght;
    this.childLinearLayout = childLinearLayout;
    this.flAdplaceholder = flAdplaceholder;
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
  public static FragmentJapanwaveheightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new root gets no layout params from a container, and it is left for
    // the caller to add to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJapanwaveheightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false, so the inflater can still derive layout params
    // from it while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_japanwaveheight, parent, false);
    // Passing true here requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJapanwaveheightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its search, so after a break id names the view that failed. Steps
    // after that one are never tried.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonhieght;
      Button buttonhieght = ViewBindings.findChildViewById(rootView, id);
      if (buttonhieght == null) {
        break missingId;
      }

      id = R.id.childLinearLayout;
      LinearLayout childLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLinearLayout == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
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

      // The root is taken by cast rather than by search. A layout whose root is not a
      // SwipeRefreshLayout throws ClassCastException here.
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

      return new FragmentJapanwaveheightBinding((SwipeRefreshLayout) rootView, adView, buttonhieght,
          childLinearLayout, flAdplaceholder, japanwavelinearlayout, scroll, swiperefresh,
          textView13, view3, view4, view6);
    }
    // This line is reached only through a break. For example, if adView and buttonhieght resolve
    // but childLinearLayout does not, id still holds R.id.childLinearLayout, and its full resource
    // name (package:id/entry) goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
