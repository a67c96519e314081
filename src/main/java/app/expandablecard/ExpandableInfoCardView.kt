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

    private val binding: ProductInfoBindingBase =
        ProductInfoBindingBase.inflate(LayoutInflater.from(context), this, true)

    init {
        // Routes mlContainer transition events through ExpandTransitionListener to whatever
        // expandStateListener holds at that moment.
        binding.mlContainer.setTransitionListener(MotionIndexListener(ExpandTransitionListener(this)))
    }

    fun interface ExpandStateListener {
        fun onExpandStateChanged()
    }

    fun setState(state: ExpandState) {
        when (state) {
            ExpandState.EXPANDED -> {
                binding.mlContainer.u()
            }
            ExpandState.COLLAPSED -> {
                binding.mlContainer.b(DEFAULT_STATE.toFloat())
            }
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
