/*
 * Shows an error message for a failure inside a layout whose button, image, text and title
 * children must all exist, and reports the error page to two analytics trackers. Callers hand a
 * Throwable to showThrowable, which stores it through the throwable setter; that setter picks the
 * message text, and then the view is made visible. Logging the screen is separate: the caller must
 * invoke trackErrorPage itself. The button's click listener is cleared when the view leaves the
 * window.
 */
package de.quatadex.app.presentation.ui.errors

import app.analytics.AdjustTracker
import app.analytics.FirebaseTracker
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import databinding.CustomviewAppErrorBinding
import de.quatadex.app.R
import de.quatadex.app.domain.models.AppError
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Both trackers are resolved lazily from Koin on first use, so only trackErrorPage needs them
     * registered in the container.
     */
    private val trackerFireBase: FirebaseTracker by inject()
    private val trackerAdjust: AdjustTracker by inject()

    val binding: CustomviewAppErrorBinding

    var throwable: Throwable? = null
        set(value) {
            field = value
            // The stack trace is printed each time a non-null value is assigned.
            value?.printStackTrace()
            // A NetworkConnection error gets its own text; any other throwable, and also null,
            // falls back to the generic message.
            binding.text.text = value?.let {
                if (it is AppError.NetworkConnection) {
                    context.getString(R.string.error_network_connection)
                } else {
                    StringBuilder()
                        .append(context.getString(R.string.error_generic_message))
                        .toString()
                }
            } ?: run {
                context.getString(R.string.error_generic_message)
            }
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.customview_app_error, this, false)
        addView(view)
        // Every required child must exist; the first missing one is reported
        var missingId = R.id.app_error_button
        var found: CustomviewAppErrorBinding? = null
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.app_error_button)
        if (button != null) {
            missingId = R.id.app_error_image
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.app_error_image) != null) {
                missingId = R.id.app_error_text
                val text = ViewBindings.findChildViewById<TextView>(view, R.id.app_error_text)
                if (text != null) {
                    missingId = R.id.app_error_title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.app_error_title) != null) {
                        // The binding keeps only the button and the message text, though the image
                        // and title must also exist for it to be built.
                        found = CustomviewAppErrorBinding(button, text)
                    }
                }
            }
        }
        // When a check fails, missingId holds the first absent child, so a missing image reports
        // app_error_image and the text and title are never looked up.
        binding = found ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDetachedFromWindow() {
        // Removes whatever click listener callers set on the button, so it no longer fires or
        // stays referenced after detach.
        binding.button.setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    fun showThrowable(throwable: Throwable) {
        this.throwable = throwable
        isVisible = true
    }

    /**
     * The activity is passed unchanged to the Firebase tracker.
     */
    fun trackErrorPage(activity: Activity) {
        trackerFireBase.trackScreen("pageType_errorPage", activity)
        trackerAdjust.trackPageView("ERROR_PAGE")
    }
}
