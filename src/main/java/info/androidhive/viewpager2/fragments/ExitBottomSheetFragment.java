/*
 * Shows an exit confirmation as a bottom sheet that opens fully expanded, carries an optional
 * native ad, and closes the host activity when its exit button is tapped. onCreateDialog sets up
 * the sheet's behavior for when the dialog is shown. onCreateView then inflates the content, wires
 * the button and fills or hides the ad slot from the ad given to the constructor.
 */
package info.androidhive.viewpager2.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import info.androidhive.viewpager2.R;

public class ExitBottomSheetFragment extends BottomSheetDialogFragment {
    Activity activity;
    NativeAd nativeAd;
    /**
     * Used when the framework recreates the sheet, e.g. after a rotation; the ad slot is then hidden.
     */
    public ExitBottomSheetFragment() {
    }

    /**
     * The exit button finishes the activity the sheet is attached to. nativeAd may be null, which
     * hides the ad slot.
     */
    public ExitBottomSheetFragment(Activity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass builds a BottomSheetDialog, so the cast holds; the dialog is kept in a
        // local so the show listener can look up its sheet container.
        final BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        // The sheet container and its behavior are looked up only once the dialog is shown and its
        // content is in place; the listener runs again on every show.
        dialog.setOnShowListener(di -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

            // open fully expanded, skipping the collapsed state
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exit_sheet_fragment, container, false);
        Button buttonExit = view.findViewById(R.id.bt_exit);
        buttonExit.setOnClickListener(vi -> {
            // requireActivity finishes whichever activity hosts the sheet at tap time, so this
            // also works for a sheet recreated through the empty constructor, where the activity
            // field stays unset.
            requireActivity().finish();
        });

        TemplateView template = view.findViewById(R.id.ad_template);

        // With no ad, GONE removes the slot so it takes no space in the sheet; otherwise the
        // template renders the given ad.
        if(nativeAd==null){
            template.setVisibility(View.GONE);
        }else{
            template.setVisibility(View.VISIBLE);
            template.setNativeAd(nativeAd);
        }
        // A tap outside the sheet dismisses it without finishing the activity; the dialog exists
        // here because a DialogFragment creates it before inflating its view.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }
}
