/*
 * Loads orders page by page, turns each into an OrderUiModel and publishes a list built from a
 * header, the order rows, an optional "show more" entry and an info item through one
 * MutableStateFlow. Loading starts in init at offset 0. Each successful page is appended to
 * loadedOrders and advances nextOffset, so the next call continues after it. A failed page emits
 * an error action whose retry reloads the same offset. After each load, loadParcelData runs once
 * per fetched order, and updateSelectedOrder swaps one row's parcel-loading flag in a given state.
 */
package de.quatadex.app.features.account.orders

import androidx.lifecycle.viewModelScope
import app.network.call.CallResult
import app.network.call.getOrNull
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
import app.orders.OnShowMoreButtonClickedReference
import app.orders.loadParcelData
import orderusecases.CreateOrderModelItemsUseCase
import parcel.GetOrderParcelOverviewStatusUseCase
import app.common.ui.PriceFormats.formatPrice
import app.user.UserRepositoryHolder
import resources.ResourceProvider
import app.sort.DescendingComparator
import app.usecases.TrackerUseCase
import app.usecases.UserStatusUseCase
import app.view.fromHtml2 as fromHtml
import app.viewaction.ViewAction

class OrderListViewModel(
    private val params: OrderListNavArgs,
    private val getOrdersUseCase: UserRepositoryHolder,
    private val isUserB2BUseCase: UserStatusUseCase,
    val trackUserRequestedToLoadMoreOrdersUseCase: TrackerUseCase,
    private val createOrderModelItemsUseCase: CreateOrderModelItemsUseCase,
    val getOrderParcelOverviewStatusUseCase: GetOrderParcelOverviewStatusUseCase,
    val resourceProvider: ResourceProvider

) : BaseViewModel<OrderViewAction>() {

    /**
     * The offset advances only on success, so a retry asks for the same page again.
     */
    var nextOffset = 0
    private val pageSize = 10
    var isInitialLoad = true
    /**
     * Rows accumulate across pages. Each page is sorted descending before it is appended, so the
     * order holds within a page, while pages stay in load order.
     */
    private val loadedOrders = ArrayList<OrderUiModel>()

    val stateFlow = MutableStateFlow(
        OrderUiState(
            itemList = emptyList(),
            showLoading = true,
        )
    )
    /**
     * This is the same object as stateFlow, exposed under a second name.
     */
    val state = stateFlow

    init {
        viewModelScope.launch {
            loadOrders(nextOffset)
        }
    }

    suspend fun loadOrders(offset: Int) {
        stateFlow.setLoadingState(true)

        val orders = getOrdersUseCase.userRepository.getOrders(offset, pageSize)
        when (orders) {
            is CallResult.Success -> {
                // B2B users see the net grand total as the main price and get showNetPrice set.
                // Other users see the gross total.
                val isB2BUser = isUserB2BUseCase.isEnabled()
                val imageLimit = params.imageLimit
                loadedOrders.addAll(orders.value.orders.map {
                    // This lazy delegate resolves ResourceProvider from Koin for each order and
                    // hides the constructor property of the same name inside this lambda.
                    val resourceProvider: ResourceProvider by KoinJavaComponent.inject<ResourceProvider>(
                        ResourceProvider::class.java
                    )

                    // Every new row starts with no parcel loading and an empty parcelStatus.
                    OrderUiModel(
                        viewType = OrderViewType.ORDER,
                        orderId = it.orderId,
                        orderNumber = it.orderNumber,
                        orderDate = it.orderDate,
                        totalPrice = formatPrice(
                            (if (isB2BUser) it.grandTotalNet else it.grandTotalGross).toString()
                        ),
                        totalGrossPrice = resourceProvider.getString(
                            R.string.product_gross_detail_formatted,
                            it.grandTotalGross.toString()
                                .let { totalPrice ->
                                    formatPrice(totalPrice)
                                }.fromHtml().toString()
                        ),
                        productQuantity = resourceProvider.getString(
                            R.string.orderlist_order_number_of_products,
                            it.itemInformation.size.toString()
                        ),
                        images = it.itemInformation.map { info ->
                            OrderedProductImage(info.imageUrl)
                        }.toMutableList(),
                        showNetPrice = isB2BUser,
                        imageLimit = imageLimit,
                        showParcelLoading = false,
                        parcelStatus = ""
                    )
                }.sortedWith(DescendingComparator<OrderUiModel>()))
                // The offset grows by pageSize whatever the page held. A page of 3 orders still
                // moves it from 0 to 10.
                nextOffset += pageSize

                // Header, loaded orders, an optional "show more" entry and a trailing info item
                val totalCount = orders.value.totalCount
                // The list stays empty when totalCount is 0 or less, which sets showEmptyScreen.
                val orderModelItems = ArrayList<Any>()
                if (totalCount > 0) {
                    orderModelItems.add(OrdersHeaderUiModel(orderCount = totalCount))
                    // the rows already shown keep the parcel status loadParcelData gave them
                    val shownOrders = stateFlow.value.itemList.filterIsInstance<OrderUiModel>().associateBy { it.orderId }
                    // Rows from the new page that are not yet in the state use their freshly built
                    // model.
                    orderModelItems.addAll(loadedOrders.map { shownOrders[it.orderId] ?: it })
                    // The "show more" entry appears while the offset is below the total. For
                    // example, with 25 orders, after two pages the offset is 20 and the entry
                    // shows. After three pages it is 30 and the entry is hidden.
                    if (nextOffset < totalCount) {
                        orderModelItems.add(OrdersPaginationUiModel(onClick = OnShowMoreButtonClickedReference(this)))
                    }
                    orderModelItems.add(OrdersInfoUiModel())
                }

                // copy keeps showLoading, which was set earlier, and only replaces the list and
                // the empty flag.
                stateFlow.update {
                    it.copy(
                        showEmptyScreen = orderModelItems.isEmpty(),
                        itemList = orderModelItems
                    )
                }
            }
            is CallResult.Failure -> {
                // The retry lambda reloads from nextOffset, which a failure leaves unchanged.
                emitMessageAction(ViewAction.ErrorAction.ShowError {
                    viewModelScope.launch { loadOrders(nextOffset) }
                })
            }
        }
        // This flag is cleared after the first attempt, whether it succeeded or failed.
        isInitialLoad = false
        stateFlow.setLoadingState(false)


        // Parcel loading starts only after the spinner is off, so the rows show before parcel data
        // arrive. There is one coroutine per order of this page.
        orders.getOrNull()?.orders?.forEach {
            launch {
                loadParcelData(it)
            }
        }
    }

    /**
     * copy keeps every other field of the current state.
     */
    fun MutableStateFlow<OrderUiState>.setLoadingState(isLoading: Boolean) {
        update { it.copy(showLoading = isLoading) }
    }

    /**
     * Returns a new state and leaves the one passed in untouched. If no row has the orderId, the
     * state comes back unchanged. For example, with [header, A, B] and B's id, index 2 is replaced
     * by a copy of B with the new flag.
     */
    fun updateSelectedOrder(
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
