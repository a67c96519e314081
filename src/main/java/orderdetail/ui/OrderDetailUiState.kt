/*
 * Holds the order detail screen state; defaults describe an empty screen with loading off.
 */
package orderdetail.ui

import orderdetails.OrderDisplayItem

data class OrderDetailUiState(
    val toolbarTitle: String = "",
    val showLoading: Boolean = false,
    val ordersDetailList: List<OrderDisplayItem> = emptyList(),
    val orderNumber: String = ""
)
