/*
 * Binds the fragment_kma_warn layout's views to typed final fields: playback controls (backward,
 * play, forward, refresh images), two legend images, a bottom sheet, a forecast button, seek bars,
 * a check box, a progress bar, a toolbar, a time label and an ad view. The inflate overloads
 * create the tree and pass its root to bind. bind searches each id in order and returns a finished
 * binding only after all are found. A single failed search stops the process with an exception
 * naming that id. The RelativeLayout root is both getRoot and mapContainer.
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

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.ads.AdView;

import info.androidhive.viewpager2.R;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;

/**
 * One instance maps one inflated tree. The fields never change after construction and are never
 * null.
 */
public final class FragmentKmaWarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TimeText;

  @NonNull
  public final AdView adView;

  /**
   * backward, forward, play and refresh are plain ImageViews here, so any click handling has to be
   * attached to them by the caller.
   */
  @NonNull
  public final ImageView backward;

  /**
   * This is a BottomSheetLayout found inside the root, not the root itself, so it must appear
   * somewhere below the RelativeLayout in the layout.
   */
  @NonNull
  public final BottomSheetLayout bottomsheet;

  @NonNull
  public final ThemedButton forecastButton;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView legend;

  /**
   * This field is found under R.id.legend_warn and is kept apart from legend; both must be
   * present.
   */
  @NonNull
  public final ImageView legendWarn;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final CheckBox oneday;

  @NonNull
  public final ImageView play;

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

  /**
   * The constructor is private, and its parameter order is matched by the single call in bind.
   */
  private FragmentKmaWarnBinding(@NonNull RelativeLayout rootView, @NonNull TextView TimeText,
      @NonNull AdView adView, @NonNull ImageView backward, @NonNull BottomSheetLayout bottomsheet,
      @NonNull ThemedButton forecastButton, @NonNull ImageView forward, @NonNull ImageView legend,
      @NonNull ImageView legendWarn, @NonNull RelativeLayout mapContainer,
      @NonNull CheckBox oneday, @NonNull ImageView play, @NonNull ProgressBar progressCircular,
      @NonNull ImageView refresh, @NonNull SeekBar seekbarduration, @NonNull Toolbar toolbar2,
      @NonNull SeekBar transparencySeekBar) {
    this.rootView = rootView;
    this.TimeText = TimeText;
    this.adView = adView;
    this.backward = backward;
    this.bottomsheet = bottomsheet;
    this.forecastButton = forecastButton;
    this.forward = forward;
    this.legend = legend;
    this.legendWarn = legendWarn;
    this.mapContainer = mapContainer;
    this.oneday = oneday;
    this.play = play;
    this.progressCircular = progressCircular;
    this.refresh = refresh;
    this.seekbarduration = seekbarduration;
    this.toolbar2 = toolbar2;
    this.transparencySeekBar = transparencySeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKmaWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no container; the result is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKmaWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, because the addView below performs
    // it. This keeps the returned root equal to the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_kma_warn, parent, false);
    // When this is true, parent has to be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKmaWarnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each search stores its id before running, so a break carries the failed id out of the block
    // to the throw below.
    missingId: {
      id = R.id.TimeText;
      TextView TimeText = ViewBindings.findChildViewById(rootView, id);
      if (TimeText == null) {
        break missingId;
      }

      id = R.id.ad_view;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.bottomsheet;
      BottomSheetLayout bottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet == null) {
        break missingId;
      }

      id = R.id.forecastButton;
      ThemedButton forecastButton = ViewBindings.findChildViewById(rootView, id);
      if (forecastButton == null) {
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

      id = R.id.legend_warn;
      ImageView legendWarn = ViewBindings.findChildViewById(rootView, id);
      if (legendWarn == null) {
        break missingId;
      }

      // The root stands in for mapContainer by cast. A root of another type throws
      // ClassCastException here rather than reporting a missing id.
      RelativeLayout mapContainer = (RelativeLayout) rootView;

      id = R.id.oneday;
      CheckBox oneday = ViewBindings.findChildViewById(rootView, id);
      if (oneday == null) {
        break missingId;
      }

      // A missing play image stops binding just like any other, so partial layouts without
      // playback controls cannot be bound.
      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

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

      // Reached only after sixteen successful searches; rootView appears twice, as the root and as
      // mapContainer.
      return new FragmentKmaWarnBinding((RelativeLayout) rootView, TimeText, adView, backward,
          bottomsheet, forecastButton, forward, legend, legendWarn, mapContainer, oneday, play,
          progressCircular, refresh, seekbarduration, toolbar2, transparencySeekBar);
    }
    // For example, if every view up to legend is found but legend_warn is absent, id holds
    // R.id.legend_warn, and its resource name is appended after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
