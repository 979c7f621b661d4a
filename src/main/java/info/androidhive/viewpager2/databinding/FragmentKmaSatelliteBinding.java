/*
 * Binds the views of the fragment_kma_satellite layout to typed final fields: a text view, an ad
 * view, seven themed buttons, a toggle group, a legend image, a check box, a progress bar, a
 * toolbar and two seek bars. inflate builds the tree from the layout and hands its root to bind.
 * bind resolves every id in field order and either returns a complete binding or throws for the
 * first id it cannot find. The RelativeLayout root doubles as mapContainer and is what getRoot
 * returns.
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
 * Instances are immutable. Every public field is filled once from a single tree and none is null
 * after bind succeeds.
 */
public final class FragmentKmaSatelliteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TimeText;

  /**
   * This field is found under R.id.ad_view, so the layout must use that id for it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ThemedButton btn1;

  @NonNull
  public final ThemedButton btn2;

  @NonNull
  public final ThemedButton btn3;

  @NonNull
  public final ThemedButton btn4;

  @NonNull
  public final ThemedButton btn5;

  @NonNull
  public final ThemedButton btn6;

  @NonNull
  public final ThemedButton btn7;

  @NonNull
  public final ImageView legend;

  /**
   * This is the same object as the root, not a separate child.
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
   * Arguments must arrive in this exact order. bind passes the root twice, once as rootView and
   * once as mapContainer.
   */
  private FragmentKmaSatelliteBinding(@NonNull RelativeLayout rootView, @NonNull TextView TimeText,
      @NonNull AdView adView, @NonNull ThemedButton btn1, @NonNull ThemedButton btn2,
      @NonNull ThemedButton btn3, @NonNull ThemedButton btn4, @NonNull ThemedButton btn5,
      @NonNull ThemedButton btn6, @NonNull ThemedButton btn7, @NonNull ImageView legend,
      @NonNull RelativeLayout mapContainer, @NonNull CheckBox oneday,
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
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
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
  public static FragmentKmaSatelliteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container and no attachment. The caller must place getRoot
    // into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKmaSatelliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here and done below by addView when requested. This way the
    // parent only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_kma_satellite, parent, false);
    // With attachToParent true, the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKmaSatelliteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order of the steps decides which id is reported. If the tree has none of these children,
    // the first search fails and the message names TimeText.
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
      // Each of btn1 to btn7 is searched from the root, not from inside the time group, and each
      // must exist or binding fails.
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

      id = R.id.btn5;
      ThemedButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      ThemedButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      ThemedButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.legend;
      ImageView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the layout's root is not a RelativeLayout,
      // this throws ClassCastException instead of the missing-view exception.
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
      // The toggle group is required on its own, separately from the buttons found above.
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

      // Reached only when all sixteen searches succeeded, so no argument here is null.
      return new FragmentKmaSatelliteBinding((RelativeLayout) rootView, TimeText, adView, btn1,
          btn2, btn3, btn4, btn5, btn6, btn7, legend, mapContainer, oneday, progressCircular,
          seekbarduration, time, toolbar2, transparencySeekBar);
    }
    // id still holds the failed lookup. getResourceName turns it into the readable name that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
