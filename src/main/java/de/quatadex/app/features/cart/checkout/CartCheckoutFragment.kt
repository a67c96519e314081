/*
 * Hosts the cart checkout page in a WebView. On a fresh start it waits for the Firebase
 * installation id, then wipes cache, history and cookies, and loads the parcel's checkout URL with
 * headers built from the view model's cartMessages value. The page reports a finished order back
 * through the JavaScript bridge registered as "Android", which parses the order JSON and sends the
 * totals to several trackers. Back presses walk the WebView history first. On recreation the saved
 * WebView state is restored instead of reloading the page.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.quatadex.app.features.cart.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import app.databinding.WebViewBinding
import app.errorreporting.ErrorReporter
import org.koin.android.ext.android.getKoinScope
import checkout.CartCheckoutFragmentArgs
import checkout.CheckoutWebViewClient
import checkout.FragmentProvider
import checkout.CheckoutViewModelLazy
import de.quatadex.app.R
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.presentation.base.BaseFragment
import de.quatadex.app.secrets.Secrets
import de.quatadex.app.util.BackPressHandler
import de.quatadex.app.util.BuildValuesProvider
import com.google.firebase.installations.FirebaseInstallations
import org.json.JSONObject
import ql.f0_2
import review2.ReviewViewModel
import tracking.ProductDetailTracker
import java.util.HashMap
import java.util.Locale

class CartCheckoutFragment :
    BaseFragment(R.layout.fragment_cart_checkout),
    BackPressHandler {

    /**
     * Supplies this fragment as the owner argument of the lazy view model lookup below.
     */
    private val ownerProducer: () -> androidx.fragment.app.Fragment = { this }
    private val scope = getKoinScope()
    /**
     * Built on first access, which the Firebase callback in onViewCreated and logCartError both
     * trigger; the lookup gets the owner and the scope captured at construction.
     */
    val viewModel: CheckoutViewModel by lazy {
        f0_2.m(this.ownerProducer(), CheckoutViewModel::class, null, null, scope)
    }

    val cartViewModel: ReviewViewModel by lazy {
        val fragmentProvider = FragmentProvider(this)
        // The lookup result is cast, so any other type fails with ClassCastException on first
        // access.
        CheckoutViewModelLazy(fragmentProvider, getKoinScope()).invoke() as ReviewViewModel
    }

    /**
     * Read from the fragment arguments on first use; missing arguments throw, so the fragment must
     * be started with a CartCheckoutParcel.
     */
    val cartParcel: CartCheckoutParcel by lazy {
        arguments?.let { CartCheckoutFragmentArgs.fromBundle(it).cartCheckoutParcel }
            ?: throw IllegalStateException("No CartCheckoutParcel passed to CartCheckoutFragment!")
    }

    val logger: ErrorReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(ErrorReporter::class, null, null)
    }

    val secrets: Secrets by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(Secrets::class, null, null)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in loadCheckoutPage and
     * isReady assume they run inside that window.
     */
    var binding: WebViewBinding? = null

    var checkoutStarted = false
    /**
     * Assigned in the Firebase callback; createHeaders reads it, so it must run only after that
     * callback, and a restored instance never assigns it.
     */
    lateinit var firebaseId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the WebView's back/forward state goes into the same bundle that
        // onViewCreated later restores.
        binding?.webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WebView.setWebContentsDebuggingEnabled(false)
        // JavaScript must be on for the page to call the bridge registered on the next line.
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.addJavascriptInterface(AnalyticsBridge(), "Android")
        binding?.webView?.webViewClient = CheckoutWebViewClient(this)

        val userAgentSuffix = StringBuilder().apply {
                append("android")
                append("-")
                append(Locale.getDefault().language)
                append("-")
                // The application object must implement BuildValuesProvider or this cast throws;
                // for example, language "de" and id 3 give the suffix "android-de-3".
                append((requireContext().applicationContext as BuildValuesProvider).getSelectedId())
            }.toString()

        // The suffix is appended after a space to the WebView's default agent rather than
        // replacing it.
        binding?.webView?.settings?.userAgentString =
            "${binding?.webView?.settings?.userAgentString} $userAgentSuffix"

        // A restored state returns early, so neither the cookie wipe nor the fresh load runs and
        // the page resumes where it was.
        savedInstanceState?.let {
            binding?.webView?.restoreState(it)
            return
        }

        // The id arrives asynchronously, so the page loads only once the installation id is known.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            firebaseId = task.result
            // The callback can arrive after onDestroyView; returning on a null binding keeps the
            // binding!! in loadCheckoutPage from throwing.
            if (binding == null) return@addOnCompleteListener
            loadCheckoutPage(cartParcel.checkoutUrl, createHeaders(viewModel.cartMessages.d().orEmpty()))
        }
    }

    /**
     * With an empty token only mobileid is sent; with token "abc" the map also holds x-cart-id
     * from the parcel and x-auth-token "abc".
     */
    fun createHeaders(authToken: String) = hashMapOf<String, String>().apply {
        if (authToken.isNotEmpty()) {
            put("x-cart-id", cartParcel.cartId)
            put("x-auth-token", authToken)
        }

        put("mobileid", firebaseId)
    }

    fun loadCheckoutPage(url: String, headers: HashMap<String, String>) {
        // Cache, history and cookies are cleared before each load so no earlier session carries
        // over, and isReady cannot step back past this page.
        binding!!.webView.clearCache(true)
        binding!!.webView.clearHistory()
        CookieManager.getInstance().apply {
            // Removal is asynchronous with a null callback; flush then persists the cookie store.
            removeAllCookies(null)
            flush()
        }
        binding!!.webView.loadUrl(url, headers)
    }

    // Navigates back inside the web view while it has history
    override fun isReady(): Boolean {
        // Each back press consumes one history entry, and only when none remain does it return
        // false, leaving the press to the caller; binding!! means it must not be called without a
        // view.
        return if (binding!!.webView.canGoBack()) {
            binding!!.webView.goBack()
            true
        } else {
            false
        }
    }

    fun logCartError(message: String) {
        // A null state returns without logging, as does Idle; each other state adds its own
        // context, so message "x" in NotExistent reports "x, No Cart existent".
        when (val cartState = viewModel.cartState.d() ?: return) {
            ShoppingCartState.Idle -> return
            ShoppingCartState.NotExistent ->
                logger.reportException(RuntimeException("$message, No Cart existent"))
            is ShoppingCartState.InitialError ->
                logger.reportException(cartState.throwable, message = "$message, Cart Initial Error")
            is ShoppingCartState.HasCart ->
                logger.reportException(RuntimeException(message), message, mapOf("cart_id" to cartState.cart.id))
            is ShoppingCartState.CartError ->
                logger.reportException(
                    cartState.throwable, "$message, But Cart Error",
                    mapOf("last_cart_id" to cartState.lastCart.id)
                )
        }
    }

    /**
     * Exposed to the page as the JavaScript object "Android"; its methods are called on a WebView
     * background thread, not the main thread.
     */
    @Suppress("unused")
    inner class AnalyticsBridge {

        @JavascriptInterface
        fun onDataV3(data: String?) {
            // Declared outside runCatching so an id parsed before a later field fails still
            // reaches the fallback report.
            var orderId = ""
            val isExceptionThrown = runCatching {
                // A null payload becomes an empty string, which JSONObject rejects, so the call
                // goes to the zero-value fallback with an empty order id.
                val checkoutData = JSONObject(data ?: "")
                orderId = checkoutData.getString("id")

                val revenue = checkoutData.getDouble("revenue")
                val tax = checkoutData.getDouble("tax")
                val shipping = checkoutData.getDouble("shipping")
                // With revenue 119.0, shipping 5.0 and tax 19.0 this gives 95.0, which later
                // appears in the cg field as "APP:95.0".
                val cartValueWithoutTaxAndShipping = revenue - shipping - tax
                trackOrderSuccess(revenue, cartValueWithoutTaxAndShipping, orderId)
            }.isFailure
            if (isExceptionThrown) {
                // A missing or non-numeric field still records a success, just with zero amounts.
                trackOrderSuccess(0.0, 0.0, orderId)
            }
        }

        private fun trackOrderSuccess(revenue: Double, cartValueWithoutTaxAndShipping: Double, orderId: String) {
            // The same order goes to four trackers; the currency is always EUR, and the net value
            // is used only in the cg field.
            firebaseTracker.setTracker(
                TrackingEvent.create(
                    AnalyticsEvent.CHECKOUT_SUCCESS, mapOf(
                        "value" to revenue,
                        "currency" to "EUR",
                        "orderValue" to revenue,
                        "orderValueV2" to revenue,
                        "orderId" to orderId
                    )
                )
            )
            ProductDetailTracker.track(
                AnalyticsEvent.CHECKOUT_SUCCESS, mapOf(
                    "cartValue" to revenue,
                    "currency" to "EUR"
                ),
                revenue.toString(),
                mapOf(
                    "cartValue" to revenue,
                    "orderId" to orderId,
                    "cg" to "APP:${cartValueWithoutTaxAndShipping}"
                ),
                adjustTracker
            )
            googleTracker.setTracker(
                TrackingEvent.create(
                    AnalyticsEvent.CHECKOUT_SUCCESS, mapOf(
                        "fb_currency" to "EUR",
                        "valueToSum" to revenue
                    )
                )
            )
            // Unlike the other trackers, this one gets a CHECKOUT step event with a fixed step 5
            // and German locale fields; only total_price varies.
            exponeaTracker.setTracker(
                TrackingEvent.create(
                    AnalyticsEvent.CHECKOUT, mapOf(
                        "step_number" to "5",
                        "step_title" to "Step 5: Order Success",
                        "local_currency" to "EUR",
                        "shipping_type" to "0",
                        "shipping_country" to "GER",
                        "total_price" to revenue,
                        "language" to "de",
                        "domain" to "app_android-quatadex-de"
                    )
                )
            )
        }
    }
}
