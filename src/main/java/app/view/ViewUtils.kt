/*
 * Holds independent Android helpers for the keyboard, text checks and parsing, date offsets and
 * pixel conversion; they share no state, so they can be called in any order.
 */
package app.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import kotlin.math.roundToInt

fun Activity.hideKeyboard() {
    try {
        val inputMethodManager =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to a new, unattached View when nothing has focus, and swallows any exception,
        // which leaves the keyboard as it was.
        inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    } catch (ignored: Exception) {
    }
}


fun String.isAlphabetic(): Boolean {
    val pattern: Pattern = Pattern.compile("^[a-zA-Z\u00c0-\u00f6\u00f8-\u01ff\u0259 ]*$")
    return pattern.matcher(this).matches()
}

/**
 * Overwrites the given calendar's time with now, so the result is relative to the current moment;
 * for example, years = -18 gives the instant eighteen years ago.
 */
fun addYearsMillis(calendar: Calendar, years: Int): Long {
    calendar.time = Date()
    calendar.add(Calendar.YEAR, years)
    return calendar.time.time
}

fun String.fromHtml2(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * Truncates the result: 3 dp at density 1.5 gives 4.5, which is returned as 4.
 */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

fun getOneDpInPx() : Int {
    return (1 * Resources.getSystem().displayMetrics.density).roundToInt()
}

fun EditText.getTextOrNull(): String? {
    val result = this.text.toString()
    return if (result.isNotEmpty()) result else null
}
