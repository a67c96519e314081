package exception

/** How a failed request is shown: a server error, a rejected login, or no connection. */
enum class AppExceptionType {
    SERVER,
    UNAUTHORIZED,
    NO_INTERNET
}
