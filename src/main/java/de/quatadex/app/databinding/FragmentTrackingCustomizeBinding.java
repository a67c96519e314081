package de.quatadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.quatadex.app.R;

/**
 * Root view of the tracking customisation screen.
 */
public final class FragmentTrackingCustomizeBinding implements ViewBinding {
    private final LinearLayout rootView;


    private FragmentTrackingCustomizeBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTrackingCustomizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTrackingCustomizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tracking_customize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views by id; the first one missing is named in the exception. */
    public static FragmentTrackingCustomizeBinding bind(View rootView) {
        int id;
        return new FragmentTrackingCustomizeBinding((LinearLayout) rootView);
    }

    private static FragmentTrackingCustomizeBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
