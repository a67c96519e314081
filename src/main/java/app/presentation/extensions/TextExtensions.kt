/*
 * Text helpers that pad numbers with a space, parse HTML into spans and turn null into an empty
 * string.
 */
package app.presentation.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun padSingleDigit(value: String): String {
    val intValue = value.toIntOrNull() ?: return ""
    // For example, "7" gives " 7", "12" gives "12", and a non-number gives an empty string.
    return if (intValue < 10) " $intValue" else intValue.toString()
}

fun String.toSpannedHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
        this,
        Html.FROM_HTML_MODE_LEGACY
    ) else Html.fromHtml(this)
}

fun String.toSpannedLegacy(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

fun Any?.nullToEmptyString(): String = this?.toString().orEmpty()
