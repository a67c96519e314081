/*
 * Keeps one MaterialButton, onboardingIntroButton, in a final field that the constructor sets
 * once.
 */
package app.binding.layouts;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding {
    public final MaterialButton onboardingIntroButton;

    public SingleButtonBinding(final ConstraintLayout rootView,
                               final MaterialButton onboardingIntroButton) {
        this.onboardingIntroButton = onboardingIntroButton;
    }
}
