package app.view

import android.content.Context
import android.text.Spanned

/** The product details screen's ViewUtils: html text, dp in pixels. */
object ViewUtils {
    fun fromHtml(html: String): Spanned = html.fromHtml2()
    fun fromHtml2(html: String): Spanned = html.fromHtml2()
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)
    fun getOneDpInPx(): Int = app.view.getOneDpInPx()
}
