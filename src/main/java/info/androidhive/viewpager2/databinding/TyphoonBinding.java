/*
 * Binds the typhoon layout: a RelativeLayout root plus thirteen child views found by id, namely
 * three TextViews, an AdView from Google Mobile Ads, five ImageViews, a CheckBox, a ProgressBar,
 * two SeekBars and a Toolbar, all held in public final fields. inflate builds the tree and calls
 * bind, which searches for the children one by one in a fixed order. bind either constructs the
 * holder with every field set or throws a NullPointerException naming the first id it could not
 * find.
 */
package info.androidhive.viewpager2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import info.androidhive.viewpager2.R;

public final class TyphoonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TimeText;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final CheckBox cloud;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView legend;

  @NonNull
  public final ImageView legendTyphoon;

  /**
   * Refers to the same RelativeLayout object as rootView; bind takes it from the root instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final SeekBar seekbarduration;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final SeekBar transparencySeekBar;

  @NonNull
  public final TextView typhoonInfo;

  /**
   * Arguments are assigned one to one, so callers must keep this order; several share a type (five
   * ImageViews, two SeekBars, several TextViews), and swapping two of them would still compile
   * while binding the wrong views.
   */
  private TyphoonBinding(@NonNull RelativeLayout rootView, @NonNull TextView TimeText,
      @NonNull AdView adView, @NonNull ImageView backward, @NonNull CheckBox cloud,
      @NonNull ImageView forward, @NonNull ImageView legend, @NonNull ImageView legendTyphoon,
      @NonNull RelativeLayout mapContainer, @NonNull ProgressBar progressCircular,
      @NonNull ImageView refresh, @NonNull SeekBar seekbarduration, @NonNull Toolbar toolbar2,
      @NonNull SeekBar transparencySeekBar, @NonNull TextView typhoonInfo) {
    this.rootView = rootView;
    this.TimeText = TimeText;
    this.adView = adView;
    this.backward = backward;
    this.cloud = cloud;
    this.forward = forward;
    this.legend = legend;
    this.legendTyphoon = legendTyphoon;
    this.mapContainer = mapContainer;
    this.progressCircular = progressCircular;
    this.refresh = refresh;
    this.seekbarduration = seekbarduration;
    this.toolbar2 = toolbar2;
    this.transparencySeekBar = transparencySeekBar;
    this.typhoonInfo = typhoonInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyphoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TyphoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; the addView below does when asked, and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.typhoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyphoonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id on the first missing view; for example,
    // a layout lacking the cloud CheckBox exits with id equal to R.id.cloud after TimeText, adView
    // and backward were found, and the later views are never searched.
    missingId: {
      id = R.id.TimeText;
      TextView TimeText = ViewBindings.findChildViewById(rootView, id);
      if (TimeText == null) {
        break missingId;
      }

      id = R.id.ad_view;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException here instead of giving
      // null.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.cloud;
      CheckBox cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.legend;
      ImageView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.legend_typhoon;
      ImageView legendTyphoon = ViewBindings.findChildViewById(rootView, id);
      if (legendTyphoon == null) {
        break missingId;
      }

      // No lookup happens for mapContainer, so it cannot trigger the missing-id path; the cast
      // throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout mapContainer = (RelativeLayout) rootView;

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.seekbarduration;
      SeekBar seekbarduration = ViewBindings.findChildViewById(rootView, id);
      if (seekbarduration == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.transparencySeekBar;
      SeekBar transparencySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (transparencySeekBar == null) {
        break missingId;
      }

      id = R.id.typhoon_info;
      TextView typhoonInfo = ViewBindings.findChildViewById(rootView, id);
      if (typhoonInfo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null, so every field of the new holder
      // is set.
      return new TyphoonBinding((RelativeLayout) rootView, TimeText, adView, backward, cloud,
          forward, legend, legendTyphoon, mapContainer, progressCircular, refresh,
          seekbarduration, toolbar2, transparencySeekBar, typhoonInfo);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
