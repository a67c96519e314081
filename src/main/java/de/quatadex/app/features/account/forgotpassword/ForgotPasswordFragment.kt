/*
 * Shows the password reset page in a WebView and reports a screen name for it on each resume. The
 * fragment hands its navigation arguments to the view model and collects that model's web state
 * while the view is at least started. Each distinct state installs a fresh web client and then
 * either restores the saved WebView state or loads the state's URL.
 */
package de.quatadex.app.features.account.forgotpassword

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseBindingFragment
import app.binding.ForgetPasswordBase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import passwordreset.ForgetPasswordWebViewClient
import passwordreset.ForgotPasswordFragmentArgs

internal class ForgotPasswordFragment :
    BaseBindingFragment<ForgetPasswordBase, BaseViewAction<BaseView>>(R.layout.fragment_forget_password) {
    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Read on first use, and requireArguments throws if the fragment was created without an
     * argument bundle.
     */
    private val navArgs by lazy {
        ForgotPasswordFragmentArgs.fromBundle(requireArguments()).args
    }

    override val viewModel by viewModel<ForgotPasswordViewModel>(
        parameters = {
            parametersOf(navArgs)
        }
    )

    override fun onResume() {
        super.onResume()
        val isForgotPasswordPageOpen = navArgs.pageType ?: ""
        // Maps the entry point to a screen name. For example, "pageType_wishlist_loginPage" gives
        // "pageType_wishlist_forgotPasswordPage", and a null or unknown page type falls back to
        // "pageType_forgotPassword".
        val forgotPasswordPageTracker = when(isForgotPasswordPageOpen){
            "pageType_cart_loginPage" -> "pageType_cart_forgotPasswordPage"
            "pageType_wishlist_loginPage" -> "pageType_wishlist_forgotPasswordPage"
            "pageType_homepage_loginPage" -> "pageType_homepage_forgotPasswordPage"
            else -> {
                "pageType_forgotPassword"
            }
        }
        firebaseTracker.trackScreen(forgotPasswordPageTracker, requireActivity())
        analyticsTracker.trackPage(forgotPasswordPageTracker)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records whether this view was recreated with a saved state, which decides below between
        // restoring and loading.
        viewModel.launch { viewModel.loadPage(savedInstanceState) }
        binding.toolbar.setBackVisibility(true)
        binding.toolbar.backListener = this

        viewLifecycleOwner.lifecycleScope.launch {
            // StateFlow hands the latest state to each new collection, so a state already applied
            // to this view is skipped on each return to STARTED.
            var appliedWebState: Any? = null
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.urlFlow.collect { webState ->
                    if (webState == appliedWebState) return@collect
                    appliedWebState = webState
                    WebView.setWebContentsDebuggingEnabled(false)
                    binding.webView.settings.javaScriptEnabled = true
                    // A new client is set for each applied state and carries that state's flag.
                    binding.webView.webViewClient = ForgetPasswordWebViewClient(
                        this@ForgotPasswordFragment,
                        webState.flag
                    )
                    // Restoring uses the bundle passed to onViewCreated, and if that bundle is
                    // null nothing is loaded for this state.
                    if (webState.restore) {
                        savedInstanceState?.let { binding.webView.restoreState(it) }
                    } else {
                        binding.webView.loadUrl(webState.url)
                    }
                }
            }
        }
    }
}
