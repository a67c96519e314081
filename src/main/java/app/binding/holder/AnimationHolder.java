/*
 * Holds a single Lottie animation view in a final field, set once in the constructor.
 */
package app.binding.holder;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationHolder {
    public final LottieAnimationView animation;

    public AnimationHolder(LottieAnimationView lottieAnimationView) {
        this.animation = lottieAnimationView;
    }
}
