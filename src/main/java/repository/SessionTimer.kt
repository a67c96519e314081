/*
 * Contract for a timer: start it, then read the elapsed milliseconds as a Long.
 */
package repository

interface SessionTimer {
    fun start()
    fun getElapsedMillis(): Long
}
