/*
 * Holds direct references to every view that the fragment_sea_forecast2 layout must contain, so
 * callers can reach the ads, cards, warning and observation panels and the seven numbered forecast
 * rows without repeated lookups. Data flows one way: inflate builds the view tree from the layout
 * resource, bind searches that tree for each required id, and the private constructor stores what
 * was found in final fields. The only ways to get an instance are inflate and bind. Binding stops
 * at the first id it cannot find and throws a NullPointerException naming that id. Removing or
 * renaming any of these ids in the layout therefore breaks every caller that binds it, at run time
 * rather than at build time.
 */
package info.androidhive.viewpager2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import info.androidhive.viewpager2.R;

/**
 * Immutable holder whose fields are set once by the constructor; after bind succeeds, every field
 * refers to a view inside the tree that getRoot returns.
 */
public final class FragmentSeaForecast2Binding implements ViewBinding {
  /**
   * The top of the inflated tree, kept so getRoot can hand it back; bind casts it to
   * SwipeRefreshLayout, so a layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Public fields are final and non-null, because bind refuses to build an instance while any
   * lookup returns null; callers can use them without null checks.
   */
  @NonNull
  public final AdView adView2;

  @NonNull
  public final AdView adView3;

  @NonNull
  public final Button button5;

  @NonNull
  public final CardView cardview3;

  @NonNull
  public final CardView cardview4;

  @NonNull
  public final CardView cardview5;

  /**
   * First of the seven date fields, date1 to date7, each bound to the layout id of the same name.
   */
  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date2;

  @NonNull
  public final TextView date3;

  @NonNull
  public final TextView date4;

  @NonNull
  public final TextView date5;

  @NonNull
  public final TextView date6;

  @NonNull
  public final TextView date7;

  /**
   * The forcastimage fields keep the spelling of their layout ids, so renaming the id in XML also
   * means renaming the field and the lookup in bind.
   */
  @NonNull
  public final ImageView forcastimage1;

  @NonNull
  public final ImageView forcastimage2;

  @NonNull
  public final ImageView forcastimage3;

  @NonNull
  public final ImageView forcastimage4;

  @NonNull
  public final ImageView forcastimage5;

  @NonNull
  public final ImageView forcastimage6;

  @NonNull
  public final ImageView forcastimage7;

  /**
   * forecast1 to forecast7 follow the same 1 to 7 numbering as the date, forcastimage, waveheight,
   * winddirection and windspeed groups.
   */
  @NonNull
  public final TextView forecast1;

  @NonNull
  public final TextView forecast2;

  @NonNull
  public final TextView forecast3;

  @NonNull
  public final TextView forecast4;

  @NonNull
  public final TextView forecast5;

  @NonNull
  public final TextView forecast6;

  @NonNull
  public final TextView forecast7;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout linear6;

  @NonNull
  public final LinearLayout linear7;

  @NonNull
  public final LinearLayout obs;

  @NonNull
  public final TextView obsText;

  @NonNull
  public final ScrollView scroll;

  /**
   * Refers to the same object as rootView, not to a child view; bind fills both from the one root.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout tidelinearlayout;

  /**
   * Named view but typed CardView, matching the class used for the layout id view; it does not
   * refer to the root.
   */
  @NonNull
  public final CardView view;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final TextView warning2;

  @NonNull
  public final TextView warningText;

  /**
   * waveheight1 to waveheight7 form another seven-slot group; bind resolves them in numeric order,
   * so a missing one is reported before any later group is checked.
   */
  @NonNull
  public final TextView waveheight1;

  @NonNull
  public final TextView waveheight2;

  @NonNull
  public final TextView waveheight3;

  @NonNull
  public final TextView waveheight4;

  @NonNull
  public final TextView waveheight5;

  @NonNull
  public final TextView waveheight6;

  @NonNull
  public final TextView waveheight7;

  @NonNull
  public final TextView weekTempTitle;

  @NonNull
  public final LinearLayout weektemp;

  /**
   * winddirection1 to winddirection7 are looked up after weektemp and before the windspeed group.
   */
  @NonNull
  public final TextView winddirection1;

  @NonNull
  public final TextView winddirection2;

  @NonNull
  public final TextView winddirection3;

  @NonNull
  public final TextView winddirection4;

  @NonNull
  public final TextView winddirection5;

