/*
 * Turns uncaught coroutine exceptions into AppErrors for the main view.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel
import de.quatadex.app.domain.models.AppError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the CoroutineExceptionHandler key, so a coroutine context holding this element
 * sends its uncaught failures here.
 */
class ViewModelExceptionHandler(val model: MainActivityViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * The exception is parsed even when there is no view. With a null view the resulting error is
     * dropped.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val appError: AppError = model.errorParser.parse(exception)
        (model.view as MainView?)?.onError(appError)
    }
}
