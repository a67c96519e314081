package app.view

import android.util.Log

object AppUtils {
    /** Logs a failure that a view holder caught while binding. */
    @JvmStatic
    fun failure(throwable: Throwable) {
        Log.e("AppUtils", "Binding failed", throwable)
    }
}
