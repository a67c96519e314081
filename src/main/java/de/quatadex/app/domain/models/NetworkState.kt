/*
 * A closed set of load states: in progress, finished, or failed with a Throwable.
 */
package de.quatadex.app.domain.models

sealed class NetworkState {
    object Loading : NetworkState()
    object Loaded : NetworkState()
    class Error(val error: Throwable) : NetworkState()

    /**
     * An Error whose throwable has no message prints as "Error: null".
     */
    override fun toString(): String {
        return when (this) {
            Loading -> "Loading ..."
            Loaded -> "Loaded!"
            is Error -> "Error: ${error.message}"
        }
    }
}
