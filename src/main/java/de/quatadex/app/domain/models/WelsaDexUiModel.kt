/*
 * Wraps product identifiers plus expansion and loading state as a selectable item.
 */
package de.quatadex.app.domain.models

import app.ui.selection.SelectableItem

data class WelsaDexUiModel(
    val productId: String,
    val genartName: String?,
    val articleNumber: String?,
    val oeNumbers: List<Product.OeNumber>?,
    val expanded: Boolean,
    val state: ProductLoadingState
) : SelectableItem {
    val displayText: String
        get() = productId

    /**
     * The id is the data-class hashCode, so changing expanded or state changes it.
     */
    override val itemId: Long get() = this.hashCode().toLong()
}
