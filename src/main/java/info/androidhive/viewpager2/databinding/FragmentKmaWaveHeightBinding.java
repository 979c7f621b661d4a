/*
 * Binds the fragment_kma_wave_height layout's views to typed final fields: a time label, an ad
 * view, four themed buttons in a toggle group, a legend, a check box, a progress bar, a toolbar
 * and two seek bars. inflate produces the tree and delegates to bind. bind walks the ids in order,
 * collecting each child, and either constructs the binding or throws for the first one missing.
 * The RelativeLayout root is returned by getRoot and also exposed as mapContainer.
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

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

/**
 * Holds one tree's views in final fields that are filled once and are non-null after a successful
 * bind.
 */
public final class FragmentKmaWaveHeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TimeText;

  @NonNull
  public final AdView adView;

  /**
   * This file has four buttons, btn1 to btn4; the layout must provide exactly these ids for
   * binding to succeed.
   */
  @NonNull
  public final ThemedButton btn1;

  @NonNull
  public final ThemedButton btn2;

  @NonNull
  public final ThemedButton btn3;

  @NonNull
  public final ThemedButton btn4;

  @NonNull
  public final ImageView legend;

  /**
   * This is the same view as the root, set by cast in bind.
   */
  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final CheckBox oneday;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final SeekBar seekbarduration;

  @NonNull
  public final ThemedToggleButtonGroup time;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final SeekBar transparencySeekBar;

  /**
   * The constructor is private, so the only way to obtain an instance is through bind or inflate.
   */
  private FragmentKmaWaveHeightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TimeText, @NonNull AdView adView, @NonNull ThemedButton btn1,
      @NonNull ThemedButton btn2, @NonNull ThemedButton btn3, @NonNull ThemedButton btn4,
      @NonNull ImageView legend, @NonNull RelativeLayout mapContainer, @NonNull CheckBox oneday,
      @NonNull ProgressBar progressCircular, @NonNull SeekBar seekbarduration,
      @NonNull ThemedToggleButtonGroup time, @NonNull Toolbar toolbar2,
      @NonNull SeekBar transparencySeekBar) {
    this.rootView = rootView;
    this.TimeText = TimeText;
    this.adView = adView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.legend = legend;
    this.mapContainer = mapContainer;
    this.oneday = oneday;
    this.progressCircular = progressCircular;
    this.seekbarduration = seekbarduration;
    this.time = time;
    this.toolbar2 = toolbar2;
    this.transparencySeekBar = transparencySeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKmaWaveHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent at all. The caller gets a detached tree and adds
    // getRoot wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKmaWaveHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params at this point. The addView below
    // attaches the view when that is requested.
    View root = inflater.inflate(R.layout.fragment_kma_wave_height, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKmaWaveHeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The search stops at the first null. Views after it are not searched, and the exception
    // reports only that one.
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

      id = R.id.btn1;
      ThemedButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ThemedButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      ThemedButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      ThemedButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.legend;
      ImageView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      // A cast, not a lookup. It throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout mapContainer = (RelativeLayout) rootView;

      id = R.id.oneday;
      CheckBox oneday = ViewBindings.findChildViewById(rootView, id);
      if (oneday == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.seekbarduration;
      SeekBar seekbarduration = ViewBindings.findChildViewById(rootView, id);
      if (seekbarduration == null) {
        break missingId;
      }

      id = R.id.time;
      // The toggle group is required in addition to the four buttons, each of which was searched
      // from the root.
      ThemedToggleButtonGroup time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // All fourteen searched views are non-null here, and the root is passed both as rootView and
      // as mapContainer.
      return new FragmentKmaWaveHeightBinding((RelativeLayout) rootView, TimeText, adView, btn1,
          btn2, btn3, btn4, legend, mapContainer, oneday, progressCircular, seekbarduration, time,
          toolbar2, transparencySeekBar);
    }
    // For example, if the tree lacks the toolbar, the searches through time succeed, id is left at
    // R.id.toolbar2, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
