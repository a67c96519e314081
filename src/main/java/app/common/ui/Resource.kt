/*
 * Models a load that is in progress, succeeded with data, or failed with a Throwable.
 */
package app.common.ui

sealed class Resource<out T> {
    class Loading<out T: Any> : Resource<T>()
    data class Success<out T: Any>(val data: T) : Resource<T>()
    data class Failure<out T: Any>(val error: Throwable) : Resource<T>()
}
