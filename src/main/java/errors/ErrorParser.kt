package errors

import de.quatadex.app.domain.models.AppError

/**
 * Turns any throwable from a network call into the app's AppError. Implemented by app.error.ApiErrorMapper.
 */
interface ErrorParser {
    fun parse(throwable: Throwable): AppError
}
