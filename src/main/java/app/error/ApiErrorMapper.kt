/*
 * Converts any throwable into an AppError and reports most cases through ErrorReporter. An
 * existing AppError is returned unchanged. An HTTP exception has its error body parsed with Moshi
 * into ApiErrorResponse, and that response's code is mapped to a specific AppError. Unknown-host
 * and connect failures become NetworkConnection without reporting, and anything else becomes
 * Unknown.
 */
package app.error

import errors.ErrorParser
import app.errorreporting.ErrorReporter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import de.quatadex.app.domain.models.ApiErrorResponse
import de.quatadex.app.domain.models.AppError
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException

class ApiErrorMapper(
    moshi: Moshi,
    private val logger: ErrorReporter
) : ErrorParser {
    /**
     * The adapter is built once per mapper and reused on every parse.
     */
    private val errorResponseAdapter: JsonAdapter<ApiErrorResponse> =
        moshi.adapter(ApiErrorResponse::class.java)

    override fun parse(throwable: Throwable): AppError {
        return when (throwable) {
            is AppError -> {
                // The error is already mapped, so it is only reported and then returned as is.
                logger.reportAppError(throwable)
                throwable
            }
            is HttpException -> {
                val statusCode = throwable.code()
                // There are three outcomes: a parsed body is mapped by its code; a body that is
                // unparsable or parses to null gives ApiErrorWrongFormat; a missing response or
                // body gives Unknown. Each outcome is reported with the HTTP status code.
                val appError = throwable.response()?.errorBody()?.string()?.let {
                    // Any exception from fromJson, such as malformed JSON, is treated like a null
                    // result and leads to ApiErrorWrongFormat.
                    val errorResponse = try {
                        errorResponseAdapter.fromJson(it)
                    } catch (e: Exception) {
                        null
                    }
                    errorResponse?.let { response ->
                        // Maps the API error code to the matching app error
                        when (response.code) {
                            in 2002..2005 -> AppError.GarageWrongUserInput(throwable)
                            // For example, code 5006 is in none of these lists and falls to
                            // ApiErrorNotSpecified, while 2003 is caught by the range above as
                            // GarageWrongUserInput.
                            5001, 5002, 5003, 5009, 5014, 5016, 5018, 5020 ->
                                AppError.CartError.CartIsInvalid(throwable)
                            5005, 5007, 5008, 5010, 5011, 5012, 5013, 5015 ->
                                AppError.CartError.CartModificationError(throwable)
                            5017, 5019 -> AppError.DiscountCodeError.InvalidDiscountCode(throwable)
                            5021 -> AppError.DiscountCodeError.ConditionsNotMet(throwable)
                            5022 -> AppError.DiscountCodeError.AlreadyActive(throwable)
                            5023 -> AppError.DiscountCodeError.NotCombinable(throwable)
                            5024 -> AppError.DiscountCodeError.ValueDepleted(throwable)
                            7001 -> AppError.AccountError(throwable)
                            3007 -> AppError.Catalog.InvalidProduct(throwable)
                            5035 -> AppError.Wishlist.WishlistNotFound(throwable)
                            else -> AppError.ApiErrorNotSpecified(throwable)
                        }.also {
                            // The parsed response is reported whichever branch matched, including
                            // the unspecified fallback.
                            logger.reportApiError(statusCode, response, throwable)
                        }
                    } ?: AppError.ApiErrorWrongFormat(throwable).also {
                        logger.reportApiError(statusCode, null, throwable, "API Error wrong format!")
                    }
                } ?: AppError.Unknown(throwable).also {
                    logger.reportApiError(statusCode, null, throwable, "No error response body found!")
                }

                appError
            }
            is UnknownHostException,
            is ConnectException -> AppError.NetworkConnection(throwable)
            else -> AppError.Unknown(throwable).also {
                // Connection failures just above are returned without reporting, but every other
                // throwable is reported as its wrapped Unknown error.
                logger.reportAppError(it)
            }
        }
    }
}
