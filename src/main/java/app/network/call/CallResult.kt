/*
 * Outcome of a network call: either the mapped value or the throwable that ended the call.
 */
package app.network.call

sealed class CallResult<out V> {
    data class Success<out V>(val value: V) : CallResult<V>()
    data class Failure(val error: Throwable) : CallResult<Nothing>()
}
