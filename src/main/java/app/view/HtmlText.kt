package app.view

import android.text.Spanned

/** The HTML text as styled text ([fromHtml2]), read as a property. */
val String.fromHtml2: Spanned get() = fromHtml2()
