package views

import android.view.View
import app.presentation.extensions.ViewAndHttpUtils

/** The gallery's name for ViewAndHttpUtils.setDebouncedClickListener. */
fun View.setDebouncedClickListener(action: () -> Unit) = ViewAndHttpUtils.setDebouncedClickListener(this, action)
