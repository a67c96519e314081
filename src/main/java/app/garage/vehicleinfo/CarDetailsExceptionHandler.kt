/*
 * Turns any exception that reaches this coroutine handler into a failed save. The view model's
 * errorParser builds the error, which is written to saveResult.
 */
package app.garage.vehicleinfo

import app.common.ui.Resource
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CarDetailsExceptionHandler(private val viewModel: CustomerCarDetailsViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.saveResult.value = Resource.Failure(viewModel.errorParser.parse(exception))
    }
}
