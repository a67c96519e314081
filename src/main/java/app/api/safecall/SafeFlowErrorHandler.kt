/*
 * Emits a Throwable, parsed by the ErrorParser, as CallResult.Failure into the given collector, so
 * a flow error becomes a value.
 */
package app.api.safecall

import errors.ErrorParser
import app.network.call.CallResult
import kotlinx.coroutines.flow.FlowCollector

class SafeFlowErrorHandler(val errorMapper: ErrorParser) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<CallResult<Any>>,
        cause: Throwable
    ) {
        flowCollector.emit(CallResult.Failure(errorMapper.parse(cause)))
    }
}
