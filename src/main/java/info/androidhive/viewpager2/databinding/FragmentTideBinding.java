/*
 * Gives typed, non-null access to each view in the tide fragment layout, so callers need no
 * findViewById calls or casts. inflate builds the view tree from R.layout.fragment_tide and passes
 * its root to bind. bind looks up every required child by id, in alphabetical order of id name,
 * and hands them all to the private constructor in one call. If an id is absent, bind stops at
 * that first gap and throws a NullPointerException naming the resource, so an instance only exists
 * when the whole layout is present. Every field is final and assigned once, so the object holds
 * nothing beyond these view references.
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
 * Implementing ViewBinding means exposing getRoot; the public final fields are the rest of the
 * surface. Adding, removing or renaming a layout id means changing four places together: the field
 * list, the constructor's parameters, the lookup in bind and the constructor call at the end of
 * bind.
 */
public final class FragmentTideBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot. bind passes this same
   * object in again as swiperefresh, so both names refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * An AdView from the Google Mobile Ads library, found like any other child. The layout must
   * contain it, or binding fails as a whole.
   */
  @NonNull
  public final AdView adView;

  /**
   * The six buttons, button5 through buttonright, are each found by their own id. Nothing in this
   * class attaches listeners, so click handling belongs to whatever code holds the binding.
   */
  @NonNull
  public final Button button5;

  @NonNull
  public final Button button7mool;

  @NonNull
  public final Button button8mool;

  @NonNull
  public final Button buttonleft;

  @NonNull
  public final Button buttonnormal;

  @NonNull
  public final Button buttonright;

  /**
   * cardview2, cardview3 and the field named view are all CardView instances but are held
   * separately. Callers need no cast, because the lookup in bind already yields CardView.
   */
  @NonNull
  public final CardView cardview2;

  @NonNull
  public final CardView cardview3;

  /**
   * Each field's type comes from the local declared in bind. If a layout change gives this id to a
   * view of another class, the failure is a ClassCastException inside bind, not a wrong value
   * here.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Held as a TextView and resolved by the id named reference, like every other child.
   */
  @NonNull
  public final TextView reference;

  /**
   * Found by lookup under the root like the others, so this ScrollView sits inside the
   * SwipeRefreshLayout rather than being the root.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * Same instance as rootView. bind assigns it by casting the root rather than by a lookup, so the
   * layout's root element must be a SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Looked up by the id textAddress; like every field here it is never null once an instance
   * exists.
   */
  @NonNull
  public final TextView textAddress;

  /**
   * Four textTide fields, numbered 1 to 4 with no zero, each bound to its own id.
   */
  @NonNull
  public final TextView textTide1;

  @NonNull
  public final TextView textTide2;

  @NonNull
  public final TextView textTide3;

  @NonNull
  public final TextView textTide4;

  /**
   * The textTideLevel fields form a grid named by two digits. The first digit runs 1 to 7 and the
   * second 1 to 4, giving 28 fields; textTideLevel11 through textTideLevel14 are the first row of
   * four. The tideimage fields use the same scheme, so every level field has an image field with
   * the same digits, for example textTideLevel52 and tideimage52.
   */
  @NonNull
  public final TextView textTideLevel11;

  @NonNull
  public final TextView textTideLevel12;

  @NonNull
  public final TextView textTideLevel13;

  @NonNull
  public final TextView textTideLevel14;

  @NonNull
  public final TextView textTideLevel21;

  @NonNull
  public final TextView textTideLevel22;

  @NonNull
  public final TextView textTideLevel23;

  @NonNull
  public final TextView textTideLevel24;

  @NonNull
  public final TextView textTideLevel31;

  @NonNull
  public final TextView textTideLevel32;

  @NonNull
  public final TextView textTideLevel33;

  @NonNull
  public final TextView textTideLevel34;

  @NonNull
  public final TextView textTideLevel41;

  @NonNull
  public final TextView textTideLevel42;

  @NonNull
  public final TextView textTideLevel43;

  @NonNull
  public final TextView textTideLevel44;

  @NonNull
  public final TextView textTideLevel51;

  @NonNull
  public final TextView textTideLevel52;

  @NonNull
  public final TextView textTideLevel53;

  @NonNull
  public final TextView textTideLevel54;

  @NonNull
  public final TextView textTideLevel61;

  @NonNull
  public final TextView textTideLevel62;

  @NonNull
  public final TextView textTideLevel63;

  @NonNull
  public final TextView textTideLevel64;

  @NonNull
  public final TextView textTideLevel71;

  @NonNull
  public final TextView textTideLevel72;

  @NonNull
  public final TextView textTideLevel73;

  @NonNull
  public final TextView textTideLevel74;

  /**
   * Seven name fields, numbered 1 to 7, matching in count the seven first-digit rows of the
   * textTideLevel and tideimage grids.
   */
  @NonNull
  public final TextView textTideName1;

  @NonNull
  public final TextView textTideName2;

  @NonNull
  public final TextView textTideName3;

  @NonNull
  public final TextView textTideName4;

  @NonNull
  public final TextView textTideName5;

  @NonNull
  public final TextView textTideName6;

  @NonNull
  public final TextView textTideName7;

  /**
   * A single TextView bound by the id textTitle; it has no numbered siblings.
   */
  @NonNull
  public final TextView textTitle;

  /**
   * textView11 and textView12 are plain TextView fields bound by their ids; nothing in this class
   * sets their content.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Bound by the id textViewDivideName; it sorts after textView12 in the lookup order because the
   * digit 1 sorts before the letter D.
   */
  @NonNull
  public final TextView textViewDivideName;

  /**
   * The weather fields come in two sets of seven, textWeatherForcast1 to 7 and textWeatherTemp1 to
   * 7. The spelling Forcast is part of the id and of the generated R.id constant, so code that
   * refers to these fields must keep it as it is.
   */
  @NonNull
  public final TextView textWeatherForcast1;

  @NonNull
  public final TextView textWeatherForcast2;

  @NonNull
  public final TextView textWeatherForcast3;

  @NonNull
  public final TextView textWeatherForcast4;

  @NonNull
  public final TextView textWeatherForcast5;

  @NonNull
  public final TextView textWeatherForcast6;

  @NonNull
  public final TextView textWeatherForcast7;

  @NonNull
  public final TextView textWeatherTemp1;

  @NonNull
  public final TextView textWeatherTemp2;

  @NonNull
  public final TextView textWeatherTemp3;

  @NonNull
  public final TextView textWeatherTemp4;

  @NonNull
  public final TextView textWeatherTemp5;

  @NonNull
  public final TextView textWeatherTemp6;

  @NonNull
  public final TextView textWeatherTemp7;

  /**
   * Unlike the one-based sets above, textWeekDataMoon and textWeekDataSun run from 0 to 7, eight
   * fields each. Code that steps through them by index should start at 0 and take eight, not
   * seven.
   */
  @NonNull
  public final TextView textWeekDataMoon0;

  @NonNull
  public final TextView textWeekDataMoon1;

  @NonNull
  public final TextView textWeekDataMoon2;

  @NonNull
  public final TextView textWeekDataMoon3;

  @NonNull
  public final TextView textWeekDataMoon4;

  @NonNull
  public final TextView textWeekDataMoon5;

  @NonNull
  public final TextView textWeekDataMoon6;

  @NonNull
  public final TextView textWeekDataMoon7;

  @NonNull
  public final TextView textWeekDataSun0;

  @NonNull
  public final TextView textWeekDataSun1;

  @NonNull
  public final TextView textWeekDataSun2;

  @NonNull
  public final TextView textWeekDataSun3;

  @NonNull
  public final TextView textWeekDataSun4;

  @NonNull
  public final TextView textWeekDataSun5;

  @NonNull
  public final TextView textWeekDataSun6;

  @NonNull
  public final TextView textWeekDataSun7;

  /**
   * Bound by the id textYear; it is the last of the TextView lookups in bind.
   */
  @NonNull
  public final TextView textYear;

  /**
   * First of the 28 tideimage ImageViews, numbered 11 to 74 on the same two-digit grid as
   * textTideLevel.
   */
  @NonNull
  public final ImageView tideimage11;

  @NonNull
  public final ImageView tideimage12;

  @NonNull
  public final ImageView tideimage13;

  @NonNull
  public final ImageView tideimage14;

  @NonNull
  public final ImageView tideimage21;

  @NonNull
  public final ImageView tideimage22;

  @NonNull
  public final ImageView tideimage23;

  @NonNull
  public final ImageView tideimage24;

  @NonNull
  public final ImageView tideimage31;

  @NonNull
  public final ImageView tideimage32;

  @NonNull
  public final ImageView tideimage33;

  @NonNull
  public final ImageView tideimage34;

  @NonNull
  public final ImageView tideimage41;

  @NonNull
  public final ImageView tideimage42;

  @NonNull
  public final ImageView tideimage43;

  @NonNull
  public final ImageView tideimage44;

  @NonNull
  public final ImageView tideimage51;

  @NonNull
  public final ImageView tideimage52;

  @NonNull
  public final ImageView tideimage53;

  @NonNull
  public final ImageView tideimage54;

  @NonNull
  public final ImageView tideimage61;

  @NonNull
  public final ImageView tideimage62;

  @NonNull
  public final ImageView tideimage63;

  @NonNull
  public final ImageView tideimage64;

  @NonNull
  public final ImageView tideimage71;

  @NonNull
  public final ImageView tideimage72;

  @NonNull
  public final ImageView tideimage73;

  @NonNull
  public final ImageView tideimage74;

  /**
   * A LinearLayout found by id; bind requires it like every other field, even though it is a
   * container rather than a leaf view.
   */
  @NonNull
  public final LinearLayout tidelinearlayout;

  /**
   * A CardView whose field name is view. It is the child with id R.id.view, not the root; the root
   * is reached only through getRoot or swiperefresh.
   */
  @NonNull
  public final CardView view;

  /**
   * Private, so outside code cannot construct an instance; bind is its only caller here. It takes
   * 119 parameters, many of the same type, so two swapped arguments in bind would still compile
   * and silently wire fields to the wrong views. The parameter order follows the field order.
   */
  private FragmentTideBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AdView adView,
      @NonNull Button button5, @NonNull Button button7mool, @NonNull Button button8mool,
      @NonNull Button buttonleft, @NonNull Button buttonnormal, @NonNull Button buttonright,
      @NonNull CardView cardview2, @NonNull CardView cardview3, @NonNull ImageView imageView,
      @NonNull TextView reference, @NonNull ScrollView scroll,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView textAddress,
      @NonNull TextView textTide1, @NonNull TextView textTide2, @NonNull TextView textTide3,
      @NonNull TextView textTide4, @NonNull TextView textTideLevel11,
      @NonNull TextView textTideLevel12, @NonNull TextView textTideLevel13,
      @NonNull TextView textTideLevel14, @NonNull TextView textTideLevel21,
      @NonNull TextView textTideLevel22, @NonNull TextView textTideLevel23,
      @NonNull TextView textTideLevel24, @NonNull TextView textTideLevel31,
      @NonNull TextView textTideLevel32, @NonNull TextView textTideLevel33,
      @NonNull TextView textTideLevel34, @NonNull TextView textTideLevel41,
      @NonNull TextView textTideLevel42, @NonNull TextView textTideLevel43,
      @NonNull TextView textTideLevel44, @NonNull TextView textTideLevel51,
      @NonNull TextView textTideLevel52, @NonNull TextView textTideLevel53,
      @NonNull TextView textTideLevel54, @NonNull TextView textTideLevel61,
      @NonNull TextView textTideLevel62, @NonNull TextView textTideLevel63,
      @NonNull TextView textTideLevel64, @NonNull TextView textTideLevel71,
      @NonNull TextView textTideLevel72, @NonNull TextView textTideLevel73,
      @NonNull TextView textTideLevel74, @NonNull TextView textTideName1,
      @NonNull TextView textTideName2, @NonNull TextView textTideName3,
      @NonNull TextView textTideName4, @NonNull TextView textTideName5,
      @NonNull TextView textTideName6, @NonNull TextView textTideName7, @NonNull TextView textTitle,
      @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textViewDivideName, @NonNull TextView textWeatherForcast1,
      @NonNull TextView textWeatherForcast2, @NonNull TextView textWeatherForcast3,
      @NonNull TextView textWeatherForcast4, @NonNull TextView textWeatherForcast5,
      @NonNull TextView textWeatherForcast6, @NonNull TextView textWeatherForcast7,
      @NonNull TextView textWeatherTemp1, @NonNull TextView textWeatherTemp2,
      @NonNull TextView textWeatherTemp3, @NonNull TextView textWeatherTemp4,
      @NonNull TextView textWeatherTemp5, @NonNull TextView textWeatherTemp6,
      @NonNull TextView textWeatherTemp7, @NonNull TextView textWeekDataMoon0,
      @NonNull TextView textWeekDataMoon1, @NonNull TextView textWeekDataMoon2,
      @NonNull TextView textWeekDataMoon3, @NonNull TextView textWeekDataMoon4,
      @NonNull TextView textWeekDataMoon5, @NonNull TextView textWeekDataMoon6,
      @NonNull TextView textWeekDataMoon7, @NonNull TextView textWeekDataSun0,
      @NonNull TextView textWeekDataSun1, @NonNull TextView textWeekDataSun2,
      @NonNull TextView textWeekDataSun3, @NonNull TextView textWeekDataSun4,
      @NonNull TextView textWeekDataSun5, @NonNull TextView textWeekDataSun6,
      @NonNull TextView textWeekDataSun7, @NonNull TextView textYear,
      @NonNull ImageView tideimage11, @NonNull ImageView tideimage12,
      @NonNull ImageView tideimage13, @NonNull ImageView tideimage14,
      @NonNull ImageView tideimage21, @NonNull ImageView tideimage22,
      @NonNull ImageView tideimage23, @NonNull ImageView tideimage24,
      @NonNull ImageView tideimage31, @NonNull ImageView tideimage32,
      @NonNull ImageView tideimage33, @NonNull ImageView tideimage34,
      @NonNull ImageView tideimage41, @NonNull ImageView tideimage42,
      @NonNull ImageView tideimage43, @NonNull ImageView tideimage44,
      @NonNull ImageView tideimage51, @NonNull ImageView tideimage52,
      @NonNull ImageView tideimage53, @NonNull ImageView tideimage54,
      @NonNull ImageView tideimage61, @NonNull ImageView tideimage62,
      @NonNull ImageView tideimage63, @NonNull ImageView tideimage64,
      @NonNull ImageView tideimage71, @NonNull ImageView tideimage72,
      @NonNull ImageView tideimage73, @NonNull ImageView tideimage74,
      @NonNull LinearLayout tidelinearlayout, @NonNull CardView view) {
    // Plain assignments with no null checks. The @NonNull annotations only inform tools; non-null
    // values are guaranteed because bind breaks out on any null before it gets here.
    this.rootView = rootView;
    this.adView = adView;
    this.button5 = button5;
    this.button7mool = button7mool;
    this.button8mool = button8mool;
    this.buttonleft = buttonleft;
    this.buttonnormal = buttonnormal;
    this.buttonright = buttonright;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.imageView = imageView;
    this.reference = reference;
    this.scroll = scroll;
    // Receives the same reference as rootView above, because bind passes the cast root for both
    // arguments.
    this.swiperefresh = swiperefresh;
    this.textAddress = textAddress;
    this.textTide1 = textTide1;
    this.textTide2 = textTide2;
    this.textTide3 = textTide3;
    this.textTide4 = textTide4;
    this.textTideLevel11 = textTideLevel11;
    this.textTideLevel12 = textTideLevel12;
    this.textTideLevel13 = textTideLevel13;
    this.textTideLevel14 = textTideLevel14;
    this.textTideLevel21 = textTideLevel21;
    this.textTideLevel22 = textTideLevel22;
    this.textTideLevel23 = textTideLevel23;
    this.textTideLevel24 = textTideLevel24;
    this.textTideLevel31 = textTideLevel31;
    this.textTideLevel32 = textTideLevel32;
    this.textTideLevel33 = textTideLevel33;
    this.textTideLevel34 = textTideLevel34;
    this.textTideLevel41 = textTideLevel41;
    this.textTideLevel42 = textTideLevel42;
    this.textTideLevel43 = textTideLevel43;
    this.textTideLevel44 = textTideLevel44;
    this.textTideLevel51 = textTideLevel51;
    this.textTideLevel52 = textTideLevel52;
    this.textTideLevel53 = textTideLevel53;
    this.textTideLevel54 = textTideLevel54;
    this.textTideLevel61 = textTideLevel61;
    this.textTideLevel62 = textTideLevel62;
    this.textTideLevel63 = textTideLevel63;
    this.textTideLevel64 = textTideLevel64;
    this.textTideLevel71 = textTideLevel71;
    this.textTideLevel72 = textTideLevel72;
    this.textTideLevel73 = textTideLevel73;
    this.textTideLevel74 = textTideLevel74;
    this.textTideName1 = textTideName1;
    this.textTideName2 = textTideName2;
    this.textTideName3 = textTideName3;
    this.textTideName4 = textTideName4;
    this.textTideName5 = textTideName5;
    this.textTideName6 = textTideName6;
    this.textTideName7 = textTideName7;
    this.textTitle = textTitle;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textViewDivideName = textViewDivideName;
    this.textWeatherForcast1 = textWeatherForcast1;
    this.textWeatherForcast2 = textWeatherForcast2;
    this.textWeatherForcast3 = textWeatherForcast3;
    this.textWeatherForcast4 = textWeatherForcast4;
    this.textWeatherForcast5 = textWeatherForcast5;
    this.textWeatherForcast6 = textWeatherForcast6;
    this.textWeatherForcast7 = textWeatherForcast7;
    this.textWeatherTemp1 = textWeatherTemp1;
    this.textWeatherTemp2 = textWeatherTemp2;
    this.textWeatherTemp3 = textWeatherTemp3;
    this.textWeatherTemp4 = textWeatherTemp4;
    this.textWeatherTemp5 = textWeatherTemp5;
    this.textWeatherTemp6 = textWeatherTemp6;
    this.textWeatherTemp7 = textWeatherTemp7;
    this.textWeekDataMoon0 = textWeekDataMoon0;
    this.textWeekDataMoon1 = textWeekDataMoon1;
    this.textWeekDataMoon2 = textWeekDataMoon2;
    this.textWeekDataMoon3 = textWeekDataMoon3;
    this.textWeekDataMoon4 = textWeekDataMoon4;
    this.textWeekDataMoon5 = textWeekDataMoon5;
    this.textWeekDataMoon6 = textWeekDataMoon6;
    this.textWeekDataMoon7 = textWeekDataMoon7;
    this.textWeekDataSun0 = textWeekDataSun0;
    this.textWeekDataSun1 = textWeekDataSun1;
    this.textWeekDataSun2 = textWeekDataSun2;
    this.textWeekDataSun3 = textWeekDataSun3;
    this.textWeekDataSun4 = textWeekDataSun4;
    this.textWeekDataSun5 = textWeekDataSun5;
    this.textWeekDataSun6 = textWeekDataSun6;
    this.textWeekDataSun7 = textWeekDataSun7;
    this.textYear = textYear;
    this.tideimage11 = tideimage11;
    this.tideimage12 = tideimage12;
    this.tideimage13 = tideimage13;
    this.tideimage14 = tideimage14;
    this.tideimage21 = tideimage21;
    this.tideimage22 = tideimage22;
    this.tideimage23 = tideimage23;
    this.tideimage24 = tideimage24;
    this.tideimage31 = tideimage31;
    this.tideimage32 = tideimage32;
    this.tideimage33 = tideimage33;
    this.tideimage34 = tideimage34;
    this.tideimage41 = tideimage41;
    this.tideimage42 = tideimage42;
    this.tideimage43 = tideimage43;
    this.tideimage44 = tideimage44;
    this.tideimage51 = tideimage51;
    this.tideimage52 = tideimage52;
    this.tideimage53 = tideimage53;
    this.tideimage54 = tideimage54;
    this.tideimage61 = tideimage61;
    this.tideimage62 = tideimage62;
    this.tideimage63 = tideimage63;
    this.tideimage64 = tideimage64;
    this.tideimage71 = tideimage71;
    this.tideimage72 = tideimage72;
    this.tideimage73 = tideimage73;
    this.tideimage74 = tideimage74;
    this.tidelinearlayout = tidelinearlayout;
    // Last assignment. Every field is final, so Java requires each one to be assigned exactly once
    // in this constructor, and the class will not compile if one is missed.
    this.view = view;
  }

  /**
   * Overrides ViewBinding.getRoot with a SwipeRefreshLayout return type, which Java allows as a
   * covariant return, so callers get the refresh layout without casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the stored root unchanged, so every call yields the same object.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. With a null parent, LayoutInflater has
   * nothing to build layout params from, so the layout_ attributes on the layout's root are not
   * applied until the root is added to a container that supplies its own.
   */
  @NonNull
  public static FragmentTideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must not be null, because
   * parent.addView is called on it; passing null with true ends in a NullPointerException at that
   * call.
   */
  @NonNull
  public static FragmentTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot while still passing parent. The parent lets
    // LayoutInflater build layout params for the root, and false makes inflate return the layout's
    // own root rather than parent. bind needs that root to find children under it and to cast it
    // to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_tide, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the root that reaches bind is the layout
      // root whichever value attachToParent has.
      parent.addView(root);
    }
    // bind can still throw if the layout lacks a required id. When attachToParent is true, the
    // root has already been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Builds a binding from a root that already exists, for example one inflated elsewhere. rootView
   * must be a SwipeRefreshLayout and must contain every required id below it. The first missing id
   * ends in a NullPointerException carrying that id's resource name, and a view of the wrong class
   * ends in a ClassCastException.
   */
  @NonNull
  public static FragmentTideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps straight past this labeled block with break missingId, while a
    // complete run leaves through the return at its end. Code after the block is therefore reached
    // only when a view is missing. id is declared without a value, and Java accepts its use after
    // the block because the block's first statement assigns it before any break can occur.
    missingId: {
      // Each lookup stores the id in id first and only then searches. When a null check breaks
      // out, id still holds the id that failed; putting the search first would report the previous
      // id instead.
      id = R.id.adView;
      // findChildViewById returns a generic type inferred from the declared local, so the cast to
      // AdView happens at this assignment. A view of another class fails here with
      // ClassCastException, while a null result passes the cast and is caught by the check below.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      // The first null skips every remaining lookup, so only one missing id is ever reported even
      // when several are absent.
      if (adView == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of id names, the same order as the fields. The order
      // only decides which missing id is reported first: if button5 and textYear were both absent,
      // the message would name button5.
      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button7mool;
      Button button7mool = ViewBindings.findChildViewById(rootView, id);
      if (button7mool == null) {
        break missingId;
      }

      id = R.id.button8mool;
      Button button8mool = ViewBindings.findChildViewById(rootView, id);
      if (button8mool == null) {
        break missingId;
      }

      id = R.id.buttonleft;
      Button buttonleft = ViewBindings.findChildViewById(rootView, id);
      if (buttonleft == null) {
        break missingId;
      }

      id = R.id.buttonnormal;
      Button buttonnormal = ViewBindings.findChildViewById(rootView, id);
      if (buttonnormal == null) {
        break missingId;
      }

      id = R.id.buttonright;
      Button buttonright = ViewBindings.findChildViewById(rootView, id);
      if (buttonright == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.reference;
      TextView reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      // Last lookup before the root is handled; the ScrollView must be a descendant found under
      // rootView.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not changed here. A root that is not a
      // SwipeRefreshLayout therefore produces a ClassCastException at this cast, not the
      // missing-id message.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      // From here to the end of the block, each remaining child uses the same set-id, find,
      // null-check pattern. A new required view needs that trio inserted at its place in id order,
      // plus a field and a constructor parameter.
      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textTide1;
      TextView textTide1 = ViewBindings.findChildViewById(rootView, id);
      if (textTide1 == null) {
        break missingId;
      }

      id = R.id.textTide2;
      TextView textTide2 = ViewBindings.findChildViewById(rootView, id);
      if (textTide2 == null) {
        break missingId;
      }

      id = R.id.textTide3;
      TextView textTide3 = ViewBindings.findChildViewById(rootView, id);
      if (textTide3 == null) {
        break missingId;
      }

      id = R.id.textTide4;
      TextView textTide4 = ViewBindings.findChildViewById(rootView, id);
      if (textTide4 == null) {
        break missingId;
      }

      // Start of the 28 textTideLevel lookups: rows 1 to 7, each with columns 1 to 4. A layout
      // that drops a single cell, such as textTideLevel73, fails binding entirely instead of
      // leaving that one field null.
      id = R.id.textTideLevel11;
      TextView textTideLevel11 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel11 == null) {
        break missingId;
      }

      id = R.id.textTideLevel12;
      TextView textTideLevel12 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel12 == null) {
        break missingId;
      }

      id = R.id.textTideLevel13;
      TextView textTideLevel13 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel13 == null) {
        break missingId;
      }

      id = R.id.textTideLevel14;
      TextView textTideLevel14 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel14 == null) {
        break missingId;
      }

      id = R.id.textTideLevel21;
      TextView textTideLevel21 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel21 == null) {
        break missingId;
      }

      id = R.id.textTideLevel22;
      TextView textTideLevel22 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel22 == null) {
        break missingId;
      }

      id = R.id.textTideLevel23;
      TextView textTideLevel23 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel23 == null) {
        break missingId;
      }

      id = R.id.textTideLevel24;
      TextView textTideLevel24 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel24 == null) {
        break missingId;
      }

      id = R.id.textTideLevel31;
      TextView textTideLevel31 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel31 == null) {
        break missingId;
      }

      id = R.id.textTideLevel32;
      TextView textTideLevel32 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel32 == null) {
        break missingId;
      }

      id = R.id.textTideLevel33;
      TextView textTideLevel33 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel33 == null) {
        break missingId;
      }

      id = R.id.textTideLevel34;
      TextView textTideLevel34 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel34 == null) {
        break missingId;
      }

      id = R.id.textTideLevel41;
      TextView textTideLevel41 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel41 == null) {
        break missingId;
      }

      id = R.id.textTideLevel42;
      TextView textTideLevel42 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel42 == null) {
        break missingId;
      }

      id = R.id.textTideLevel43;
      TextView textTideLevel43 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel43 == null) {
        break missingId;
      }

      id = R.id.textTideLevel44;
      TextView textTideLevel44 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel44 == null) {
        break missingId;
      }

      id = R.id.textTideLevel51;
      TextView textTideLevel51 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel51 == null) {
        break missingId;
      }

      id = R.id.textTideLevel52;
      TextView textTideLevel52 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel52 == null) {
        break missingId;
      }

      id = R.id.textTideLevel53;
      TextView textTideLevel53 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel53 == null) {
        break missingId;
      }

      id = R.id.textTideLevel54;
      TextView textTideLevel54 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel54 == null) {
        break missingId;
      }

      id = R.id.textTideLevel61;
      TextView textTideLevel61 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel61 == null) {
        break missingId;
      }

      id = R.id.textTideLevel62;
      TextView textTideLevel62 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel62 == null) {
        break missingId;
      }

      id = R.id.textTideLevel63;
      TextView textTideLevel63 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel63 == null) {
        break missingId;
      }

      id = R.id.textTideLevel64;
      TextView textTideLevel64 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel64 == null) {
        break missingId;
      }

      id = R.id.textTideLevel71;
      TextView textTideLevel71 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel71 == null) {
        break missingId;
      }

      id = R.id.textTideLevel72;
      TextView textTideLevel72 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel72 == null) {
        break missingId;
      }

      id = R.id.textTideLevel73;
      TextView textTideLevel73 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel73 == null) {
        break missingId;
      }

      id = R.id.textTideLevel74;
      TextView textTideLevel74 = ViewBindings.findChildViewById(rootView, id);
      if (textTideLevel74 == null) {
        break missingId;
      }

      // The seven name lookups come after the whole level grid because textTideName sorts after
      // textTideLevel.
      id = R.id.textTideName1;
      TextView textTideName1 = ViewBindings.findChildViewById(rootView, id);
      if (textTideName1 == null) {
        break missingId;
      }

      id = R.id.textTideName2;
      TextView textTideName2 = ViewBindings.findChildViewById(rootView, id);
      if (textTideName2 == null) {
        break missingId;
      }

      id = R.id.textTideName3;
      TextView textTideName3 = ViewBindings.findChildViewById(rootView, id);
      if (textTideName3 == null) {
        break missingId;
      }

      id = R.id.textTideName4;
      TextView textTideName4 = ViewBindings.findChildViewById(rootView, id);
      if (textTideName4 == null) {
        break missingId;
      }

      id = R.id.textTideName5;
      TextView textTideName5 = ViewBindings.findChildViewById(rootView, id);
      if (textTideName5 == null) {
        break missingId;
      }

      id = R.id.textTideName6;
      TextView textTideName6 = ViewBindings.findChildViewById(rootView, id);
      if (textTideName6 == null) {
        break missingId;
      }

      id = R.id.textTideName7;
      TextView textTideName7 = ViewBindings.findChildViewById(rootView, id);
      if (textTideName7 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textViewDivideName;
      TextView textViewDivideName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDivideName == null) {
        break missingId;
      }

      // R.id constants are compile-time references, so renaming one of these ids in the layout
      // breaks the build at this line rather than failing at run time.
      id = R.id.textWeatherForcast1;
      TextView textWeatherForcast1 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherForcast1 == null) {
        break missingId;
      }

      id = R.id.textWeatherForcast2;
      TextView textWeatherForcast2 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherForcast2 == null) {
        break missingId;
      }

      id = R.id.textWeatherForcast3;
      TextView textWeatherForcast3 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherForcast3 == null) {
        break missingId;
      }

      id = R.id.textWeatherForcast4;
      TextView textWeatherForcast4 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherForcast4 == null) {
        break missingId;
      }

      id = R.id.textWeatherForcast5;
      TextView textWeatherForcast5 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherForcast5 == null) {
        break missingId;
      }

      id = R.id.textWeatherForcast6;
      TextView textWeatherForcast6 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherForcast6 == null) {
        break missingId;
      }

      id = R.id.textWeatherForcast7;
      TextView textWeatherForcast7 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherForcast7 == null) {
        break missingId;
      }

      // Seven temperature lookups, numbered 1 to 7 like the forecast set above them.
      id = R.id.textWeatherTemp1;
      TextView textWeatherTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherTemp1 == null) {
        break missingId;
      }

      id = R.id.textWeatherTemp2;
      TextView textWeatherTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherTemp2 == null) {
        break missingId;
      }

      id = R.id.textWeatherTemp3;
      TextView textWeatherTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherTemp3 == null) {
        break missingId;
      }

      id = R.id.textWeatherTemp4;
      TextView textWeatherTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherTemp4 == null) {
        break missingId;
      }

      id = R.id.textWeatherTemp5;
      TextView textWeatherTemp5 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherTemp5 == null) {
        break missingId;
      }

      id = R.id.textWeatherTemp6;
      TextView textWeatherTemp6 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherTemp6 == null) {
        break missingId;
      }

      id = R.id.textWeatherTemp7;
      TextView textWeatherTemp7 = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherTemp7 == null) {
        break missingId;
      }

      // The Moon and Sun sets start at index 0, so each has eight lookups, one more than the
      // forecast and temperature sets.
      id = R.id.textWeekDataMoon0;
      TextView textWeekDataMoon0 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataMoon0 == null) {
        break missingId;
      }

      id = R.id.textWeekDataMoon1;
      TextView textWeekDataMoon1 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataMoon1 == null) {
        break missingId;
      }

      id = R.id.textWeekDataMoon2;
      TextView textWeekDataMoon2 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataMoon2 == null) {
        break missingId;
      }

      id = R.id.textWeekDataMoon3;
      TextView textWeekDataMoon3 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataMoon3 == null) {
        break missingId;
      }

      id = R.id.textWeekDataMoon4;
      TextView textWeekDataMoon4 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataMoon4 == null) {
        break missingId;
      }

      id = R.id.textWeekDataMoon5;
      TextView textWeekDataMoon5 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataMoon5 == null) {
        break missingId;
      }

      id = R.id.textWeekDataMoon6;
      TextView textWeekDataMoon6 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataMoon6 == null) {
        break missingId;
      }

      id = R.id.textWeekDataMoon7;
      TextView textWeekDataMoon7 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataMoon7 == null) {
        break missingId;
      }

      id = R.id.textWeekDataSun0;
      TextView textWeekDataSun0 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataSun0 == null) {
        break missingId;
      }

      id = R.id.textWeekDataSun1;
      TextView textWeekDataSun1 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataSun1 == null) {
        break missingId;
      }

      id = R.id.textWeekDataSun2;
      TextView textWeekDataSun2 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataSun2 == null) {
        break missingId;
      }

      id = R.id.textWeekDataSun3;
      TextView textWeekDataSun3 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataSun3 == null) {
        break missingId;
      }

      id = R.id.textWeekDataSun4;
      TextView textWeekDataSun4 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataSun4 == null) {
        break missingId;
      }

      id = R.id.textWeekDataSun5;
      TextView textWeekDataSun5 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataSun5 == null) {
        break missingId;
      }

      id = R.id.textWeekDataSun6;
      TextView textWeekDataSun6 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataSun6 == null) {
        break missingId;
      }

      id = R.id.textWeekDataSun7;
      TextView textWeekDataSun7 = ViewBindings.findChildViewById(rootView, id);
      if (textWeekDataSun7 == null) {
        break missingId;
      }

      // textYear sorts after the textWeekData ids, so it is checked after all sixteen of them.
      id = R.id.textYear;
      TextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      // The 28 tideimage lookups follow the same 11 to 74 pattern as the textTideLevel lookups. A
      // missing image fails binding just as a missing text field does.
      id = R.id.tideimage11;
      ImageView tideimage11 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage11 == null) {
        break missingId;
      }

      id = R.id.tideimage12;
      ImageView tideimage12 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage12 == null) {
        break missingId;
      }

      id = R.id.tideimage13;
      ImageView tideimage13 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage13 == null) {
        break missingId;
      }

      id = R.id.tideimage14;
      ImageView tideimage14 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage14 == null) {
        break missingId;
      }

      id = R.id.tideimage21;
      ImageView tideimage21 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage21 == null) {
        break missingId;
      }

      id = R.id.tideimage22;
      ImageView tideimage22 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage22 == null) {
        break missingId;
      }

      id = R.id.tideimage23;
      ImageView tideimage23 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage23 == null) {
        break missingId;
      }

      id = R.id.tideimage24;
      ImageView tideimage24 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage24 == null) {
        break missingId;
      }

      id = R.id.tideimage31;
      ImageView tideimage31 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage31 == null) {
        break missingId;
      }

      id = R.id.tideimage32;
      ImageView tideimage32 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage32 == null) {
        break missingId;
      }

      id = R.id.tideimage33;
      ImageView tideimage33 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage33 == null) {
        break missingId;
      }

      id = R.id.tideimage34;
      ImageView tideimage34 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage34 == null) {
        break missingId;
      }

      id = R.id.tideimage41;
      ImageView tideimage41 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage41 == null) {
        break missingId;
      }

      id = R.id.tideimage42;
      ImageView tideimage42 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage42 == null) {
        break missingId;
      }

      id = R.id.tideimage43;
      ImageView tideimage43 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage43 == null) {
        break missingId;
      }

      id = R.id.tideimage44;
      ImageView tideimage44 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage44 == null) {
        break missingId;
      }

      id = R.id.tideimage51;
      ImageView tideimage51 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage51 == null) {
        break missingId;
      }

      id = R.id.tideimage52;
      ImageView tideimage52 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage52 == null) {
        break missingId;
      }

      id = R.id.tideimage53;
      ImageView tideimage53 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage53 == null) {
        break missingId;
      }

      id = R.id.tideimage54;
      ImageView tideimage54 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage54 == null) {
        break missingId;
      }

      id = R.id.tideimage61;
      ImageView tideimage61 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage61 == null) {
        break missingId;
      }

      id = R.id.tideimage62;
      ImageView tideimage62 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage62 == null) {
        break missingId;
      }

      id = R.id.tideimage63;
      ImageView tideimage63 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage63 == null) {
        break missingId;
      }

      id = R.id.tideimage64;
      ImageView tideimage64 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage64 == null) {
        break missingId;
      }

      id = R.id.tideimage71;
      ImageView tideimage71 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage71 == null) {
        break missingId;
      }

      id = R.id.tideimage72;
      ImageView tideimage72 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage72 == null) {
        break missingId;
      }

      id = R.id.tideimage73;
      ImageView tideimage73 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage73 == null) {
        break missingId;
      }

      id = R.id.tideimage74;
      ImageView tideimage74 = ViewBindings.findChildViewById(rootView, id);
      if (tideimage74 == null) {
        break missingId;
      }

      // tidelinearlayout sorts after tideimage74 because the letter l follows i, so it is checked
      // after the whole image grid.
      id = R.id.tidelinearlayout;
      LinearLayout tidelinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (tidelinearlayout == null) {
        break missingId;
      }

      // Final lookup. The local shares the field's name view and refers to the child with id
      // R.id.view, not to rootView.
      id = R.id.view;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. rootView is cast
      // again; that cannot fail here, since the same cast already succeeded for swiperefresh. The
      // arguments must line up one for one with the constructor's 119 parameters.
      return new FragmentTideBinding((SwipeRefreshLayout) rootView, adView, button5, button7mool,
          button8mool, buttonleft, buttonnormal, buttonright, cardview2, cardview3, imageView,
          reference, scroll, swiperefresh, textAddress, textTide1, textTide2, textTide3, textTide4,
          textTideLevel11, textTideLevel12, textTideLevel13, textTideLevel14, textTideLevel21,
          textTideLevel22, textTideLevel23, textTideLevel24, textTideLevel31, textTideLevel32,
          textTideLevel33, textTideLevel34, textTideLevel41, textTideLevel42, textTideLevel43,
          textTideLevel44, textTideLevel51, textTideLevel52, textTideLevel53, textTideLevel54,
          textTideLevel61, textTideLevel62, textTideLevel63, textTideLevel64, textTideLevel71,
          textTideLevel72, textTideLevel73, textTideLevel74, textTideName1, textTideName2,
          textTideName3, textTideName4, textTideName5, textTideName6, textTideName7, textTitle,
          textView11, textView12, textViewDivideName, textWeatherForcast1, textWeatherForcast2,
          textWeatherForcast3, textWeatherForcast4, textWeatherForcast5, textWeatherForcast6,
          textWeatherForcast7, textWeatherTemp1, textWeatherTemp2, textWeatherTemp3,
          textWeatherTemp4, textWeatherTemp5, textWeatherTemp6, textWeatherTemp7, textWeekDataMoon0,
          textWeekDataMoon1, textWeekDataMoon2, textWeekDataMoon3, textWeekDataMoon4,
          textWeekDataMoon5, textWeekDataMoon6, textWeekDataMoon7, textWeekDataSun0, textWeekDataSun1,
          textWeekDataSun2, textWeekDataSun3, textWeekDataSun4, textWeekDataSun5, textWeekDataSun6,
          textWeekDataSun7, textYear, tideimage11, tideimage12, tideimage13, tideimage14,
          tideimage21, tideimage22, tideimage23, tideimage24, tideimage31, tideimage32,
          tideimage33, tideimage34, tideimage41, tideimage42, tideimage43, tideimage44,
          tideimage51, tideimage52, tideimage53, tideimage54, tideimage61, tideimage62,
          tideimage63, tideimage64, tideimage71, tideimage72, tideimage73, tideimage74,
          tidelinearlayout, view);
    }
    // Reachable only by a break, with id holding the id whose lookup returned null.
    // getResourceName turns the integer into its full resource name in package:type/entry form, so
    // the message is readable. This local shares the name missingId with the block's label, which
    // Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    // concat appends the resource name to the fixed prefix to form the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
