/*
 * Shows a banner with a register button, a close icon and a message, and slides it open and shut
 * with height animations. visibilityState starts false, and show and hide flip it before their
 * animations start, so observers see the requested state even when an animation does not run. Both
 * calls return early when the view's current visibility already matches the request. The state
 * check also stops a second request in the same direction.
 */
package de.quatadex.app.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import app.view.HeightCollapseAnimation
import app.view.HeightExpandAnimation
import app.binding.holder.TitleIconSubtitleHolder
import de.quatadex.app.R
import org.koin.core.component.KoinComponent

class ForcedLogOutBanner(context: Context, attr: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attr, defStyleAttr), KoinComponent {

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    val binding: TitleIconSubtitleHolder

    val visibilityState = MutableLiveData<Boolean>()

    init {
        // Set first so show and hide compare against false rather than null; being LiveData, it
        // has to be written on the main thread.
        visibilityState.value = false
        val v = LayoutInflater.from(context)
            .inflate(
                R.layout.customview_forced_log_out_banner,
                this,
                false
            )

        addView(v)

        // The three views are checked up front; a missing one throws a NullPointerException naming
        // the resource ID.
        binding =
            TitleIconSubtitleHolder(
                v.findViewById(R.id.force_log_out_btn_register) ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + v.resources.getResourceName(R.id.force_log_out_btn_register)
                ),
                v.findViewById(R.id.force_log_out_ic_close) ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + v.resources.getResourceName(R.id.force_log_out_ic_close)
                ),
                v.findViewById(R.id.force_log_out_txt_content) ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + v.resources.getResourceName(R.id.force_log_out_txt_content)
                ),
            )
    }

    fun setContent(contentMessage: String) {
        binding.forceLogOutTxtContent.text = contentMessage
    }

    fun show() {
        if (isVisible) {
            return
        }
        if (visibilityState.value == false) {
            visibilityState.value = true

            synchronized(this) {
                if (isVisible) return@synchronized

                // Any exception while measuring or animating, such as a parent that is not a View,
                // is caught and dropped, and visibilityState stays true.
                runCatching {
                    // The banner is measured at exactly its parent's width with unspecified
                    // height, so measuredHeight is the height its content needs at that width;
                    // under a 1080 px wide parent, the text wraps as it would at 1080 px.
                    val widthParams = MeasureSpec.makeMeasureSpec(
                        (parent as View).width,
                        MeasureSpec.EXACTLY
                    )
                    val heightParams = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    measure(widthParams, heightParams)
                    // the height of the view after measurement, we'll use
                    // this later to animate the expansion of the view

                    val targetHeight = measuredHeight

                    val expand = HeightExpandAnimation(this, targetHeight)
                    expand.duration = 400L
                    clearAnimation()
                    startAnimation(expand)
                }
            }
        }
    }

    fun hide() {
        if (!isVisible) {
            return
        }
        if (visibilityState.value == true) {
            visibilityState.value = false

            synchronized(this) {
                if (visibility == GONE) return@synchronized

                runCatching {
                    // the height of the view before collapsing, we'll use
                    // this later to animate the collapse of the view

                    val targetHeight = measuredHeight

                    val collapse = HeightCollapseAnimation(this, targetHeight)
                    collapse.duration = 400L
                    clearAnimation()
                    startAnimation(collapse)
                }
            }
        }
    }
}
