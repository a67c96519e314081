/*
 * Bundles a constraint-layout root with a progress bar, a spinner and an image button named
 * closeButton as final public fields. The constructor assigns each field once, storing each
 * argument exactly as given, null included. Callers then read the fields directly.
 */
package app.databinding2;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressSpinnerBinding {

    public final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final AppCompatSpinner spinner;

    public final AppCompatImageButton closeButton;

    public ProgressSpinnerBinding(
        ConstraintLayout rootView,
        ProgressBar progressBar,
        AppCompatSpinner spinner,
        AppCompatImageButton closeButton
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.closeButton = closeButton;
    }
}
