/*
 * Show-more row model whose optional onClick runs when the button is pressed; a null onClick makes
 * the tap do nothing.
 */
package app.click

import adapter.AdapterItem
import adapter.ItemViewType

data class OrdersPaginationUiModel(
    override val viewType: ItemViewType = OrderViewType.PAGINATION,
    override val itemId: String = viewType.hashCode().toString(),
    val onClick: (() -> Unit)?
) : AdapterItem
