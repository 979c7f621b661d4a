/*
 * Binds the views of the sea forecast fragment layout to typed final fields, so code that fills
 * the screen can reach them without repeated lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each child by resource id in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. Only when every lookup succeeds
 * does it call the private constructor, which just stores the references. The root itself must be
 * a SwipeRefreshLayout and is exposed both through getRoot and through the swiperefresh field.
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
 * Holds one view tree: every field is final and set once in the constructor, so a binding always
 * points at the views of the root it was built from, and binding a freshly inflated tree needs a
 * new call to bind or inflate.
 */
public final class FragmentSeaForecastBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the very same object stored in
   * swiperefresh, because bind casts the root for both instead of looking either one up.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Typed as the Google Mobile Ads banner view class, so the layout must declare that exact class
   * (or a subclass) under the adView id, or the assignment in bind fails with a ClassCastException
   * rather than returning null.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button button5;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final CardView cardview3;

  /**
   * date1 to date5 open a five-slot group that the fields forcastimage, forecast, waveheight,
   * winddirection and windspeed repeat with the same suffixes 1 to 5; code that fills them by
   * index has to touch all six sets for a given suffix.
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

  /**
   * The field names keep the spelling of their layout ids, forcastimage here and forecast below,
   * so code and layout must use these spellings exactly; correcting one side alone breaks the
   * lookup in bind.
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
  public final ScrollView scroll;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always the same
   * instance as rootView and as the value getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textTitle;

  /**
   * A LinearLayout rather than a TextView or ImageView, so callers can add or remove child views
   * inside it at run time; bind only checks that a view with this id exists and has this type.
   */
  @NonNull
  public final LinearLayout tidelinearlayout;

  @NonNull
  public final TextView timeUpdate2;

  @NonNull
  public final TextView titleWeek1;

  /**
   * Despite its name this field is a CardView found by the id view inside the tree, not the root
   * view; the root is reached through getRoot or swiperefresh.
   */
  @NonNull
  public final CardView view;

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

  /**
   * week1 to week13 open a thirteen-slot group that weekforcast, weekforecastImage and weekwave
   * repeat with the same suffixes, separate from the five-slot group above.
   */
  @NonNull
  public final TextView week1;

  @NonNull
  public final TextView week10;

  @NonNull
  public final TextView week11;

  @NonNull
  public final TextView week12;

  @NonNull
  public final TextView week13;

  @NonNull
  public final TextView week2;

  @NonNull
  public final TextView week3;

  @NonNull
  public final TextView week4;

  @NonNull
  public final TextView week5;

  @NonNull
  public final TextView week6;

  @NonNull
  public final TextView week7;

  @NonNull
  public final TextView week8;

  @NonNull
  public final TextView week9;

  @NonNull
  public final TextView weekforcast1;

  @NonNull
  public final TextView weekforcast10;

  @NonNull
  public final TextView weekforcast11;

  @NonNull
  public final TextView weekforcast12;

  @NonNull
  public final TextView weekforcast13;

  @NonNull
  public final TextView weekforcast2;

  @NonNull
  public final TextView weekforcast3;

  @NonNull
  public final TextView weekforcast4;

  @NonNull
  public final TextView weekforcast5;

  @NonNull
  public final TextView weekforcast6;

  @NonNull
  public final TextView weekforcast7;

  @NonNull
  public final TextView weekforcast8;

  @NonNull
  public final TextView weekforcast9;

  /**
   * These fields come from ids written with an underscore, such as weekforecast_image1, which the
   * field name turns into camel case; renaming an id in the layout renames the field and breaks
   * every caller that uses the old name.
   */
  @NonNull
  public final ImageView weekforecastImage1;

  @NonNull
  public final ImageView weekforecastImage10;

  @NonNull
  public final ImageView weekforecastImage11;

  @NonNull
  public final ImageView weekforecastImage12;

  @NonNull
  public final ImageView weekforecastImage13;

  @NonNull
  public final ImageView weekforecastImage2;

  @NonNull
  public final ImageView weekforecastImage3;

  @NonNull
  public final ImageView weekforecastImage4;

  @NonNull
  public final ImageView weekforecastImage5;

  @NonNull
  public final ImageView weekforecastImage6;

  @NonNull
  public final ImageView weekforecastImage7;

  @NonNull
  public final ImageView weekforecastImage8;

  @NonNull
  public final ImageView weekforecastImage9;

  @NonNull
  public final TextView weekwave1;

  @NonNull
  public final TextView weekwave10;

  @NonNull
  public final TextView weekwave11;

  @NonNull
  public final TextView weekwave12;

  @NonNull
  public final TextView weekwave13;

  @NonNull
  public final TextView weekwave2;

  @NonNull
  public final TextView weekwave3;

  @NonNull
  public final TextView weekwave4;

  @NonNull
  public final TextView weekwave5;

  @NonNull
  public final TextView weekwave6;

  @NonNull
  public final TextView weekwave7;

  @NonNull
  public final TextView weekwave8;

  @NonNull
  public final TextView weekwave9;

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
  public final TextView windspeed1;

  @NonNull
  public final TextView windspeed2;

  @NonNull
  public final TextView windspeed3;

  @NonNull
  public final TextView windspeed4;

  @NonNull
  public final TextView windspeed5;

  private FragmentSeaForecastBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AdView adView,
      @NonNull Button button5, @NonNull CardView cardview2, @NonNull CardView cardview3,
      @NonNull TextView date1, @NonNull TextView date2, @NonNull TextView date3,
      @NonNull TextView date4, @NonNull TextView date5, @NonNull ImageView forcastimage1,
      @NonNull ImageView forcastimage2, @NonNull ImageView forcastimage3,
      @NonNull ImageView forcastimage4, @NonNull ImageView forcastimage5,
      @NonNull TextView forecast1, @NonNull TextView forecast2, @NonNull TextView forecast3,
      @NonNull TextView forecast4, @NonNull TextView forecast5, @NonNull ScrollView scroll,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textAddress,
      @NonNull TextView textTitle, @NonNull LinearLayout tidelinearlayout,
      @NonNull TextView timeUpdate2, @NonNull TextView titleWeek1, @NonNull CardView view,
      @NonNull TextView waveheight1, @NonNull TextView waveheight2, @NonNull TextView waveheight3,
      @NonNull TextView waveheight4, @NonNull TextView waveheight5, @NonNull TextView week1,
      @NonNull TextView week10, @NonNull TextView week11, @NonNull TextView week12,
      @NonNull TextView week13, @NonNull TextView week2, @NonNull TextView week3,
      @NonNull TextView week4, @NonNull TextView week5, @NonNull TextView week6,
      @NonNull TextView week7, @NonNull TextView week8, @NonNull TextView week9,
      @NonNull TextView weekforcast1, @NonNull TextView weekforcast10,
      @NonNull TextView weekforcast11, @NonNull TextView weekforcast12,
      @NonNull TextView weekforcast13, @NonNull TextView weekforcast2,
      @NonNull TextView weekforcast3, @NonNull TextView weekforcast4,
      @NonNull TextView weekforcast5, @NonNull TextView weekforcast6,
      @NonNull TextView weekforcast7, @NonNull TextView weekforcast8,
      @NonNull TextView weekforcast9, @NonNull ImageView weekforecastImage1,
      @NonNull ImageView weekforecastImage10, @NonNull ImageView weekforecastImage11,
      @NonNull ImageView weekforecastImage12, @NonNull ImageView weekforecastImage13,
      @NonNull ImageView weekforecastImage2, @NonNull ImageView weekforecastImage3,
      @NonNull ImageView weekforecastImage4, @NonNull ImageView weekforecastImage5,
      @NonNull ImageView weekforecastImage6, @NonNull ImageView weekforecastImage7,
      @NonNull ImageView weekforecastImage8, @NonNull ImageView weekforecastImage9,
      @NonNull TextView weekwave1, @NonNull TextView weekwave10, @NonNull TextView weekwave11,
      @NonNull TextView weekwave12, @NonNull TextView weekwave13, @NonNull TextView weekwave2,
      @NonNull TextView weekwave3, @NonNull TextView weekwave4, @NonNull TextView weekwave5,
      @NonNull TextView weekwave6, @NonNull TextView weekwave7, @NonNull TextView weekwave8,
      @NonNull TextView weekwave9, @NonNull TextView winddirection1,
      @NonNull TextView winddirection2, @NonNull TextView winddirection3,
      @NonNull TextView winddirection4, @NonNull TextView winddirection5,
      @NonNull TextView windspeed1, @NonNull TextView windspeed2, @NonNull TextView windspeed3,
      @NonNull TextView windspeed4, @NonNull TextView windspeed5) {
    // rootView and swiperefresh receive the same object here, since bind passes the cast root for
    // both arguments.
    this.rootView = rootView;
    this.adView = adView;
    this.button5 = button5;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.date1 = date1;
    this.date2 = date2;
    this.date3 = date3;
    this.date4 = date4;
    this.date5 = date5;
    this.forcastimage1 = forcastimage1;
    this.forcastimage2 = forcastimage2;
    this.forcastimage3 = forcastimage3;
    this.forcastimage4 = forcastimage4;
    this.forcastimage5 = forcastimage5;
    this.forecast1 = forecast1;
    this.forecast2 = forecast2;
    this.forecast3 = forecast3;
    this.forecast4 = forecast4;
    this.forecast5 = forecast5;
    this.scroll = scroll;
    this.swiperefresh = swiperefresh;
    this.textAddress = textAddress;
    this.textTitle = textTitle;
    this.tidelinearlayout = tidelinearlayout;
    this.timeUpdate2 = timeUpdate2;
    this.titleWeek1 = titleWeek1;
    this.view = view;
    this.waveheight1 = waveheight1;
    this.waveheight2 = waveheight2;
    this.waveheight3 = waveheight3;
    this.waveheight4 = waveheight4;
    this.waveheight5 = waveheight5;
    this.week1 = week1;
    this.week10 = week10;
    this.week11 = week11;
    this.week12 = week12;
    this.week13 = week13;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
    this.week7 = week7;
    this.week8 = week8;
    this.week9 = week9;
    this.weekforcast1 = weekforcast1;
    this.weekforcast10 = weekforcast10;
    this.weekforcast11 = weekforcast11;
    this.weekforcast12 = weekforcast12;
    this.weekforcast13 = weekforcast13;
    this.weekforcast2 = weekforcast2;
    this.weekforcast3 = weekforcast3;
    this.weekforcast4 = weekforcast4;
    this.weekforcast5 = weekforcast5;
    this.weekforcast6 = weekforcast6;
    this.weekforcast7 = weekforcast7;
    this.weekforcast8 = weekforcast8;
    this.weekforcast9 = weekforcast9;
    this.weekforecastImage1 = weekforecastImage1;
    this.weekforecastImage10 = weekforecastImage10;
    this.weekforecastImage11 = weekforecastImage11;
    this.weekforecastImage12 = weekforecastImage12;
    this.weekforecastImage13 = weekforecastImage13;
    this.weekforecastImage2 = weekforecastImage2;
    this.weekforecastImage3 = weekforecastImage3;
    this.weekforecastImage4 = weekforecastImage4;
    this.weekforecastImage5 = weekforecastImage5;
    this.weekforecastImage6 = weekforecastImage6;
    this.weekforecastImage7 = weekforecastImage7;
    this.weekforecastImage8 = weekforecastImage8;
    this.weekforecastImage9 = weekforecastImage9;
    this.weekwave1 = weekwave1;
    this.weekwave10 = weekwave10;
    this.weekwave11 = weekwave11;
    this.weekwave12 = weekwave12;
    this.weekwave13 = weekwave13;
    this.weekwave2 = weekwave2;
    this.weekwave3 = weekwave3;
    this.weekwave4 = weekwave4;
    this.weekwave5 = weekwave5;
    this.weekwave6 = weekwave6;
    this.weekwave7 = weekwave7;
    this.weekwave8 = weekwave8;
    this.weekwave9 = weekwave9;
    this.winddirection1 = winddirection1;
    this.winddirection2 = winddirection2;
    this.winddirection3 = winddirection3;
    this.winddirection4 = winddirection4;
    this.winddirection5 = winddirection5;
    this.windspeed1 = windspeed1;
    this.windspeed2 = windspeed2;
    this.windspeed3 = windspeed3;
    this.windspeed4 = windspeed4;
    this.windspeed5 = windspeed5;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to SwipeRefreshLayout, so callers can use
   * refresh features on the root without casting; this is the view a fragment returns from its
   * view creation callback.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeaForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to build layout parameters from and
    // the layout_ attributes on the root element of the layout are not applied; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeaForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: LayoutInflater.inflate returns the parent instead
    // of the new root when it attaches, and bind would then look for the views under the wrong
    // object. Passing the parent still lets the root get layout parameters that match that parent.
    View root = inflater.inflate(R.layout.fragment_sea_forecast, parent, false);
    // Attaching is done by hand after inflation so the returned root stays the inflated layout; if
    // attachToParent is true while parent is null, this call fails with a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw here, so a layout that drops an
    // id fails at inflation time rather than later when a field is used.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of a tree that holds every id looked up below and must
   * itself be a SwipeRefreshLayout. It may come from inflate or from a view inflated elsewhere,
   * such as one a fragment already owns.
   */
  @NonNull
  public static FragmentSeaForecastBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block: each break missingId leaves the block, skips the return at its end and
    // falls through to the throw below. The int id is assigned before every break, so the compiler
    // sees it as definitely assigned where the throw reads it.
    missingId: {
      id = R.id.adView;
      // findChildViewById is generic, so the view type comes from the variable on the left; a view
      // with the right id but an incompatible class makes this line throw a ClassCastException,
      // while an absent id gives null and takes the break.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.cardview2;
      CardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.cardview3;
      CardView cardview3 = ViewBindings.findChildViewById(rootView, id);
      if (cardview3 == null) {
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

      // scroll is the twentieth lookup; every lookup up to here runs before the root is cast on
      // the next line, so a layout that lacks one of them is reported as a missing view even when
      // its root is of the wrong type.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookups above search the views inside
      // the root and would not match the root's own id. No id is recorded for this step, so a root
      // of another type ends bind with a ClassCastException instead of the missing view message.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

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

      id = R.id.timeUpdate2;
      TextView timeUpdate2 = ViewBindings.findChildViewById(rootView, id);
      if (timeUpdate2 == null) {
        break missingId;
      }

      id = R.id.titleWeek1;
      TextView titleWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (titleWeek1 == null) {
        break missingId;
      }

      // The local is named view and is a CardView found inside the tree; it is not the rootView
      // parameter and does not replace it.
      id = R.id.view;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      // Lookups run in the string order of the ids, not numeric order: week1, week10 to week13,
      // then week2 to week9. For example, a layout missing both week2 and week10 is reported as
      // missing week10, because that lookup runs first and stops the method.
      id = R.id.week1;
      TextView week1 = ViewBindings.findChildViewById(rootView, id);
      if (week1 == null) {
        break missingId;
      }

      id = R.id.week10;
      TextView week10 = ViewBindings.findChildViewById(rootView, id);
      if (week10 == null) {
        break missingId;
      }

      id = R.id.week11;
      TextView week11 = ViewBindings.findChildViewById(rootView, id);
      if (week11 == null) {
        break missingId;
      }

      id = R.id.week12;
      TextView week12 = ViewBindings.findChildViewById(rootView, id);
      if (week12 == null) {
        break missingId;
      }

      id = R.id.week13;
      TextView week13 = ViewBindings.findChildViewById(rootView, id);
      if (week13 == null) {
        break missingId;
      }

      id = R.id.week2;
      TextView week2 = ViewBindings.findChildViewById(rootView, id);
      if (week2 == null) {
        break missingId;
      }

      id = R.id.week3;
      TextView week3 = ViewBindings.findChildViewById(rootView, id);
      if (week3 == null) {
        break missingId;
      }

      id = R.id.week4;
      TextView week4 = ViewBindings.findChildViewById(rootView, id);
      if (week4 == null) {
        break missingId;
      }

      id = R.id.week5;
      TextView week5 = ViewBindings.findChildViewById(rootView, id);
      if (week5 == null) {
        break missingId;
      }

      id = R.id.week6;
      TextView week6 = ViewBindings.findChildViewById(rootView, id);
      if (week6 == null) {
        break missingId;
      }

      id = R.id.week7;
      TextView week7 = ViewBindings.findChildViewById(rootView, id);
      if (week7 == null) {
        break missingId;
      }

      id = R.id.week8;
      TextView week8 = ViewBindings.findChildViewById(rootView, id);
      if (week8 == null) {
        break missingId;
      }

      id = R.id.week9;
      TextView week9 = ViewBindings.findChildViewById(rootView, id);
      if (week9 == null) {
        break missingId;
      }

      id = R.id.weekforcast1;
      TextView weekforcast1 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast1 == null) {
        break missingId;
      }

      id = R.id.weekforcast10;
      TextView weekforcast10 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast10 == null) {
        break missingId;
      }

      id = R.id.weekforcast11;
      TextView weekforcast11 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast11 == null) {
        break missingId;
      }

      id = R.id.weekforcast12;
      TextView weekforcast12 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast12 == null) {
        break missingId;
      }

      id = R.id.weekforcast13;
      TextView weekforcast13 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast13 == null) {
        break missingId;
      }

      id = R.id.weekforcast2;
      TextView weekforcast2 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast2 == null) {
        break missingId;
      }

      id = R.id.weekforcast3;
      TextView weekforcast3 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast3 == null) {
        break missingId;
      }

      id = R.id.weekforcast4;
      TextView weekforcast4 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast4 == null) {
        break missingId;
      }

      id = R.id.weekforcast5;
      TextView weekforcast5 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast5 == null) {
        break missingId;
      }

      id = R.id.weekforcast6;
      TextView weekforcast6 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast6 == null) {
        break missingId;
      }

      id = R.id.weekforcast7;
      TextView weekforcast7 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast7 == null) {
        break missingId;
      }

      id = R.id.weekforcast8;
      TextView weekforcast8 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast8 == null) {
        break missingId;
      }

      id = R.id.weekforcast9;
      TextView weekforcast9 = ViewBindings.findChildViewById(rootView, id);
      if (weekforcast9 == null) {
        break missingId;
      }

      // The id has an underscore, weekforecast_image1, while the local and the field use the camel
      // case name weekforecastImage1; when searching the layout for these views, use the
      // underscore form.
      id = R.id.weekforecast_image1;
      ImageView weekforecastImage1 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage1 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image10;
      ImageView weekforecastImage10 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage10 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image11;
      ImageView weekforecastImage11 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage11 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image12;
      ImageView weekforecastImage12 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage12 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image13;
      ImageView weekforecastImage13 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage13 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image2;
      ImageView weekforecastImage2 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage2 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image3;
      ImageView weekforecastImage3 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage3 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image4;
      ImageView weekforecastImage4 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage4 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image5;
      ImageView weekforecastImage5 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage5 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image6;
      ImageView weekforecastImage6 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage6 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image7;
      ImageView weekforecastImage7 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage7 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image8;
      ImageView weekforecastImage8 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage8 == null) {
        break missingId;
      }

      id = R.id.weekforecast_image9;
      ImageView weekforecastImage9 = ViewBindings.findChildViewById(rootView, id);
      if (weekforecastImage9 == null) {
        break missingId;
      }

      // The weekwave group follows the same string order as the week group, so weekwave10 to
      // weekwave13 are checked before weekwave2, and the first one absent from the layout is the
      // one named in the exception.
      id = R.id.weekwave1;
      TextView weekwave1 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave1 == null) {
        break missingId;
      }

      id = R.id.weekwave10;
      TextView weekwave10 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave10 == null) {
        break missingId;
      }

      id = R.id.weekwave11;
      TextView weekwave11 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave11 == null) {
        break missingId;
      }

      id = R.id.weekwave12;
      TextView weekwave12 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave12 == null) {
        break missingId;
      }

      id = R.id.weekwave13;
      TextView weekwave13 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave13 == null) {
        break missingId;
      }

      id = R.id.weekwave2;
      TextView weekwave2 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave2 == null) {
        break missingId;
      }

      id = R.id.weekwave3;
      TextView weekwave3 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave3 == null) {
        break missingId;
      }

      id = R.id.weekwave4;
      TextView weekwave4 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave4 == null) {
        break missingId;
      }

      id = R.id.weekwave5;
      TextView weekwave5 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave5 == null) {
        break missingId;
      }

      id = R.id.weekwave6;
      TextView weekwave6 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave6 == null) {
        break missingId;
      }

      id = R.id.weekwave7;
      TextView weekwave7 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave7 == null) {
        break missingId;
      }

      id = R.id.weekwave8;
      TextView weekwave8 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave8 == null) {
        break missingId;
      }

      id = R.id.weekwave9;
      TextView weekwave9 = ViewBindings.findChildViewById(rootView, id);
      if (weekwave9 == null) {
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

      // Reached only after all 93 lookups return non-null views; the root is cast a second time
      // here for rootView, so rootView and swiperefresh hold the same instance. Arguments are
      // passed in the constructor's alphabetical order, which a change to either list must keep
      // aligned.
      return new FragmentSeaForecastBinding((SwipeRefreshLayout) rootView, adView, button5,
          cardview2, cardview3, date1, date2, date3, date4, date5, forcastimage1, forcastimage2,
          forcastimage3, forcastimage4, forcastimage5, forecast1, forecast2, forecast3, forecast4,
          forecast5, scroll, swiperefresh, textAddress, textTitle, tidelinearlayout, timeUpdate2,
          titleWeek1, view, waveheight1, waveheight2, waveheight3, waveheight4, waveheight5, week1,
          week10, week11, week12, week13, week2, week3, week4, week5, week6, week7, week8, week9,
          weekforcast1, weekforcast10, weekforcast11, weekforcast12, weekforcast13, weekforcast2,
          weekforcast3, weekforcast4, weekforcast5, weekforcast6, weekforcast7, weekforcast8,
          weekforcast9, weekforecastImage1, weekforecastImage10, weekforecastImage11,
          weekforecastImage12, weekforecastImage13, weekforecastImage2, weekforecastImage3,
          weekforecastImage4, weekforecastImage5, weekforecastImage6, weekforecastImage7,
          weekforecastImage8, weekforecastImage9, weekwave1, weekwave10, weekwave11, weekwave12,
          weekwave13, weekwave2, weekwave3, weekwave4, weekwave5, weekwave6, weekwave7, weekwave8,
          weekwave9, winddirection1, winddirection2, winddirection3, winddirection4, winddirection5,
          windspeed1, windspeed2, windspeed3, windspeed4, windspeed5);
    }
    // id still holds the value set just before the failing lookup, since no later assignment runs
    // after a break. getResourceName turns it into the full resource name, in package:type/entry
    // form, so the message shows which layout id is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout without one of
    // these ids fails during bind and no binding with a null field ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
