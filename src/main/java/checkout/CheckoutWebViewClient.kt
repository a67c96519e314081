/*
 * Drives the checkout WebView through the fragment it is given: it answers HTTP auth challenges,
 * reports load errors and watches navigations for the checkout success path. Main-frame load
 * errors and the success navigation both clear the shopping cart through the fragment's view
 * model. Success also tracks the success page on both trackers, hides the WebView, shows the
 * toolbar with a back action and starts the rating check. The fragment's checkoutStarted flag
 * keeps the success steps to one run per fragment.
 */
package checkout

import android.graphics.Bitmap
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import de.quatadex.app.features.cart.checkout.CartCheckoutFragment
import de.quatadex.app.util.BuildValuesProvider

internal class CheckoutWebViewClient(private val fragment: CartCheckoutFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // A load error of the main frame discards the cart before reporting. If no error is
        // given, a fixed message is reported instead.
        request?.run {
            fragment.logCartError("onReceived WebView Error")
            if (isForMainFrame) {
                fragment.viewModel.shoppingCartRepository.clearCart()
            }
            fragment.logger.reportWebViewError(
                url = url.toString(),
                throwable = RuntimeException(
                    error?.run { "WebResourceError: code: $errorCode, message: $description" }
                        ?: "Webview onReceivedError (no error given)",
                ),
            )
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // Credentials are sent only when isSelected on the app's BuildValuesProvider is false and
        // a handler exists; otherwise the default handling applies.
        val garageMode =
            (fragment.requireContext().applicationContext as BuildValuesProvider).isSelected()
        if (garageMode.not() && handler != null) {
            handler.proceed(fragment.secrets.webUser, fragment.secrets.webPassword)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val fragment = fragment // inside url.run, fragment would be the Uri's fragment
        request?.url?.run {
            path?.run {
                // Matching uses contains on the path, so any path that includes this segment
                // counts, whatever comes before or after it.
                if (this.contains("/shop/checkout/success")) {
                    // The flag is set before the other steps, so later matching navigations skip
                    // them.
                    if (!fragment.checkoutStarted) {
                        fragment.checkoutStarted = true
                        fragment.firebaseTracker.trackScreen(
                            "pageType_checkoutPage_success",
                            fragment.requireActivity()
                        )
                        fragment.adjustTracker.trackPageView("pageType_checkoutPage_success")
                        fragment.binding?.run {
                            // Hiding the WebView leaves only the toolbar, whose action button
                            // navigates up through OnCheckoutBackClick.
                            webView?.visibility = View.GONE
                            toolbarBinding?.rootLayout?.visibility = View.VISIBLE
                            toolbarBinding?.actionButton?.setOnClickListener(OnCheckoutBackClick(fragment)::invoke)
                        }

                        fragment.cartViewModel.checkRatingFlow()

                        fragment.logCartError("Checkout success, before discarding Cart")
                        fragment.viewModel.shoppingCartRepository.clearCart()
                        fragment.logCartError("Checkout success, after discarding Cart")
                    }
                }
            }
        }

        // Returning false lets the WebView load every URL itself, the success page included.
        return false
    }
}