  @NonNull
  public final TextView winddirection6;

  @NonNull
  public final TextView winddirection7;

  /**
   * windspeed1 to windspeed7 are the last ids bind checks, so a layout missing only one of these
   * passes every earlier lookup first.
   */
  @NonNull
  public final TextView windspeed1;

  @NonNull
  public final TextView windspeed2;

  @NonNull
  public final TextView windspeed3;

  @NonNull
  public final TextView windspeed4;

  @NonNull
  public final TextView windspeed5;

  @NonNull
  public final TextView windspeed6;

  @NonNull
  public final TextView windspeed7;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the argument order must match the call in bind exactly, since many arguments share a
   * type and a swap would still compile.
   */
  private FragmentSeaForecast2Binding(@NonNull SwipeRefreshLayout rootView, @NonNull AdView adView2,
      @NonNull AdView adView3, @NonNull Button button5, @NonNull CardView cardview3,
      @NonNull CardView cardview4, @NonNull CardView cardview5, @NonNull TextView date1,
      @NonNull TextView date2, @NonNull TextView date3, @NonNull TextView date4,
      @NonNull TextView date5, @NonNull TextView date6, @NonNull TextView date7,
      @NonNull ImageView forcastimage1, @NonNull ImageView forcastimage2,
      @NonNull ImageView forcastimage3, @NonNull ImageView forcastimage4,
      @NonNull ImageView forcastimage5, @NonNull ImageView forcastimage6,
      @NonNull ImageView forcastimage7, @NonNull TextView forecast1, @NonNull TextView forecast2,
      @NonNull TextView forecast3, @NonNull TextView forecast4, @NonNull TextView forecast5,
      @NonNull TextView forecast6, @NonNull TextView forecast7, @NonNull LinearLayout linear5,
      @NonNull LinearLayout linear6, @NonNull LinearLayout linear7, @NonNull LinearLayout obs,
      @NonNull TextView obsText, @NonNull ScrollView scroll,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textAddress,
      @NonNull TextView textTitle, @NonNull LinearLayout tidelinearlayout,
      @NonNull CardView view,@NonNull LinearLayout warning, @NonNull TextView warning2,
      @NonNull TextView warningText, @NonNull TextView waveheight1,
      @NonNull TextView waveheight2, @NonNull TextView waveheight3, @NonNull TextView waveheight4,
      @NonNull TextView waveheight5, @NonNull TextView waveheight6, @NonNull TextView waveheight7,
      @NonNull TextView weekTempTitle, @NonNull LinearLayout weektemp,
      @NonNull TextView winddirection1, @NonNull TextView winddirection2,
      @NonNull TextView winddirection3, @NonNull TextView winddirection4,
      @NonNull TextView winddirection5, @NonNull TextView winddirection6,
      @NonNull TextView winddirection7, @NonNull TextView windspeed1, @NonNull TextView windspeed2,
      @NonNull TextView windspeed3, @NonNull TextView windspeed4, @NonNull TextView windspeed5,
      @NonNull TextView windspeed6, @NonNull TextView windspeed7) {
    // Plain field assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.adView2 = adView2;
    this.adView3 = adView3;
    this.button5 = button5;
    this.cardview3 = cardview3;
    this.cardview4 = cardview4;
    this.cardview5 = cardview5;
    this.date1 = date1;
    this.date2 = date2;
    this.date3 = date3;
    this.date4 = date4;
    this.date5 = date5;
    this.date6 = date6;
    this.date7 = date7;
    this.forcastimage1 = forcastimage1;
    this.forcastimage2 = forcastimage2;
    this.forcastimage3 = forcastimage3;
    this.forcastimage4 = forcastimage4;
    this.forcastimage5 = forcastimage5;
    this.forcastimage6 = forcastimage6;
    this.forcastimage7 = forcastimage7;
    this.forecast1 = forecast1;
    this.forecast2 = forecast2;
    this.forecast3 = forecast3;
    this.forecast4 = forecast4;
    this.forecast5 = forecast5;
    this.forecast6 = forecast6;
    this.forecast7 = forecast7;
    this.linear5 = linear5;
    this.linear6 = linear6;
    this.linear7 = linear7;
    this.obs = obs;
    this.obsText = obsText;
    this.scroll = scroll;
    this.swiperefresh = swiperefresh;
    this.textAddress = textAddress;
    this.textTitle = textTitle;
    this.tidelinearlayout = tidelinearlayout;
    this.view = view;
    this.warning = warning;
    this.warning2 = warning2;
    this.warningText = warningText;
    this.waveheight1 = waveheight1;
    this.waveheight2 = waveheight2;
    this.waveheight3 = waveheight3;
    this.waveheight4 = waveheight4;
    this.waveheight5 = waveheight5;
    this.waveheight6 = waveheight6;
    this.waveheight7 = waveheight7;
    this.weekTempTitle = weekTempTitle;
    this.weektemp = weektemp;
    this.winddirection1 = winddirection1;
    this.winddirection2 = winddirection2;
    this.winddirection3 = winddirection3;
    this.winddirection4 = winddirection4;
    this.winddirection5 = winddirection5;
    this.winddirection6 = winddirection6;
    this.winddirection7 = winddirection7;
    this.windspeed1 = windspeed1;
    this.windspeed2 = windspeed2;
    this.windspeed3 = windspeed3;
    this.windspeed4 = windspeed4;
    this.windspeed5 = windspeed5;
    this.windspeed6 = windspeed6;
    this.windspeed7 = windspeed7;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the SwipeRefreshLayout
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the same root that bind received, not a copy or a new view.
    return rootView;
  }

