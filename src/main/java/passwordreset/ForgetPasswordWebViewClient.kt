package passwordreset

import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Keeps the reset pages inside the app's WebView (a WebView without a client hands links to the
 * browser). It is built anew for each page state with the showing fragment and the state's flag.
 */
@Suppress("unused")
class ForgetPasswordWebViewClient(private val fragment: Fragment, private val flag: Boolean) : WebViewClient()
