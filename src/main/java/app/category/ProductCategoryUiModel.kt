/*
 * Holds one category row: its text, image, counts, filter key, codes and an optional click
 * callback.
 */
package app.category

import adapter.AdapterItem
import adapter.ItemViewType

data class ProductCategoryUiModel private constructor(
    override val viewType: ItemViewType,
    val url: String,
    val title: String,
    val imageUrl: String?,
    val hasUniversalProducts: Boolean,
    val productsCount: Int,
    val isLeaf: Boolean,
    val filterSetIdentifier: String?,
    val categoryItemOnClick: ((ProductCategoryUiModel) -> Unit)?,
    val genArts: List<String>
) : AdapterItem {

    /**
     * Callers can't choose the view type, so every model built here reports DisplayType.SIMPLE.
     */
    constructor(
        url: String,
        title: String,
        imageUrl: String?,
        hasUniversalProducts: Boolean,
        productsCount: Int,
        isLeaf: Boolean,
        filterSetIdentifier: String?,
        categoryItemOnClick: ((ProductCategoryUiModel) -> Unit)?,
        genArts: List<String>
    ) : this(
        DisplayType.SIMPLE,
        url,
        title,
        imageUrl,
        hasUniversalProducts,
        productsCount,
        isLeaf,
        filterSetIdentifier,
        categoryItemOnClick,
        genArts
    )

    /**
     * The id is the url, so two rows with the same url share an id.
     */
    override val itemId = url
}
