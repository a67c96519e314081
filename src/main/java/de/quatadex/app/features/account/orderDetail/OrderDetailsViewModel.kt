/*
 * Builds the order detail screen as one flat list of display rows and publishes it through a state
 * flow. On creation it fetches the order and turns its header, addresses, items and totals into
 * rows. It then loads the parcels and splices their rows in just after the HEADER_STATUS row.
 * Parcel loading first swaps any error row for a loading row, then swaps the loading row for the
 * results, so the reload button can rerun it. When isUserB2BUseCase reports enabled, rows use B2B
 * view types and mostly net amounts; otherwise they use B2C types and gross amounts.
 */
package de.quatadex.app.features.account.orderDetail

import app.view.toAddressData
import app.support.DateFormatUtils
import app.usecases.UserStatusUseCase
import app.usecases.UserUseCase
import app.network.call.CallResult
import app.orders.addresses.OrdersAddressesUiModel
import app.order.discount.DiscountUiModel
import app.ordertax.OrderTaxUiModel
import app.orders.ui.OrderItemUiModel
import app.ui.shipment.ShipmentUiModel
import app.voucher.VoucherUiModel
import app.common.ui.PriceFormats
import app.viewaction.ViewAction
import app.parcels.ParcelDetailUseCase
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.domain.models.refactor.discount.DiscountType
import de.quatadex.app.domain.models.refactor.orderdetail.PaymentType
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import order.detail.OrderHeaderUiModel
import orderdetail.ui.OrderDetailAction
import orderdetail.ui.OrderDetailUiState
import orderdetails.OrderDisplayItem
import orderdetails.OrderSectionType
import orderdetails.OrderSectionType.*
import orderdetails2.OrderPriceAmountsUiModel
import rentemex.ParcelUpdateType
import app.listeners2.OrderParcelStatusErrorUiModel
import app.listeners2.OrderParcelStatusLoadingUiModel
import app.listeners2.OrderParcelStatusNoInformationUiModel
import app.listeners2.OrderParcelStatusUiModel

/**
 * Both use cases are reached only through their repository properties, userRepository for the
 * order and repository for the parcels.
 */
