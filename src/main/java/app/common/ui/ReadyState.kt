/*
 * Lets a component report whether it is ready.
 */
package app.common.ui

interface ReadyState {
    fun isReady(): Boolean
}
