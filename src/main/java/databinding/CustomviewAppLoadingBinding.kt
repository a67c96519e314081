package databinding

import com.airbnb.lottie.LottieAnimationView

/**
 * View of customview_app_loading that AppLoadingView works with: the loading animation.
 */
class CustomviewAppLoadingBinding(val animation: LottieAnimationView)
