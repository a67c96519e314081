/*
 * Runs the call on the IO dispatcher, returning its value as CallResult.Success or any thrown
 * Throwable, parsed by the ErrorParser, as CallResult.Failure.
 */
package app.api.safecall

import errors.ErrorParser
import app.network.call.CallResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> safeApiCall(errorMapper: ErrorParser, apiCall: suspend () -> T): CallResult<T> = withContext(Dispatchers.IO) {
    try {
        CallResult.Success(apiCall())
    } catch (e: Throwable) {
        CallResult.Failure(errorMapper.parse(e))
    }
}
