package passwordreset

/**
 * What the forgot-password WebView shows: the page URL, a flag handed to the page's client,
 * and whether the saved WebView state is restored instead of loading the URL.
 */
data class WebState(
    val url: String,
    val flag: Boolean = false,
    val restore: Boolean = false
)
