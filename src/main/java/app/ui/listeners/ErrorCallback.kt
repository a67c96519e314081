/*
 * Extends ErrorHandler with one extra error method, onError2, that takes a Throwable.
 */
package app.ui.listeners

import app.inject.ErrorHandler

interface ErrorCallback : ErrorHandler {
    fun onError2(throwable: Throwable)
}
