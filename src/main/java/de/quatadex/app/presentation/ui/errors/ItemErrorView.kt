/*
 * Inflates a list-item error layout and checks that its image, text, progress bar, progress
 * container and reload button children all exist. It then exposes the progress container and the
 * reload button through its binding. setState only toggles the progress container, showing it for
 * LOADING and hiding it for LOADED, and leaves the rest of the layout as inflated.
 */
package de.quatadex.app.presentation.ui.errors

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import databinding.CustomviewAdapterItemErrorBinding
import de.quatadex.app.R
import org.koin.core.component.KoinComponent

class ItemErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    val binding: CustomviewAdapterItemErrorBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.customview_adapter_item_error, this, false)
        // The layout is added as one child of this view, so every lookup below searches inside
        // that child.
        addView(view)
        // Every required child must exist; the first missing one is reported
        var missingId = R.id.item_error_image_view
        var found: CustomviewAdapterItemErrorBinding? = null
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.item_error_image_view) != null) {
            missingId = R.id.item_error_textview
            if (ViewBindings.findChildViewById<TextView>(view, R.id.item_error_textview) != null) {
                missingId = R.id.item_progress_bar
                if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.item_progress_bar) != null) {
                    missingId = R.id.item_progress_bar_container
                    val container =
                        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.item_progress_bar_container)
                    if (container != null) {
                        missingId = R.id.item_reload_button
                        val reloadButton = ViewBindings.findChildViewById<TextView>(view, R.id.item_reload_button)
                        if (reloadButton != null) {
                            // Only two of the five checked views are kept; the other three must
                            // exist but cannot be reached through the binding.
                            found = CustomviewAdapterItemErrorBinding(container, reloadButton)
                        }
                    }
                }
            }
        }
        // If the progress bar is missing, for example, missingId was last set to
        // item_progress_bar, so that name is reported and the container and button are never
        // looked up.
        binding = found ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    fun setState(state: ItemState) {
        when (state) {
            // Setting isVisible to false makes the container GONE, so when LOADED it also stops
            // taking layout space.
            ItemState.LOADING -> binding.itemProgressBarContainer.isVisible = true
            ItemState.LOADED -> binding.itemProgressBarContainer.isVisible = false
        }
    }

    /**
     * With only two states, the when in setState is exhaustive and needs no else branch.
     */
    enum class ItemState {
        LOADING,
        LOADED
    }
}
