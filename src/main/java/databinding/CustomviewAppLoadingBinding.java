package databinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View reference of the loading view (customview_app_loading): its animation.
 */
public final class CustomviewAppLoadingBinding {
    public final LottieAnimationView animation;

    public CustomviewAppLoadingBinding(LottieAnimationView animation) {
        this.animation = animation;
    }
}
