/*
 * Contract for reporting errors by kind. message and customKeys default to null so callers may
 * omit them, while WebView errors carry only the URL and the throwable.
 */
package app.errorreporting

import de.quatadex.app.domain.models.ApiErrorResponse
import de.quatadex.app.domain.models.AppError

interface ErrorReporter {
    fun reportException(throwable: Throwable, message: String? = null, customKeys: Map<String, Any>? = null)
    fun reportAppError(appError: AppError, message: String? = null, customKeys: Map<String, Any>? = null)
    fun reportApiError(
        httpCode: Int,
        response: ApiErrorResponse?,
        throwable: Throwable,
        message: String? = null,
        customKeys: Map<String, Any>? = null,
    )

    fun reportWebViewError(url: String, throwable: Throwable)
}
