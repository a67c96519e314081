/*
 * Binds the tracking customisation layout to typed fields: a toolbar, title and body texts, four
 * tracker switches and a save button. inflate builds the tree from
 * R.layout.fragment_tracking_customize and passes it to bind. bind looks the eight views up in a
 * fixed order and throws on the first that is absent, so a layout missing two of them reports only
 * the earlier one. The root is cast to LinearLayout in bind, so a layout with any other root type
 * fails with a ClassCastException.
 */
package de.quatadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.widget.Button;
import android.widget.TextView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import de.quatadex.app.presentation.ui.custom.AppToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.quatadex.app.R;

/**
 * Root view of the tracking customisation screen.
 */
public final class FragmentTrackingCustomizeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is private, so callers reach it only through the ViewBinding
     * interface.
     */
    private final LinearLayout rootView;
    public final AppToolbar toolbar;
    public final TextView trackingTitle;
    public final TextView trackingBody;
    /**
     * One switch per tracker. The binding holds no state of its own, so reading or setting their
     * checked state is left to the screen.
     */
    public final SwitchMaterial trackingGoogleSwitch;
    public final SwitchMaterial trackingAdjustSwitch;
    public final SwitchMaterial trackingExponeaSwitch;
    public final SwitchMaterial trackingFacebookSwitch;
    public final Button trackingSaveButton;


    private FragmentTrackingCustomizeBinding(LinearLayout rootView, AppToolbar toolbar, TextView trackingTitle, TextView trackingBody, SwitchMaterial trackingGoogleSwitch, SwitchMaterial trackingAdjustSwitch, SwitchMaterial trackingExponeaSwitch, SwitchMaterial trackingFacebookSwitch, Button trackingSaveButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.trackingTitle = trackingTitle;
        this.trackingBody = trackingBody;
        this.trackingGoogleSwitch = trackingGoogleSwitch;
        this.trackingAdjustSwitch = trackingAdjustSwitch;
        this.trackingExponeaSwitch = trackingExponeaSwitch;
        this.trackingFacebookSwitch = trackingFacebookSwitch;
        this.trackingSaveButton = trackingSaveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params.
     */
    public static FragmentTrackingCustomizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false lets the parent's layout params apply to the root, while
     * attaching stays under attachToParent's control.
     */
    public static FragmentTrackingCustomizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tracking_customize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views by id; the first one missing is named in the exception. */
    public static FragmentTrackingCustomizeBinding bind(View rootView) {
        // Holds the id being checked, so missing can name the view that was not found.
        int id;
        id = R.id.toolbar;
        // Only descendants of rootView are searched; a root view carrying this id would not match.
        AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = R.id.tracking_title;
        TextView trackingTitle = ViewBindings.findChildViewById(rootView, id);
        if (trackingTitle == null) {
            return missing(rootView, id);
        }
        id = R.id.tracking_body;
        TextView trackingBody = ViewBindings.findChildViewById(rootView, id);
        if (trackingBody == null) {
            return missing(rootView, id);
        }
        id = R.id.tracking_google_switch;
        SwitchMaterial trackingGoogleSwitch = ViewBindings.findChildViewById(rootView, id);
        if (trackingGoogleSwitch == null) {
            return missing(rootView, id);
        }
        id = R.id.tracking_adjust_switch;
        SwitchMaterial trackingAdjustSwitch = ViewBindings.findChildViewById(rootView, id);
        if (trackingAdjustSwitch == null) {
            return missing(rootView, id);
        }
        id = R.id.tracking_exponea_switch;
        SwitchMaterial trackingExponeaSwitch = ViewBindings.findChildViewById(rootView, id);
        if (trackingExponeaSwitch == null) {
            return missing(rootView, id);
        }
        id = R.id.tracking_facebook_switch;
        SwitchMaterial trackingFacebookSwitch = ViewBindings.findChildViewById(rootView, id);
        if (trackingFacebookSwitch == null) {
            return missing(rootView, id);
        }
        id = R.id.tracking_save_button;
        Button trackingSaveButton = ViewBindings.findChildViewById(rootView, id);
        if (trackingSaveButton == null) {
            return missing(rootView, id);
        }
        // Reached only when all eight lookups succeed.
        return new FragmentTrackingCustomizeBinding((LinearLayout) rootView, toolbar, trackingTitle, trackingBody, trackingGoogleSwitch, trackingAdjustSwitch, trackingExponeaSwitch, trackingFacebookSwitch, trackingSaveButton);
    }

    /**
     * Never returns normally: it throws a NullPointerException naming the id by its full resource
     * name. The binding return type exists only so bind can return its call.
     */
    private static FragmentTrackingCustomizeBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
