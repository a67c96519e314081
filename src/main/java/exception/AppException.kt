package exception

/**
 * A failed request classified by [type]; the message is the server's or the local one.
 */
class AppException(message: String?, val type: AppExceptionType) : Exception(message) {

    /** The error body the server sends: {"message": "..."}. */
    data class ErrorData(val message: String?)
}
