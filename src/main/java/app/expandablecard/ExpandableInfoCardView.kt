package app.expandablecard

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding4.ProductInfoBindingBase
import app.presentation.extensions.MotionIndexListener

/**
 * A card that consists of two components: header and content.
 * Content slides in/out with animations.
 */
class ExpandableInfoCardView(context: Context) : FrameLayout(context, null, 0) {
    /**
     * Read at each transition callback, so it may be assigned or replaced after construction; null
     * means nobody is notified.
     */
    var expandStateListener: ExpandStateListener? = null

    enum class ExpandState {
        EXPANDED,
        COLLAPSED
    }

    val binding: ProductInfoBindingBase =
        ProductInfoBindingBase.inflate(LayoutInflater.from(context), this, true)

    init {
        // Routes the motion layout's transition events through ExpandTransitionListener to whatever
        // expandStateListener holds at that moment.
        binding.root.setTransitionListener(MotionIndexListener(ExpandTransitionListener(this)))
    }

    fun interface ExpandStateListener {
        fun onExpandStateChanged()
    }

    fun setState(state: ExpandState) {
        when (state) {
            ExpandState.EXPANDED -> {
                binding.root.transitionToEnd()
            }
            ExpandState.COLLAPSED -> {
                binding.root.transitionToStart()
            }
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
