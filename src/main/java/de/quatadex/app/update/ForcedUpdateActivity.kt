/*
 * Shows a blocking update screen whose message and link come from a Request parcel in the
 * launching intent; tapping the button opens the link and closes the screen. onCreate sets the
 * enter animation, inflates the layout, checks each required child view in turn, builds the
 * binding and only then reads the lazy request. A missing intent extra therefore fails only after
 * the views are bound, while a missing view throws before the request is ever read.
 */
package de.quatadex.app.update

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.google.android.material.button.MaterialButton
import app.binding.layouts.TitleButtonBinding
import de.quatadex.app.R
import app.ui.CategoryPathHelper
import kotlinx.parcelize.Parcelize

class ForcedUpdateActivity : BaseActivity(R.layout.activity_forced_update) {

    /**
     * Resolved on first access, which is the body text assignment in onCreate; checkNotNull throws
     * IllegalStateException with the given message when the intent or its extra is null.
     */
    private val request: Request by lazy {
        val intent = intent
        checkNotNull(intent?.getParcelableExtra<Request>("INTENT_PARAM_REQUEST")) {
            "No Update Request passed!"
        }
    }

    private lateinit var binding: TitleButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the slide-in-from-bottom animation is paired with
        // R.anim.hold for the outgoing screen.
        overridePendingTransition(R.anim.activity_slide_in_from_bottom, R.anim.hold)

        super.onCreate(savedInstanceState)

        val view: View = layoutInflater.inflate(R.layout.activity_forced_update, null, false)

        // Bind the layout; the id of the first missing view is reported below
        var missingId = R.id.appCompatImageView2
        // Each step sets missingId before its lookup, so a failed lookup leaves that view's id for
        // the error; e.g. with no forced_update_button, the message names forced_update_button.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appCompatImageView2) != null) {
            missingId = R.id.forced_update_body
            val forcedUpdateBody = ViewBindings.findChildViewById<TextView>(view, R.id.forced_update_body)
            if (forcedUpdateBody != null) {
                missingId = R.id.forced_update_button
                val forcedUpdateButton =
                    ViewBindings.findChildViewById<MaterialButton>(view, R.id.forced_update_button)
                if (forcedUpdateButton != null) {
                    missingId = R.id.forced_update_title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.forced_update_title) != null) {
                        // The image and title are only checked for presence; the binding keeps
                        // just the root, body and button.
                        binding = TitleButtonBinding(
                            view as ConstraintLayout,
                            forcedUpdateBody,
                            forcedUpdateButton
                        )
                        setContentView(binding.root)

                        binding.forcedUpdateBody.text = request.updateMessage

                        binding.forcedUpdateButton.setOnClickListener {
                            CategoryPathHelper.openUrl(this, request.updateUrl)
                            finish()
                        }
                        // Returning here is the only way past the throw below.
                        return
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name, which makes the error message
        // point at the exact layout id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    @Parcelize
    data class Request(val updateMessage: String, val updateUrl: String) : Parcelable
}
