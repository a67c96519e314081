/*
 * Shows dialogs and snackbars and starts external activities (email, dialer, browser) on behalf of
 * fragments. Each helper takes its context or view from the fragment. Every entry point that needs
 * one therefore calls `requireContext` or `requireView`, and these throw `IllegalStateException`
 * if the fragment is not attached or has no view. The intent launchers fall back to
 * `showErrorDialog` when no activity can be started. `openDialogCount` is shared state, and
 * `decrementDialogCount` keeps it from going below zero.
 */
package app.util2

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import de.quatadex.app.R
import kotlinx.coroutines.CoroutineScope

object FragmentUiHelper {
    /**
     * Shared by every caller of this object; `decrementDialogCount` keeps it at zero or above.
     */
    internal var openDialogCount: Int = 0

    @JvmStatic
    fun showDestructiveConfirmDialog(
        fragment: Fragment,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiverButton: Int,
        positiveButtonClickListener: () -> Unit
    ) {
        // Uses the destructive dialog theme, and the negative label is always
        // `delete_account_dialog_cancel`, whatever the title and message are.
        AlertDialog.Builder(
            fragment.requireContext(),
            R.style.DestructiveAlertDialogTheme
        ).apply {
            setTitle(titleRes)
            setMessage(messageRes)
            setPositiveButton(positiverButton) { _, _ -> positiveButtonClickListener.invoke() }
            setNegativeButton(R.string.delete_account_dialog_cancel) { dialog, _ -> dialog.dismiss() }
            show()
        }
    }

    @JvmStatic
    fun showConfirmDialog(
        fragment: Fragment,
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        positiveButtonClickListener: () -> Unit
    ) {
        // A theme id of 0 makes AppCompat resolve the dialog theme from the context.
        AlertDialog.Builder(
            fragment.requireContext(),
            0
        ).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveButtonText) { _, _ -> positiveButtonClickListener.invoke() }
            setNegativeButton(negativeButtonText) { dialog, _ -> dialog.dismiss() }
            show()
        }
    }

    internal fun sendEmail(
        fragment: Fragment,
        email: Array<String>?,
        subject: String = "",
        text: String = ""
    ) {
        // `ACTION_SENDTO` with a bare `mailto:` URI limits the chooser to apps that handle email.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, email)
            // The default empty subject and text are left out of the intent rather than sent as
            // empty extras.
            if (subject.isNotEmpty()) {
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (text.isNotEmpty()) {
                putExtra(Intent.EXTRA_TEXT, text)
            }
        }

        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showErrorDialog(
                fragment,
                R.string.error_generic_dialog_title,
                R.string.email_error_description,
                R.string.dialog_button_ok
            )
        }
    }

    internal fun copyToClipboard(fragment: Fragment, textCopied: String, contentView: View?) {
        val clipboard =
            fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty; only the copied text matters.
        val clip = ClipData.newPlainText("", textCopied)
        clipboard.setPrimaryClip(clip)

        // Confirmation snackbar only up to Android 12L
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            showCopiedSnackbar(fragment, R.string.text_copied, contentView)
        }
    }

    internal fun dialPhone(fragment: Fragment, phoneNumberLink: String) {
        try {
            // `ACTION_DIAL` opens the dialer with the number filled in without placing the call.
            // The number is appended after `tel:` unchanged.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumberLink")
            }
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showErrorDialog(
                fragment,
                R.string.error_generic_dialog_title,
                R.string.phone_error_description,
                R.string.dialog_button_ok
            )
        }
    }

    internal fun decrementDialogCount() {
        // The guard stops repeated calls from driving the count negative.
        if (openDialogCount > 0) openDialogCount--
    }

    /**
     * This is a member extension, so it is only callable inside `FragmentUiHelper` or within
     * `with(FragmentUiHelper)`.
     */
    internal suspend fun LifecycleOwner.repeatOnLifecycle(
        state: Lifecycle.State,
        block: suspend CoroutineScope.() -> Unit
    ) {
        val lifecycle = this.lifecycle
        // Starting at INITIALIZED is rejected with `IllegalArgumentException`.
        require(state !== Lifecycle.State.INITIALIZED) {
            "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
        }
        // A destroyed lifecycle can never reach `state` again, so this returns at once instead of
        // suspending.
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            return
        }
        // Suspends until the lifecycle is destroyed. It runs `block` each time `state` is reached
        // and cancels it each time the lifecycle drops below `state`.
        lifecycle.repeatOnLifecycle(state, block)
    }

    @JvmStatic
    fun showErrorDialog(
        fragment: Fragment,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButtonText: Int
    ) {
        AlertDialog.Builder(
            fragment.requireContext(),
            0
        ).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveButtonText) { dialog, _ -> dialog.dismiss() }
            // `create().show()` behaves the same as the `show()` used by the other dialog builders
            // here.
            create().show()
        }
    }

    internal fun showHtmlConfirmDialog(
        fragment: Fragment,
        title: String?,
        message: String,
        positiveButtonText: String?
    ) {
        // The listener does nothing, so the positive button only closes the dialog through the
        // default button behaviour.
        val positiveButtonClickListener: () -> Unit = {}

        AlertDialog.Builder(
            fragment.requireContext(),
            R.style.InfoConfirmationAlertDialogTheme
        ).apply {
            setTitle(title)

            @Suppress("DEPRECATION")
            val htmlSpannable = Html.fromHtml(message)
            setMessage(htmlSpannable)

            setPositiveButton(positiveButtonText) { _, _ -> positiveButtonClickListener.invoke() }
            show()
        }
    }

    internal fun makeSnackbar(
        view: View,
        message: String,
        duration: Int,
        anchorView: View? = null
    ): Snackbar {
        return Snackbar.make(view, message, duration).apply {
            // The snackbar is anchored only when an anchor is given; otherwise it keeps its
            // default position.
            anchorView?.let { setAnchorView(it) }
            // Messages are allowed up to three lines instead of being cut to the default line
            // limit. The safe call skips this if the text view is missing.
            getView().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 3
            // The snackbar is shown before it is returned, so callers get one that is already
            // visible and can dismiss it.
            show()
        }
    }

    internal fun makeFragmentSnackbar(
        fragment: Fragment,
        message: String,
        duration: Int,
        anchorView: View? = null
    ): Snackbar {
        // `requireView` throws if the fragment's view has not been created or has already been
        // destroyed.
        return makeSnackbar(fragment.requireView(), message, duration, anchorView)
    }

    @JvmStatic
    fun showCopiedSnackbar(
        fragment: Fragment,
        @StringRes messageId: Int,
        anchorView: View? = null
    ): Snackbar {
        // The message resource is resolved through the fragment and shown for `LENGTH_SHORT`.
        return makeFragmentSnackbar(
            fragment,
            fragment.getString(messageId),
            Snackbar.LENGTH_SHORT,
            anchorView
        )
    }

    internal fun openUrl(fragment: Fragment, url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        // Catches any `Exception` from `startActivity`, not only `ActivityNotFoundException`, and
        // shows the generic app error dialog for all of them.
        try {
            fragment.startActivity(intent)
        } catch (ex: Exception) {
            showErrorDialog(
                fragment,
                R.string.error_generic_dialog_title,
                R.string.generic_app_error_description,
                R.string.dialog_button_ok
            )
        }
    }
}
