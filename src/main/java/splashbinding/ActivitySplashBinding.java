/*
 * Holds the splash layout's root ConstraintLayout and its progress bar, each found once by id.
 * inflate builds the layout and hands its root to bind, which looks up the bar and throws a
 * NullPointerException naming the id when it is missing.
 */
package splashbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.quatadex.app.R;

/**
 * Views of the splash screen: its progress bar.
 */
public final class ActivitySplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar splashProgressbar;

    private ActivitySplashBinding(ConstraintLayout rootView, ProgressBar splashProgressbar) {
        this.rootView = rootView;
        this.splashProgressbar = splashProgressbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false and added afterwards, so bind
        // gets the layout's own root and not the parent; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views by id; the first one missing is named in the exception. */
    public static ActivitySplashBinding bind(View rootView) {
        int id;
        id = R.id.splash_progressbar;
        ProgressBar splashProgressbar = ViewBindings.findChildViewById(rootView, id);
        if (splashProgressbar == null) {
            return missing(rootView, id);
        }
        // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new ActivitySplashBinding((ConstraintLayout) rootView, splashProgressbar);
    }

    private static ActivitySplashBinding missing(View rootView, int id) {
        // getResourceName returns the full package:type/entry form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
