/*
 * A contract for receiving a Throwable that a caller wants handled.
 */
package app.inject

interface ErrorHandler {
    fun onError(throwable: Throwable)
}
