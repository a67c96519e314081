/*
 * Sends error reports to Firebase Crashlytics, attaching custom keys and log lines to each
 * recorded throwable. Every report method follows the same order. First clearKeys blanks the fixed
 * keys of any earlier report. Then the method sets the keys for its own error kind, logs the
 * optional message and adds the caller's keys. It calls recordException last, so all of these are
 * already set when the exception is recorded. The injected Crashlytics instance holds these keys
 * between calls.
 */
package app.errorreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.quatadex.app.domain.models.ApiErrorResponse
import de.quatadex.app.domain.models.AppError

class CrashErrorReporter(private val crashReporter: FirebaseCrashlytics) : ErrorReporter {
    override fun reportException(throwable: Throwable, message: String?, customKeys: Map<String, Any>?) {
        clearKeys()
        // The message is logged only when it is non-null; apply passes it to log as the receiver.
        message?.apply(crashReporter::log)
        addCustomKeys(customKeys)
        crashReporter.recordException(throwable)
    }

    override fun reportAppError(appError: AppError, message: String?, customKeys: Map<String, Any>?) {
        clearKeys()
        crashReporter.setCustomKey("APP_ERROR", appError.toString())
        appError.message?.also { crashReporter.setCustomKey("APP_ERROR_MESSAGE", it) }
        message?.apply(crashReporter::log)
        addCustomKeys(customKeys)
        crashReporter.recordException(appError)
    }

    override fun reportApiError(
        httpCode: Int,
        response: ApiErrorResponse?,
        throwable: Throwable,
        message: String?,
        customKeys: Map<String, Any>?,
    ) {
        clearKeys()
        crashReporter.setCustomKey("API_HTTP_CODE", httpCode)
        response?.also {
            // The API error code and message keys are set only when the response carries them, and
            // the whole response is also written to the log.
            it.code?.toInt()?.apply { crashReporter.setCustomKey("API_ERROR_CODE", this) }
            it.message?.also { m -> crashReporter.setCustomKey("API_ERROR_MESSAGE", m) }
            crashReporter.log(it.toString())
        }
        message?.apply(crashReporter::log)
        addCustomKeys(customKeys)
        crashReporter.recordException(throwable)
    }

    override fun reportWebViewError(url: String, throwable: Throwable) {
        clearKeys()
        crashReporter.setCustomKey("WEBVIEW_ERROR_URL", url)
        crashReporter.log("Webview Error for url: $url (" + throwable.message)
        crashReporter.recordException(throwable)
    }

    private fun addCustomKeys(customKeys: Map<String, Any>?) {
        // Only the six value types Crashlytics has setters for are stored, and any other value is
        // skipped without error. For example, mapOf("count" to 3, "ids" to listOf(1)) sets only
        // count.
        customKeys?.forEach { (k, v) ->
            when (v) {
                is Int -> crashReporter.setCustomKey(k, v)
                is Boolean -> crashReporter.setCustomKey(k, v)
                is String -> crashReporter.setCustomKey(k, v)
                is Long -> crashReporter.setCustomKey(k, v)
                is Float -> crashReporter.setCustomKey(k, v)
                is Double -> crashReporter.setCustomKey(k, v)
            }
        }
    }

    // Resets the keys of a previous report so they don't leak into the next one
    private fun clearKeys() {
        // Only these six fixed keys are reset, to empty strings; keys added from customKeys by an
        // earlier report stay set.
        crashReporter.setCustomKey("API_HTTP_CODE", "")
        crashReporter.setCustomKey("API_ERROR_CODE", "")
        crashReporter.setCustomKey("API_ERROR_MESSAGE", "")
        crashReporter.setCustomKey("APP_ERROR", "")
        crashReporter.setCustomKey("APP_ERROR_MESSAGE", "")
        crashReporter.setCustomKey("WEBVIEW_ERROR_URL", "")
    }
}
