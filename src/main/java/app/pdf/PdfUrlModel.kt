package app.pdf

/**
 * One PDF document of an info card: [title] is shown, [url] is opened on click.
 */
data class PdfUrlModel(val url: String, val title: String)
