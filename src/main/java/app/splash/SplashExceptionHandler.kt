/*
 * Coroutine exception handler for the splash flow, registered under the CoroutineExceptionHandler
 * key. An uncaught exception sets the view model's state to Failed with that exception, and its
 * stack trace is then printed.
 */
package app.splash

import de.quatadex.app.presentation.ui.splash.SplashScreenViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class SplashExceptionHandler(
    private val viewModel: SplashScreenViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.state.value = SplashScreenViewModel.SplashState.Failed(exception)
        exception.printStackTrace()
    }

}
