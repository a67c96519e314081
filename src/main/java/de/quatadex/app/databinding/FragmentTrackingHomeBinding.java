/*
 * Binds the tracking consent layout to typed fields: a toolbar, the body text, an accept button
 * and a button to manage the settings. inflate builds the tree from
 * R.layout.fragment_tracking_home, and bind looks up the four views in order, throwing on the
 * first absent one. The root must be a LinearLayout for bind's cast.
 */
package de.quatadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.widget.Button;
import android.widget.TextView;
import de.quatadex.app.presentation.ui.custom.AppToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.quatadex.app.R;

/**
 * Root view of the tracking consent screen.
 */
public final class FragmentTrackingHomeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppToolbar toolbar;
    public final TextView trackingBody;
    public final Button trackingAcceptButton;
    public final Button trackingManageSettingsButton;


    private FragmentTrackingHomeBinding(LinearLayout rootView, AppToolbar toolbar, TextView trackingBody, Button trackingAcceptButton, Button trackingManageSettingsButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.trackingBody = trackingBody;
        this.trackingAcceptButton = trackingAcceptButton;
        this.trackingManageSettingsButton = trackingManageSettingsButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is neither given parent layout params nor attached.
     */
    public static FragmentTrackingHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; addView attaches the root when
     * attachToParent is true.
     */
    public static FragmentTrackingHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tracking_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views by id; the first one missing is named in the exception. */
    public static FragmentTrackingHomeBinding bind(View rootView) {
        // Tracks the id under test so that missing reports the right view.
        int id;
        id = R.id.toolbar;
        // The search runs over the root's children, so the root's own id does not count.
        AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = R.id.tracking_body;
        TextView trackingBody = ViewBindings.findChildViewById(rootView, id);
        if (trackingBody == null) {
            return missing(rootView, id);
        }
        id = R.id.tracking_accept_button;
        Button trackingAcceptButton = ViewBindings.findChildViewById(rootView, id);
        if (trackingAcceptButton == null) {
            return missing(rootView, id);
        }
        id = R.id.tracking_manage_settings_button;
        Button trackingManageSettingsButton = ViewBindings.findChildViewById(rootView, id);
        if (trackingManageSettingsButton == null) {
            return missing(rootView, id);
        }
        // Reached only after all four views were found.
        return new FragmentTrackingHomeBinding((LinearLayout) rootView, toolbar, trackingBody, trackingAcceptButton, trackingManageSettingsButton);
    }

    /**
     * Always throws with the id's full resource name. The return type lets bind write return
     * missing(...).
     */
    private static FragmentTrackingHomeBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
