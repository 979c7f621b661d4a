/*
 * Wraps the kmaradar layout, whose root is a SwipeRefreshLayout, and exposes eighteen typed, final
 * references. Among them are two ad banners, plain images alongside a GestureImageView and two
 * PhotoViews, several text views and layouts, and two floating action buttons. Both inflate
 * overloads inflate the layout and then call bind, which resolves each child by id in a fixed
 * order and throws at the first one it cannot find. Only a full set of lookups yields an instance.
 * swiperefresh comes from casting the root, so it and getRoot are the same view.
 */
package info.androidhive.viewpager2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.polites.android.GestureImageView;

import info.androidhive.viewpager2.R;

public final class KmaradarBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * adView and adView2 are separate banners found under different ids; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adView2;

  @NonNull
  public final ImageView asiaradar;

  @NonNull
  public final LinearLayout childLinearLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final LinearLayout japanwavelinearlayout;

  @NonNull
  public final ImageView rainforecast;

  /**
   * Unlike rainforecast, which is typed as a plain ImageView, this lookup expects a
   * GestureImageView, so a view of a different class under this id fails when it is assigned.
   */
  @NonNull
  public final GestureImageView rainforecast2;

  @NonNull
  public final TextView sateliteText;

  @NonNull
  public final ScrollView scroll;

  /**
   * The root cast to SwipeRefreshLayout, not a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textAsia;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final FloatingActionButton view3;

  @NonNull
  public final FloatingActionButton view4;

  /**
   * view7 and view8 are both PhotoViews, each looked up under its own id.
   */
  @NonNull
  public final PhotoView view7;

  @NonNull
  public final PhotoView view8;

  private KmaradarBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView2, @NonNull ImageView asiaradar,
      @NonNull LinearLayout childLinearLayout, @NonNull FrameLayout flAdplaceholder,
      @NonNull LinearLayout japanwavelinearlayout, @NonNull ImageView rainforecast,
      @NonNull GestureImageView rainforecast2, @NonNull TextView sateliteText,
      @NonNull ScrollView scroll, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textAsia, @NonNull TextView textView13, @NonNull FloatingActionButton view3,
      @NonNull FloatingActionButton view4, @NonNull PhotoView view7, @NonNull PhotoView view8) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView2 = adView2;
    this.asiaradar = asiaradar;
    this.childLinearLayout = childLinearLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.japanwavelinearlayout = japanwavelinearlayout;
    this.rainforecast = rainforecast;
    this.rainforecast2 = rainforecast2;
    this.sateliteText = sateliteText;
    this.scroll = scroll;
    this.swiperefresh = swiperefresh;
    this.textAsia = textAsia;
    this.textView13 = textView13;
    this.view3 = view3;
    this.view4 = view4;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmaradarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmaradarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.kmaradar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmaradarBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block, leaving id set to the missing view's id
    // for the error path.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adView2;
      AdView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.asiaradar;
      ImageView asiaradar = ViewBindings.findChildViewById(rootView, id);
      if (asiaradar == null) {
        break missingId;
      }

      id = R.id.childLinearLayout;
      LinearLayout childLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLinearLayout == null) {
        break missingId;
      }

      // The resource id fl_adplaceholder maps to the flAdplaceholder field.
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

      id = R.id.rainforecast;
      ImageView rainforecast = ViewBindings.findChildViewById(rootView, id);
      if (rainforecast == null) {
        break missingId;
      }

      id = R.id.rainforecast2;
      GestureImageView rainforecast2 = ViewBindings.findChildViewById(rootView, id);
      if (rainforecast2 == null) {
        break missingId;
      }

      id = R.id.sateliteText;
      TextView sateliteText = ViewBindings.findChildViewById(rootView, id);
      if (sateliteText == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, only after the ten
      // lookups from adView through scroll have passed.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textAsia;
      TextView textAsia = ViewBindings.findChildViewById(rootView, id);
      if (textAsia == null) {
        break missingId;
      }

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

      id = R.id.view7;
      PhotoView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      PhotoView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Every one of the seventeen lookups has succeeded by this point, and the root is passed as
      // both rootView and swiperefresh.
      return new KmaradarBinding((SwipeRefreshLayout) rootView, adView, adView2, asiaradar,
          childLinearLayout, flAdplaceholder, japanwavelinearlayout, rainforecast, rainforecast2,
          sateliteText, scroll, swiperefresh, textAsia, textView13, view3, view4, view7, view8);
    }
    // For example, if view8 is absent, id is R.id.view8 and its full resource name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
