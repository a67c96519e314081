/*
 * A coroutine exception handler tied to a ServiceViewModel. An uncaught exception from any
 * coroutine whose context contains this handler is not rethrown. It becomes a ShowAppVersionData
 * action, and the message is fixed prefix text followed by the exception's toString.
 */
package app.services.webview

import app.services.webview.ServiceViewAction.ShowAppVersionData
import de.quatadex.app.features.account.services.ServiceViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ServiceExceptionHandler(private val viewModel: ServiceViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.emitAction(ShowAppVersionData("ExceptionHandler got $exception"))
    }
}
