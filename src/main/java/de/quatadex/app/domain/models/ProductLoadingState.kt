/*
 * Marks whether a product load is still running, failed or succeeded.
 */
package de.quatadex.app.domain.models

enum class ProductLoadingState {
    LOADING,
    FAILURE,
    SUCCESS
}
