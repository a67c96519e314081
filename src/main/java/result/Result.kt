package result

/** Outcome of a use case that DisclaimerViewModel reads: the data, or the error it failed with. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
}