class OrderDetailsViewModel(
    private val params: OrderDetailNavArgs,
    private val getOrderDetailUseCase: UserUseCase,
    private val getParcelDetailUseCase: ParcelDetailUseCase,
    private val isUserB2BUseCase: UserStatusUseCase
) : BaseViewModel<OrderDetailAction>() {

    /**
     * The screen starts out loading, with the title built from the nav argument, so order number
     * "1234" shows as "#1234".
     */
    private val _state = MutableStateFlow(
        OrderDetailUiState(
            toolbarTitle = "#${params.orderNumber}",
            showLoading = true
        )
    )

    /**
     * Read-only view of _state for the screen; all writes go through _state.update.
     */
    val stateView: StateFlow<OrderDetailUiState> = _state

    init {
        launch {
            // The fetch runs once per view model, from init, so a failed order load is not retried
            // here.
            when (val orderDetails = getOrderDetailUseCase.userRepository.getOrderDetails(params.orderId)) {
                is CallResult.Success -> {
                    // MutableStateFlow.update may run this lambda more than once when writes race,
                    // which is why the whole list is rebuilt inside it rather than appended to.
                    _state.update { currentState ->
                        val orderDetailsList = mutableListOf<OrderDisplayItem>()
                        // Row order is HEADER_ADDRESS, addresses, HEADER_STATUS, HEADER_ITEMS,
                        // items, HEADER_TOTALS, amounts. Parcel rows are inserted later right
                        // after HEADER_STATUS, so they land before HEADER_ITEMS.
                        orderDetailsList.add(OrderHeaderUiModel(viewType = HEADER_ADDRESS))
                        // A missing order date gives an empty string; otherwise the date is
                        // formatted as two-digit day and month plus four-digit year, separated by
                        // dots.
                        val formattedDate =
                            orderDetails.value.orderHeader.orderDate?.let { DateFormatUtils.format(it, "dd.MM.yyyy") }
                                ?: ""
                        // first() requires at least one shipping address and throws
                        // NoSuchElementException on an empty list.
                        val shippingAddress = orderDetails.value.orderHeader.shippingAddresses.first().toAddressData()
                        val billingAddress = orderDetails.value.orderHeader.billingAddress.toAddressData()
                        // The raw first shipping address is compared with the billing address by
                        // equals, so the billing block is shown only when they differ.
                        val differentShippingAddress =
                            orderDetails.value.orderHeader.shippingAddresses.firstOrNull() != orderDetails.value.orderHeader.billingAddress
                        orderDetailsList.add(
                            OrdersAddressesUiModel(
                                orderDate = formattedDate,
                                deliveryAddress = shippingAddress,
                                billingAddress = billingAddress,
                                showBillingAddress = differentShippingAddress,
                            )
                        )
                        orderDetailsList.add(OrderHeaderUiModel(viewType = HEADER_STATUS))
                        orderDetailsList.add(OrderHeaderUiModel(viewType = HEADER_ITEMS,))
                        // Every order row gets the same view type, because isEnabled() is asked
                        // for each row and yields ORDER_ITEM_B2B or ORDER_ITEM_B2C.
                        val orderItems = orderDetails.value.orderRows.map {
                            var viewType = ORDER_ITEM_B2C
                            if (isUserB2BUseCase.isEnabled()) {
                                viewType = ORDER_ITEM_B2B
                            }
                            OrderItemUiModel(
                                viewType = viewType,
                                image = it.imageUrl,
                                articleName = it.name,
                                quantity = it.quantity.toString(),
                                sku = it.sku,
                                grossPrice = PriceFormats.formatPrice(it.sumValues.goodsValueGross.toString()),
                                netPrice = PriceFormats.formatPrice(it.sumValues.goodsValueNet.toString())
                            )
                        }
                        orderDetailsList.addAll(orderItems)
                        orderDetailsList.add(OrderHeaderUiModel(viewType = HEADER_TOTALS))
                        val isB2B = isUserB2BUseCase.isEnabled()
                        // Despite its name, this holds the goods subtotal: goodsTotalNet for B2B
                        // and goodsTotalGross otherwise. It becomes subtotalPrice.
                        val grandTotalNet =
                            if (isB2B) orderDetails.value.orderHeader.totals.goodsTotalNet.toString() else orderDetails.value.orderHeader.totals.goodsTotalGross.toString()
                        val amount = orderDetails.value.orderHeader.totals.grandTotalNet.toString()
                        val grandTotalGross = orderDetails.value.orderHeader.totals.grandTotalGross.toString()
                        val paymentTotal = orderDetails.value.orderHeader.totals.paymentTotal.toString()
                        val totalNet = orderDetails.value.orderHeader.totals.grandTotalNet.toString()
                        // The amounts row's view type decides which of the B2B or B2C totals below
                        // the screen uses; both sets are always filled.
                        val status = if (isB2B) AMOUNTS_B2B else AMOUNTS_B2C
                        val subtotalPrice = PriceFormats.formatPrice(grandTotalNet)
                        val totalB2B = PriceFormats.formatPrice(amount)
                        val grandTotalB2B = PriceFormats.formatPrice(grandTotalGross)
                        val totalB2C = PriceFormats.formatPrice(paymentTotal)
                        // grandTotalB2C is formatted from grandTotalNet, the same value as
                        // totalB2B, while totalB2C comes from paymentTotal.
                        val grandTotalB2C = PriceFormats.formatPrice(totalNet)
                        // Vouchers get their own rows (they are not part of the discount total);
                        // the discount row stands for the other discounts.
                        val (vouchers, discounts) = orderDetails.value.orderHeader.discounts.partition {
                            it.promotionType == DiscountType.VOUCHER.value
                        }
                        // Any throwable raised while building the discount row is swallowed and
                        // just yields no discount row.
                        val orderDiscountItems = try {
                            if (discounts.isEmpty()) {
                                emptyList()
                            } else {
                                // All non-voucher discounts collapse into one row. For example,
                                // two promotions give a single row labelled with the first one's
                                // promotionType in brackets, whose amount is the order's whole
                                // discount total with a leading minus.
                                listOf(
                                    DiscountUiModel(
                                        description = "(${discounts.first().promotionType})",
                                        promotionIdentifier = discounts.first().promotionIdentifier,
                                        amount = "-${
                                            if (isB2B) PriceFormats.formatPrice(
                                                orderDetails.value.orderHeader.totals.totalDiscountNet.toString()
                                            ) else PriceFormats.formatPrice(
                                                orderDetails.value.orderHeader.totals.totalDiscountGross.toString()
                                            )
                                        }"
                                    )
                                )
                            }
                        } catch (t: Throwable) {
                            // On failure the order still shows, only without the discount row.
                            emptyList()
                        }
                        // Tax rate and value are passed through unformatted, one row per entry in
                        // grandTotalTaxes.
                        val orderTaxItems =
                            orderDetails.value.orderHeader.totals.grandTotalTaxes.map {
                                OrderTaxUiModel(
                                    rate = it.rate,
                                    value = it.value
                                )
                            }
                        // List(1) always yields exactly one shipment row, net for B2B and gross
                        // otherwise.
                        val shipping = List(1) {
                            ShipmentUiModel(
                                amount = PriceFormats.formatPrice(
                                    if (isB2B) orderDetails.value.orderHeader.totals.shippingCostNet.toString()
                                    else orderDetails.value.orderHeader.totals.shippingCostGross.toString()
                                )
                            )
                        }
                        // An order without payments falls back to PaymentType.UNKNOWN.
                        val paymentType =
                            orderDetails.value.orderHeader.payments.firstOrNull() ?: PaymentType.UNKNOWN
                        val invoiceUrl = orderDetails.value.orderHeader.invoiceUrl
                        orderDetailsList.add(
                            OrderPriceAmountsUiModel(
                                viewType = status,
                                subtotalPrice = subtotalPrice,
                                totalB2B = totalB2B,
                                grandTotalB2B = grandTotalB2B,
                                totalB2C = totalB2C,
                                grandTotalB2C = grandTotalB2C,
                                discounts = orderDiscountItems,
                                vouchers = vouchers.map {
                                    // Voucher amounts are always taken from discountValueGross,
                                    // whatever the user type, and carry a leading minus.
                                    VoucherUiModel(it.discountId, "-${PriceFormats.formatPrice(it.discountValueGross.toString())}", null)
                                },
                                taxes = orderTaxItems,
                                shipment = shipping,
                                paymentType = paymentType,
                                invoiceUrl = invoiceUrl
                            )
                        )
                        // The loading flag is cleared in the same update that delivers the list,
                        // so the screen never shows an empty list while still loading.
                        currentState.copy(
                            showLoading = false,
                            ordersDetailList = orderDetailsList,
                            orderNumber = orderDetails.value.orderHeader.orderNumber
                        )
                    }
                    // This must follow the update above, because loadParcels places its rows
                    // relative to the HEADER_STATUS row that exists only once the list is built.
                    loadParcels(orderDetails.value.orderHeader.orderNumber)
                    return@launch
                }
                is CallResult.Failure -> {
                    _state.update { currentState ->
                        currentState.copy(
                            showLoading = false,
                            ordersDetailList = emptyList()
                        )
                    }
                    // The error carries a callback that emits a back navigation, so the user
                    // leaves a screen with nothing to show.
                    emitMessageAction(ViewAction.ErrorAction.ShowError {
                        emitNavigationAction(ViewAction.NavigationAction.NavigateBackAction)
                    })
                }
            }
        }
    }

    /** The parcel error row's reload button asks for the parcels again. */
    fun onErrorReloadButtonClicked() {
        // This reload uses the order number from the nav arguments, whereas the first load uses
        // the number returned with the order details.
        launch { loadParcels(params.orderNumber) }
    }

    /**
     * Suspends for the parcel fetch between two state updates: the first shows a loading row, the
     * second replaces it with results or an error.
     */
    private suspend fun loadParcels(orderNumber: String) {
        val headerViewType = HEADER_STATUS

        _state.update { currentState ->
            val mutableList = currentState.ordersDetailList.toMutableList()
            // Removing an earlier error row first keeps a reload from leaving both the error and
            // the new loading row in the list.
            indexOfStatus(mutableList, OrderSectionType.ORDER_STATUS_ERROR)?.let { index ->
                mutableList.removeAt(index)
            }
            // With no HEADER_STATUS row, for example after a failed order load, no loading row is
            // added.
            indexOfStatus(mutableList, headerViewType)?.let { index ->
                mutableList.add(index + 1, OrderParcelStatusLoadingUiModel())
            }
            currentState.copy(
                ordersDetailList = mutableList
            )
        }

        // The result always becomes a list of rows, with a single row standing in for a failure.
        val parcelStatusList: List<OrderDisplayItem> = when (val parcelResult = getParcelDetailUseCase.repository.fetchParcels(orderNumber)) {
            is CallResult.Success -> {
                val parcelDetails = parcelResult.value.orEmpty()
                // One parcel gives ORDER_STATUS_SINGLE rows; two or more give
                // ORDER_STATUS_MULTIPLE for all of them.
                val viewType = if (parcelDetails.size > 1) ORDER_STATUS_MULTIPLE else ORDER_STATUS_SINGLE

                // parcelPosition counts from 1, so the first of three parcels is position 1.
                parcelDetails.mapIndexed { index, parcel ->
                    // Update types are matched by their position in ParcelUpdateType
                    val label = when (parcel.parcelUpdate.type.ordinal) {
                        0, 2 -> parcel.parcelUpdate.label.orEmpty()
                        1, 4, 5, 6, 10 -> parcel.parcelUpdate.servicePluginLabel.orEmpty()
                        else -> ""
                    }
                    // An empty label hides the delivery update. The tracking text is the courier
                    // and the tracking number joined by a space. The delivery date shows only for
                    // a PREDICTION update with a non-empty date.
                    OrderParcelStatusUiModel(
                        viewType = viewType,
                        parcelId = parcel.id,
                        parcelPosition = index + 1,
                        trackingNumber = "${parcel.courier} ${parcel.trackingNumber}",
                        status = parcel.deliveryStatusDetail.orEmpty(),
                        showDeliveryUpdateStatus = label.isNotEmpty(),
                        deliveryUpdate = label,
                        deliveryDate = parcel.parcelUpdate.date,
                        showDeliveryDate = parcel.parcelUpdate.type == ParcelUpdateType.PREDICTION && parcel.parcelUpdate.date.isNotEmpty(),
                        url = parcel.trackingUrl.orEmpty()
                    )
                }
            }
            is CallResult.Failure -> {
                // A wrong-format API error shows a no-information row, and every other error shows
                // the error row whose reload button calls onErrorReloadButtonClicked.
                listOf(
                    when (parcelResult.error) {
                        is AppError.ApiErrorWrongFormat -> OrderParcelStatusNoInformationUiModel()
                        else -> OrderParcelStatusErrorUiModel()
                    }
                )
            }
        }

        // This runs in a fresh update, so any list changes made during the fetch are kept.
        _state.update { currentState ->
            val mutableList = currentState.ordersDetailList.toMutableList()
            // The loading row is removed before the results go in, so the results take its place
            // directly after the header.
            indexOfStatus(mutableList, OrderSectionType.ORDER_STATUS_LOADING)?.let { index ->
                mutableList.removeAt(index)
            }
            indexOfStatus(mutableList, headerViewType)?.let {index ->
                mutableList.addAll(index + 1, parcelStatusList)
            }
            currentState.copy(
                ordersDetailList = mutableList
            )
        }
    }

    /**
     * Finds the first row with the given view type and returns its index by equality, or null when
     * no row matches, because indexOf(null) gives -1.
     */
    private fun indexOfStatus(list: List<OrderDisplayItem>, viewType: OrderSectionType): Int? =
        list.indexOf(list.find { it.viewType == viewType }).takeIf { it != -1 }
}
