/*
 * Holds the web state shown by the password reset screen, starting from the forgot-password URL
 * string resource. The fragment collects it through the read-only view and calls loadPage on each
 * view creation to set the restore flag.
 */
package de.quatadex.app.features.account.forgotpassword

import android.os.Bundle
import de.quatadex.corex.presentation.BaseViewModel
import usecases.TrackPasswordResetUseCase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import de.quatadex.app.R
import resources.ResourceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import passwordreset.WebState

internal class ForgotPasswordViewModel(
    resourceProvider: ResourceProvider,
    private val trackPasswordResetUseCase: TrackPasswordResetUseCase
) : BaseViewModel<BaseViewAction<BaseView>>() {

    private val urlState: MutableStateFlow<WebState> = MutableStateFlow(
        WebState(resourceProvider.getString(R.string.forgot_password_url))
    )

    val urlFlow = urlState as StateFlow<WebState>

    // A saved WebView state means the page is restored instead of loaded again
    fun loadPage(savedInstanceState: Bundle?) {
        // copy keeps the URL and flag, and setting an equal value emits nothing new to collectors.
        urlState.value = urlState.value.copy(restore = savedInstanceState != null)
    }
}