  /**
   * Convenience form for when there is no parent yet, for example when the caller adds the root to
   * a container itself.
   */
  @NonNull
  public static FragmentSeaForecast2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no layout params from any parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null, despite the Nullable mark.
   */
  @NonNull
  public static FragmentSeaForecast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so LayoutInflater returns the layout's own root rather
    // than the parent, while a non-null parent can still supply layout params for that root.
    View root = inflater.inflate(R.layout.fragment_sea_forecast2, parent, false);
    // Attaching is done here by hand so that bind always receives the layout root; with a true
    // flag and a null parent, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes this call throw, so a failed inflate never returns a half-filled
    // binding.
    return bind(root);
  }

  /**
   * Accepts a view tree that was already inflated, for example one built by a fragment's own
   * inflater, and checks each required id in a fixed order before building the binding.
   */
  @NonNull
  public static FragmentSeaForecast2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block gives one exit for every failed lookup: a break jumps past the return to
    // the error code, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ad_view2;
      // ViewBindings.findChildViewById searches below the given root and returns null when no view
      // has this id, which is the signal each check below tests.
      AdView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      // Each further lookup repeats the same pattern: set id, search the tree, break out on null.
      id = R.id.ad_view3;
      AdView adView3 = ViewBindings.findChildViewById(rootView, id);
      if (adView3 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.cardview3;
      CardView cardview3 = ViewBindings.findChildViewById(rootView, id);
      if (cardview3 == null) {
        break missingId;
      }

      id = R.id.cardview4;
      CardView cardview4 = ViewBindings.findChildViewById(rootView, id);
      if (cardview4 == null) {
        break missingId;
      }

      id = R.id.cardview5;
      CardView cardview5 = ViewBindings.findChildViewById(rootView, id);
      if (cardview5 == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.date3;
      TextView date3 = ViewBindings.findChildViewById(rootView, id);
      if (date3 == null) {
        break missingId;
      }

      id = R.id.date4;
      TextView date4 = ViewBindings.findChildViewById(rootView, id);
      if (date4 == null) {
        break missingId;
      }

      id = R.id.date5;
      TextView date5 = ViewBindings.findChildViewById(rootView, id);
      if (date5 == null) {
        break missingId;
      }

      id = R.id.date6;
      TextView date6 = ViewBindings.findChildViewById(rootView, id);
      if (date6 == null) {
        break missingId;
      }

      id = R.id.date7;
      TextView date7 = ViewBindings.findChildViewById(rootView, id);
      if (date7 == null) {
        break missingId;
      }

      id = R.id.forcastimage1;
      ImageView forcastimage1 = ViewBindings.findChildViewById(rootView, id);
      if (forcastimage1 == null) {
        break missingId;
      }

      id = R.id.forcastimage2;
      ImageView forcastimage2 = ViewBindings.findChildViewById(rootView, id);
      if (forcastimage2 == null) {
        break missingId;
      }

      id = R.id.forcastimage3;
      ImageView forcastimage3 = ViewBindings.findChildViewById(rootView, id);
      if (forcastimage3 == null) {
        break missingId;
      }

      id = R.id.forcastimage4;
      ImageView forcastimage4 = ViewBindings.findChildViewById(rootView, id);
      if (forcastimage4 == null) {
        break missingId;
      }

      id = R.id.forcastimage5;
      ImageView forcastimage5 = ViewBindings.findChildViewById(rootView, id);
      if (forcastimage5 == null) {
        break missingId;
      }

      id = R.id.forcastimage6;
      ImageView forcastimage6 = ViewBindings.findChildViewById(rootView, id);
      if (forcastimage6 == null) {
        break missingId;
      }

      id = R.id.forcastimage7;
      ImageView forcastimage7 = ViewBindings.findChildViewById(rootView, id);
      if (forcastimage7 == null) {
        break missingId;
      }

      id = R.id.forecast1;
      TextView forecast1 = ViewBindings.findChildViewById(rootView, id);
      if (forecast1 == null) {
        break missingId;
      }

      id = R.id.forecast2;
      TextView forecast2 = ViewBindings.findChildViewById(rootView, id);
      if (forecast2 == null) {
        break missingId;
      }

      id = R.id.forecast3;
      TextView forecast3 = ViewBindings.findChildViewById(rootView, id);
      if (forecast3 == null) {
        break missingId;
      }

      id = R.id.forecast4;
      TextView forecast4 = ViewBindings.findChildViewById(rootView, id);
      if (forecast4 == null) {
        break missingId;
      }

      id = R.id.forecast5;
      TextView forecast5 = ViewBindings.findChildViewById(rootView, id);
      if (forecast5 == null) {
        break missingId;
      }

      id = R.id.forecast6;
      TextView forecast6 = ViewBindings.findChildViewById(rootView, id);
      if (forecast6 == null) {
        break missingId;
      }

      id = R.id.forecast7;
      TextView forecast7 = ViewBindings.findChildViewById(rootView, id);
      if (forecast7 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.linear6;
      LinearLayout linear6 = ViewBindings.findChildViewById(rootView, id);
      if (linear6 == null) {
        break missingId;
      }

      id = R.id.linear7;
      LinearLayout linear7 = ViewBindings.findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = R.id.obs;
      LinearLayout obs = ViewBindings.findChildViewById(rootView, id);
      if (obs == null) {
        break missingId;
      }

      id = R.id.obsText;
      TextView obsText = ViewBindings.findChildViewById(rootView, id);
      if (obsText == null) {
        break missingId;
      }

      // scroll is the last lookup before the root cast, so a missing ScrollView is reported ahead
      // of any root type problem.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root itself fills the swiperefresh slot rather than a child search, because the
      // layout's root carries that role; a non-SwipeRefreshLayout root throws ClassCastException
      // here, not the NullPointerException used for missing ids.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      // Lookups continue after the cast, so a wrong root type is reported before any missing
      // textAddress or later view.
      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tidelinearlayout;
      LinearLayout tidelinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (tidelinearlayout == null) {
        break missingId;
      }

      id = R.id.view;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning2;
      TextView warning2 = ViewBindings.findChildViewById(rootView, id);
      if (warning2 == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.waveheight1;
      TextView waveheight1 = ViewBindings.findChildViewById(rootView, id);
      if (waveheight1 == null) {
        break missingId;
      }

      id = R.id.waveheight2;
      TextView waveheight2 = ViewBindings.findChildViewById(rootView, id);
      if (waveheight2 == null) {
        break missingId;
      }

      id = R.id.waveheight3;
      TextView waveheight3 = ViewBindings.findChildViewById(rootView, id);
      if (waveheight3 == null) {
        break missingId;
      }

      id = R.id.waveheight4;
      TextView waveheight4 = ViewBindings.findChildViewById(rootView, id);
      if (waveheight4 == null) {
        break missingId;
      }

      id = R.id.waveheight5;
      TextView waveheight5 = ViewBindings.findChildViewById(rootView, id);
      if (waveheight5 == null) {
        break missingId;
      }

      id = R.id.waveheight6;
      TextView waveheight6 = ViewBindings.findChildViewById(rootView, id);
      if (waveheight6 == null) {
        break missingId;
      }

      id = R.id.waveheight7;
      TextView waveheight7 = ViewBindings.findChildViewById(rootView, id);
      if (waveheight7 == null) {
        break missingId;
      }

      id = R.id.weekTempTitle;
      TextView weekTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekTempTitle == null) {
        break missingId;
      }

      id = R.id.weektemp;
      LinearLayout weektemp = ViewBindings.findChildViewById(rootView, id);
      if (weektemp == null) {
        break missingId;
      }

      id = R.id.winddirection1;
      TextView winddirection1 = ViewBindings.findChildViewById(rootView, id);
      if (winddirection1 == null) {
        break missingId;
      }

      id = R.id.winddirection2;
      TextView winddirection2 = ViewBindings.findChildViewById(rootView, id);
      if (winddirection2 == null) {
        break missingId;
      }

      id = R.id.winddirection3;
      TextView winddirection3 = ViewBindings.findChildViewById(rootView, id);
      if (winddirection3 == null) {
        break missingId;
      }

      id = R.id.winddirection4;
      TextView winddirection4 = ViewBindings.findChildViewById(rootView, id);
      if (winddirection4 == null) {
        break missingId;
      }

      id = R.id.winddirection5;
      TextView winddirection5 = ViewBindings.findChildViewById(rootView, id);
      if (winddirection5 == null) {
        break missingId;
      }

      id = R.id.winddirection6;
      TextView winddirection6 = ViewBindings.findChildViewById(rootView, id);
      if (winddirection6 == null) {
        break missingId;
      }

      id = R.id.winddirection7;
      TextView winddirection7 = ViewBindings.findChildViewById(rootView, id);
      if (winddirection7 == null) {
        break missingId;
      }

      id = R.id.windspeed1;
      TextView windspeed1 = ViewBindings.findChildViewById(rootView, id);
      if (windspeed1 == null) {
        break missingId;
      }

      id = R.id.windspeed2;
      TextView windspeed2 = ViewBindings.findChildViewById(rootView, id);
      if (windspeed2 == null) {
        break missingId;
      }

      id = R.id.windspeed3;
      TextView windspeed3 = ViewBindings.findChildViewById(rootView, id);
      if (windspeed3 == null) {
        break missingId;
      }

      id = R.id.windspeed4;
      TextView windspeed4 = ViewBindings.findChildViewById(rootView, id);
      if (windspeed4 == null) {
        break missingId;
      }

      id = R.id.windspeed5;
      TextView windspeed5 = ViewBindings.findChildViewById(rootView, id);
      if (windspeed5 == null) {
        break missingId;
      }

      id = R.id.windspeed6;
      TextView windspeed6 = ViewBindings.findChildViewById(rootView, id);
      if (windspeed6 == null) {
        break missingId;
      }

      // Final lookup; once this passes, every local used in the constructor call below is known to
      // be non-null.
      id = R.id.windspeed7;
      TextView windspeed7 = ViewBindings.findChildViewById(rootView, id);
      if (windspeed7 == null) {
        break missingId;
      }

      // Reached only when no break ran; the root is cast again for the rootView argument, which is
      // the same object already held in swiperefresh.
      return new FragmentSeaForecast2Binding((SwipeRefreshLayout) rootView, adView2, adView3,
          button5, cardview3, cardview4, cardview5, date1, date2, date3, date4, date5, date6, date7,
          forcastimage1, forcastimage2, forcastimage3, forcastimage4, forcastimage5, forcastimage6,
          forcastimage7, forecast1, forecast2, forecast3, forecast4, forecast5, forecast6, forecast7,
          linear5, linear6, linear7, obs, obsText, scroll, swiperefresh, textAddress, textTitle,
          tidelinearlayout, view, warning, warning2, warningText, waveheight1, waveheight2,
          waveheight3, waveheight4, waveheight5, waveheight6, waveheight7, weekTempTitle, weektemp,
          winddirection1, winddirection2, winddirection3, winddirection4, winddirection5,
          winddirection6, winddirection7, windspeed1, windspeed2, windspeed3, windspeed4,
          windspeed5, windspeed6, windspeed7);
    }
    // id still holds the last value assigned before the break, so the name reported is exactly the
    // first view that was not found; this local shares its name with the block label, which Java
    // allows because labels and variables are separate name spaces.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name, including the package and type, which makes
    // the message easy to match to the id in the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
