/*
 * Fades a looping Lottie loading animation in and out over this view. show and hide each start an
 * alpha animation and set the showing and hiding flags. A repeated call in the same direction is
 * ignored, while the opposite call is accepted. setLoading simply picks one of the two. The view
 * starts invisible at alpha 0, and detaching cancels both the Lottie playback and any running
 * fade.
 */
package de.quatadex.app.presentation.ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import databinding.CustomviewAppLoadingBinding
import de.quatadex.app.R

class AppLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both start false, so the first call of either kind proceeds; after that, each call sets its
     * own flag and clears the other.
     */
    private var showing = false
    private var hiding = false

    val binding: CustomviewAppLoadingBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.customview_app_loading, this, false)
        addView(view)
        val animation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.app_loading_animation)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.app_loading_animation)
            )
        binding = CustomviewAppLoadingBinding(animation)
        // The view starts invisible but keeps its layout space, and alpha 0 is the value that show
        // fades up from.
        isInvisible = true
        alpha = 0f
    }

    fun hide() {
        if (hiding) return
        hiding = true
        showing = false
        // Fades out at once over 200 ms; the Lottie playback is stopped only when the fade ends.
        animate().alpha(0f)
            .setStartDelay(HIDE_LOADING_DELAY)
            .setDuration(HIDE_LOADING_DURATION)
            .withEndAction {
                binding.animation.cancelAnimation()
            }
    }

    fun show() {
        if (showing) return
        showing = true
        hiding = false
        isVisible = true
        // With a 200 ms delay and a 200 ms duration, full opacity is reached 400 ms after show is
        // called.
        animate().alpha(1f)
            .setDuration(SHOW_LOADING_DURATION)
            .setStartDelay(SHOW_LOADING_DELAY)
            .withEndAction {
                // Looping is switched to infinite only once the fade-in has ended.
                binding.animation.repeatCount = LottieDrawable.INFINITE
            }
            .start()
        // Playback starts right away, during the start delay, while the view is still fully
        // transparent.
        binding.animation.playAnimation()
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            show()
        } else {
            hide()
        }
    }

    override fun onDetachedFromWindow() {
        binding.animation.cancelAnimation()
        animate().cancel()
        super.onDetachedFromWindow()
    }

    companion object {

        private const val SHOW_LOADING_DELAY = 200L
        private const val SHOW_LOADING_DURATION = 200L

        private const val HIDE_LOADING_DELAY = 0L
        private const val HIDE_LOADING_DURATION = 200L
    }
}
