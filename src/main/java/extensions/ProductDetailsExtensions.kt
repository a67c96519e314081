package extensions

import android.view.View
import app.presentation.extensions.ViewAndHttpUtils

/** The percentage text without decimals that are zero (textformat.formatPercentage). */
fun String.formatPercentage(): String = textformat.formatPercentage(this)

fun View.setOnClick(action: () -> Unit) = setOnClickListener { action() }

fun View.setVisibleOrGone(visible: Boolean) = ViewAndHttpUtils.setVisibleOrGone(this, visible)

/** The text form, or "" for null. */
fun Any?.toStringOrEmpty(): String = this?.toString().orEmpty()
