// Stand-in for the Adjust Android SDK (com.adjust.sdk:adjust-android, not served): the start configuration.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(context: Context?, val appToken: String?, val environment: String?) {

    val context: Context? = context?.applicationContext

    var logLevel: LogLevel = LogLevel.INFO
        private set

    fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    /** The SDK wants a context, a 12-character app token and one of the two environments. */
    fun isValid(): Boolean =
        context != null && appToken != null && appToken.length == 12 &&
            (environment == ENVIRONMENT_SANDBOX || environment == ENVIRONMENT_PRODUCTION)

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
