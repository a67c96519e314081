/*
 * Single-method callback interface whose only member is onRetry.
 */
package app.common.ui

interface RetryListener {
    fun onRetry()
}
