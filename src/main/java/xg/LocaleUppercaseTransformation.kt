/*
 * Shows text in upper case, using the context's first configured locale or the default locale if
 * that is null. Spans are copied over when the source is Spanned, and focus changes have no
 * effect.
 */
package xg

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.View
import java.util.Locale

class LocaleUppercaseTransformation(context: Context) : TransformationMethod {
    /**
     * The locale is read once at construction, so a later configuration change is not picked up by
     * this instance.
     */
    private val locale = context.resources.configuration.locales[0]

    override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
        if (source == null) {
            return null
        }

        val uppercased = source.toString().uppercase(locale ?: Locale.getDefault())

        if (source is Spanned) {
            val spannable = SpannableString(uppercased)
            // Spans are copied to the same offsets in the uppercased string. A null source returns
            // null earlier, before this point.
            TextUtils.copySpansFrom(source, 0, source.length, null, spannable, 0)
            return spannable
        }

        return uppercased
    }

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // empty
    }
}
