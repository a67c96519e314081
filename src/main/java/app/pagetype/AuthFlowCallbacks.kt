/*
 * Lets an auth flow navigate with arguments, toggle loading, and report retry or cancel.
 */
package app.pagetype

import android.os.Bundle

interface AuthFlowCallbacks {
    fun navigate(args: Bundle, id: Int)

    fun setLoading(isLoading: Boolean)

    fun onRetry()

    fun onCancel()
}
