/*
 * Shows one web page, with its title in the toolbar, inside a WebView, taking the title and URL
 * from the navigation arguments. onViewCreated reads the arguments, sets the fragment's toolbar as
 * the action bar with an up arrow, and turns on JavaScript. It then either restores saved WebView
 * state or wipes the cache, history and cookies before loading the URL. onSaveInstanceState writes
 * the WebView state into the bundle that onViewCreated later restores from. The up arrow goes to
 * the activity's back handling, while isReady lets the host step back through page history first.
 */
package de.quatadex.app.features.account.services

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.binding.ServiceWebViewBinding
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseBindingFragment
import de.quatadex.corex.presentation.BaseViewModel
import events.ParametersHolderFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.common.ui.ReadyState
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import app.services.webview.ServiceWebViewClient
import app.services.webview.ServiceWebviewFragmentArgs

class ServiceWebviewFragment :
    BaseBindingFragment<ServiceWebViewBinding, BaseViewAction<BaseView>>(R.layout.fragment_service_webview),
    ReadyState {

    /**
     * Both fields are assigned only when an arguments bundle exists, and they are read later in
     * onViewCreated, so the fragment must be opened with arguments or those reads throw.
     */
    lateinit var serviceTitle: String
    lateinit var serviceURL: String

    override val viewModel: BaseViewModel<BaseViewAction<BaseView>> by viewModel { ParametersHolderFactory.create() }

    /**
     * The home (up) item is consumed here by forwarding to the activity's back press; every other
     * item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The WebView's own state goes into the same bundle, so a re-created view restores its pages
     * instead of starting fresh.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding.serviceWebView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.arguments?.let {
            val safeArgs = ServiceWebviewFragmentArgs.fromBundle(it)
            serviceTitle = safeArgs.serviceTitle
            serviceURL = safeArgs.serviceURL
        }
        // Toolbar setup runs only when the host is an AppCompatActivity; the activity title is
        // blanked so the service title appears only in titleText.
        requireActivity().let {
            if (it is AppCompatActivity) {
                it.setSupportActionBar(binding.toolbar)
                it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                it.supportActionBar?.show()
                it.title = ""

                binding.titleText.text = serviceTitle
            }
        }
        // Without this the fragment does not receive onOptionsItemSelected for the up arrow.
        setHasOptionsMenu(true)
        WebView.setWebContentsDebuggingEnabled(false)
        binding.serviceWebView.settings.javaScriptEnabled = true
        binding.serviceWebView.webViewClient = ServiceWebViewClient()

        // A saved state means re-creation, so the page is restored rather than reloaded and the
        // clearing below is skipped.
        if (savedInstanceState != null) {
            binding.serviceWebView.restoreState(savedInstanceState)
        } else {
            serviceURL.let {
                // On a first load the cache, history and all cookies are wiped and flushed, so the
                // page starts without data from earlier sessions; the null callback means no
                // result is reported.
                binding.serviceWebView.clearCache(true)
                binding.serviceWebView.clearHistory()
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                binding.serviceWebView.loadUrl(it)
            }
        }
    }

    // Goes back inside the web view if it has history; returns whether it did.
    override fun isReady(): Boolean = if (binding.serviceWebView.canGoBack()) {
        binding.serviceWebView.goBack()
        true
    } else {
        false
    }
}
