package fragmentutils

import android.view.View
import androidx.fragment.app.Fragment
import app.util2.FragmentUiHelper

/** Opens the URL in the app that handles it; the generic error dialog if none can. */
fun Fragment.openUrl(url: String) = FragmentUiHelper.openUrl(this, url)

/** Copies the text to the clipboard (with a snackbar up to Android 12L). */
fun Fragment.copyToClipboard(text: String, contentView: View?) =
    FragmentUiHelper.copyToClipboard(this, text, contentView)
