package de.quatadex.app.features.account.orders

import androidx.lifecycle.viewModelScope
import app.network.call.CallResult
import call.getOrNull
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.order.OrderedProductImage
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import app.click.OrderUiModel
import app.click.OrderViewType
import app.click.OrdersHeaderUiModel
import app.click.OrdersInfoUiModel
import app.click.OrdersPaginationUiModel
import app.orders.OrderListNavArgs
import app.orders.OrderUiState
import app.orders.OrderViewAction
import orderusecases.CreateOrderModelItemsUseCase
import parcel.GetOrderParcelOverviewStatusUseCase
import price.formatPrice
import app.user.UserRepositoryHolder
import resources.ResourceProvider
import app.sort.DescendingComparator
import app.usecases.TrackerUseCase
import app.usecases.UserStatusUseCase
import util.fromHtml
import app.viewaction.ViewAction

class OrderListViewModel(
    private val params: OrderListNavArgs,
    private val getOrdersUseCase: UserRepositoryHolder,
    private val isUserB2BUseCase: UserStatusUseCase,
    private val trackUserRequestedToLoadMoreOrdersUseCase: TrackerUseCase,
    private val createOrderModelItemsUseCase: CreateOrderModelItemsUseCase,
    private val getOrderParcelOverviewStatusUseCase: GetOrderParcelOverviewStatusUseCase,
    private val resourceProvider: ResourceProvider

) : BaseViewModel<OrderViewAction>() {

    private var nextOffset = 0
    private val pageSize = 10
    private var isInitialLoad = true
    private val loadedOrders = ArrayList<OrderUiModel>()

    private val stateFlow = MutableStateFlow(
        OrderUiState(
            itemList = emptyList(),
            showLoading = true,
        )
    )
    val state = stateFlow

    init {
        viewModelScope.launch {
            loadOrders(nextOffset)
        }
    }

    private suspend fun loadOrders(offset: Int) {
        stateFlow.setLoadingState(true)

        val orders = getOrdersUseCase.repository.getOrders(pageSize, offset)
        when (orders) {
            is CallResult.Success -> {
                val isB2BUser = isUserB2BUseCase.isEnabled()
                val imageLimit = params.imageLimit
                // Only this page is sorted before it is appended. Earlier pages keep their
                // positions, so the order across pages follows the server's paging.
                loadedOrders.addAll(orders.value.orders.map {
                    val resourceProvider: ResourceProvider by KoinJavaComponent.inject<ResourceProvider>(
                        ResourceProvider::class.java
                    )

                    OrderUiModel(
                        viewType = OrderViewType.ORDER,
                        orderId = it.orderId,
                        orderNumber = it.orderNumber,
                        orderDate = it.orderDate,
                        orderTotal = formatPrice(
                            (if (isB2BUser) it.grandTotalNet else it.grandTotalGross).toString()
                        ),
                        orderTotalText = resourceProvider.getString(
                            R.string.product_gross_detail_formatted,
                            it.grandTotalGross.toString()
                                .let { totalPrice ->
                                    formatPrice(totalPrice)
                                }.fromHtml().toString()
                        ),
                        orderProductCount = resourceProvider.getString(
                            R.string.orderlist_order_number_of_products,
                            it.itemInformation.size.toString()
                        ),
                        images = it.itemInformation.map { info ->
                            OrderedProductImage(info.imageUrl)
                        },
                        isB2BUser = isB2BUser,
                        imageLimit = imageLimit,
                        showParcelLoading = false,
                        parcelStatus = ""
                    )
                }.sortedWith(DescendingComparator()))
                // The offset advances only on success, so a failed page is retried from the same
                // offset.
                nextOffset += pageSize

                // Header, loaded orders, an optional "show more" entry and a trailing info item
                val totalCount = orders.value.totalCount
                val orderModelItems = ArrayList<Any>()
                // A total of zero leaves the list empty, which turns on the empty screen below.
                if (totalCount > 0) {
                    orderModelItems.add(OrdersHeaderUiModel(totalCount))
                    orderModelItems.addAll(loadedOrders)
                    // The "show more" entry appears while the offset has not passed the total. For
                    // example, with 25 orders, after two pages the offset is 20 and the entry
                    // shows. After three pages it is 30 and the entry is hidden.
                    if (nextOffset <= totalCount) {
                        orderModelItems.add(OrdersPaginationUiModel {
                            // nextOffset is read when the entry is clicked, not when the entry is
                            // built.
                            viewModelScope.launch { loadOrders(nextOffset) }
                        })
                    }
                    orderModelItems.add(OrdersInfoUiModel())
                }

                stateFlow.update {
                    it.copy(
                        showEmptyScreen = orderModelItems.isEmpty(),
                        itemList = orderModelItems
                    )
                }
            }
            is CallResult.Failure -> {
                // On failure the current list stays shown. The retry requests the same offset
                // again.
                emitMessageAction(ViewAction.ErrorAction.ShowErrorAction {
                    viewModelScope.launch { loadOrders(nextOffset) }
                })
            }
        }
        isInitialLoad = false
        // Loading is cleared on both success and failure.
        stateFlow.setLoadingState(false)


        // Parcel status is requested only for the orders of this page, after the list is shown. A
        // failed call yields null, so nothing is requested.
        orders.getOrNull()?.orders?.forEach {
            launch {
                getOrderParcelOverviewStatusUseCase.loadParcelData(true, it, this@OrderListViewModel)
            }
        }
    }

    fun MutableStateFlow<OrderUiState>.setLoadingState(isLoading: Boolean) {
        update { it.copy(showLoading = isLoading) }
    }

    /**
     * Replaces the first order with a matching id by a copy carrying the new loading flag. If no
     * order matches, the state is returned unchanged.
     */
    private fun updateSelectedOrder(
        state: OrderUiState,
        orderId: String,
        showParcelLoading: Boolean
    ): OrderUiState {
        var it = state
        val order = it.itemList.filterIsInstance<OrderUiModel>().firstOrNull { item ->
            item.orderId == orderId
        }
        if (order != null) {
            val toMutableList = it.itemList.toMutableList()
            val index = it.itemList.indexOf(order)
            toMutableList[index] = order.copy(showParcelLoading = showParcelLoading)
            it = it.copy(itemList = toMutableList)
        }
        return it
    }
}
