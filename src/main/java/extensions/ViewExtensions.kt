/*
 * Small view helpers: parsing HTML text in legacy mode and making a view visible.
 */
package extensions

import android.view.View
import androidx.core.text.HtmlCompat

fun fromHtml(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun View.visible() {
    visibility = View.VISIBLE
}
