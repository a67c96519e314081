package snackbar

import android.view.View
import app.util2.FragmentUiHelper
import com.google.android.material.snackbar.Snackbar

/** Shows a snackbar on [view], above [anchorView] when one is given. */
fun makeSnackbar(view: View, message: String, duration: Int, anchorView: View? = null): Snackbar =
    FragmentUiHelper.makeSnackbar(view, message, duration, anchorView)
