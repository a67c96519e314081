package wishlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wiring.computeAvailabilityChange
import app.cart.CartRelay.CartRelayEvent
import app.usecases.account.ProductBannerRepository
import app.usecases.account.ProductPromotionRepository
import app.wishlist.WishlistItemUiModel
import app.wishlist.WishlistGroupUiModel
import app.wishlistentries.MarkWishlistEntriesAsViewedUseCase
import app.inject.BaseViewModel2
import app.services.ScopedService
import app.usecases.AddOrUpdateProductUseCase
import app.usecases.GetCustomerServiceDataUseCase
import app.usecases.UserFlagUseCase
import app.usecases.UserStatusUseCase
import app.common.ui.SingleLiveEvent
import wishlist.model.ProductWishlist
import wishlist2.DeleteWishlistItemUseCase
import wishlist2.GetWishlistUserOwnerUseCase
import wishlist2.GetWishlistWithProductsUseCase
import wishlist2.ProductPriceRepository
import wishlist2.TrackWishlistItemAddedToCartUseCase2
import wishlist2.TrackWishlistRemovalUseCase
import ralravik.AreRalraVikAvailableForGenArtUseCase
import de.quatadex.app.domain.models.Availability
import de.quatadex.app.domain.models.AvailabilityChangesStatus
import de.quatadex.app.domain.models.WishListItemUI
import de.quatadex.app.domain.models.getAvailabilityForAmount
import de.quatadex.app.presentation.ui.custom.ProductInfoCard
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WishlistViewModel(
    private val addProductToWishlistUseCase: ProductPriceRepository,
    private val markWishlistEntriesAsViewedUseCase: MarkWishlistEntriesAsViewedUseCase,
    private val addOrUpdateProductToCartUseCase: AddOrUpdateProductUseCase,
    private val getWishlistUserOwnerUseCase: GetWishlistUserOwnerUseCase,
    private val getWishlistWithProductsUseCase: GetWishlistWithProductsUseCase,
    private val deleteWishlistItemUseCase: DeleteWishlistItemUseCase,
    private val isUserB2BUseCase: UserStatusUseCase,
    private val interactWithForceLogoutBanner: ProductBannerRepository,
    observerIfUserWasForcedToLogOutUseCase: ProductPromotionRepository,
    private val trackWishlistItemAddedToCartUseCase: TrackWishlistItemAddedToCartUseCase2,
    private val trackWishlistItemRemovedFromCartUseCase: TrackWishlistRemovalUseCase,
    private val isUserLoggedInUseCase: UserFlagUseCase,
    private val getCustomerServiceDataUseCase: GetCustomerServiceDataUseCase,
    private val areRalraVikAvailableForGenArtUseCase: AreRalraVikAvailableForGenArtUseCase
) : BaseViewModel2(), KoinComponent {

    private val itemsEventSource = SingleLiveEvent<ProductWishlist>()
    val itemsEvents = itemsEventSource

    private val searchQueryLiveData = MutableLiveData<String>()
    val searchQuery: LiveData<String> = searchQueryLiveData

    /**
     * Starts with an empty list so observers get a value before any load.
     */
    private val loadingStateLiveData = MutableLiveData(emptyList<WishListItemUI>())
    val loadingState: LiveData<List<WishListItemUI>> = loadingStateLiveData

    private val screenEventLiveData = MutableLiveData<ScreenEvent>()
    val screenEvents: LiveData<ScreenEvent> = screenEventLiveData

    private val confirmationLiveData = MutableLiveData<ConfirmationState>()
    val confirmations: LiveData<ConfirmationState> = confirmationLiveData

    private val errorBannerLiveData = MutableLiveData<ErrorBannerState>()
    val errorBanners: LiveData<ErrorBannerState> = errorBannerLiveData

    private val cartUpdateLiveData = MutableLiveData<CartRelayEvent?>()
    val cartUpdates: LiveData<CartRelayEvent?> = cartUpdateLiveData

    private val messageSource = SingleLiveEvent<String>()
    val messages = messageSource

    /**
     * Invoked once at construction; all observers share this result.
     */
    val forcedLogoutObserver = observerIfUserWasForcedToLogOutUseCase()

    private val eventFlow = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = eventFlow

    val wishlistItems = ArrayList<ProductWishlist>()

    private val viewModelScopeKoinService: ScopedService by inject()

    val isUserLoggedIn: Boolean get() = isUserLoggedInUseCase()

    init {
        // Every owner value emitted is pushed into searchQuery for as long as the view model scope
        // lives.
        viewModelScope.launch {
            getWishlistUserOwnerUseCase()
                .collect { searchQueryLiveData.value = it }
        }
    }

    sealed class ConfirmationState {
        object Hidden : ConfirmationState()
        class Visible(val visible: Boolean) : ConfirmationState()
    }

    sealed class ErrorBannerState {
        object Hidden : ErrorBannerState()
        data class Shown(val throwable: Throwable) : ErrorBannerState()
    }

    sealed class ScreenEvent {
        object First : ScreenEvent()
        object Third : ScreenEvent()
        object Second : ScreenEvent()
    }

    private suspend fun withItemById(
        itemId: String,
        block: suspend ProductWishlist.() -> Unit
    ) {
        // Does nothing when no item has this id; only the first match is used.
        wishlistItems.firstOrNull { it.wishlistItem.id == itemId }?.block()
    }

    private fun ProductWishlist.toWishlistItemUi(isB2B: Boolean): WishlistItemUiModel {
        // The same quantity is passed as both amounts, so the change is measured against the saved
        // quantity only.
        val availabilityChangesStatus = product.computeAvailabilityChange(wishlistItem.quantity, wishlistItem.quantity)
        // Only the availability of a single unit decides which option list is used; the saved
        // quantity is checked separately below.
        val isNotAvailable = product.getAvailabilityForAmount(1) == Availability.NotAvailable
        val defaultWarehouseStock = product.warehouseStock.find { it.name == "0" }
        val steps = defaultWarehouseStock?.stock ?: 0
        // Steps run from 1 to the stock of warehouse "0" (0 if absent), keeping multiples of
        // quantityAmountDefault, then append "default+stock+". Stock 7, default 2 gives "2", "4",
        // "6", "9+"; stock 0 leaves only "2+".
        var quantityOptions = (1..steps)
            .filter { it % product.quantityAmountDefault == 0 }.map { it.toString() }
            .toMutableList()
            .apply { add("${product.quantityAmountDefault + steps}+") }
        // Available products offer their configured quantities, others steps up to the default warehouse stock
        if (!isNotAvailable) {
            quantityOptions = product.quantities.map { it.toString() }.toMutableList()
        }
        // The set drops duplicate options and keeps their order; the saved quantity is appended
        // only if missing, so it is always selectable.
        val quantitySpinner = quantityOptions.toMutableSet()
        quantitySpinner.add(wishlistItem.quantity.toString())
        // "+" is stripped so "9+" counts as 9 and unparsable entries count as 0. The first entry
        // with the saved quantity wins, which can be an "N+" entry, and the result is never -1
        // because that quantity was added above.
        val selectedQuantityIndex = quantitySpinner
            .map { it.replace("+", "").toIntOrNull() ?: 0 }
            .indexOf(wishlistItem.quantity)
        val availabilityForAmount = product.getAvailabilityForAmount(wishlistItem.quantity)
        val addedDate = wishlistItem.addedDate
        // An RRP only counts when it exceeds the price and the user is not B2B; a missing RRP is
        // treated as zero and never shown. The added date is read as epoch milliseconds and
        // formatted in the device default time zone.
        return WishlistItemUiModel(
            wishlistItem.listId,
            wishlistItem.id,
            wishlistItem.productNumber,
            product.id,
            product.name,
            product.thumbnailImage,
            product.displaySku ?: "",
            wishlistItem.belongingGroup.name,
            product.brand?.name ?: "",
            !product.brand?.name.isNullOrEmpty() && product.brand?.imageUrl.isNullOrEmpty(),
            product.brand?.imageUrl ?: "",
            !product.brand?.imageUrl.isNullOrEmpty(),
            product.setProductsItems,
            product.partsListItems,
            if (isB2B) product.priceTexts.priceNet ?: "" else product.priceTexts.price ?: "",
            product.priceTexts.price ?: "",
            isB2B,
            isB2B,
            product.priceTexts.rrp ?: "",
            (product.prices.rrp?.amount ?: BigDecimal.ZERO) > product.price && !isB2B,
            product.priceTexts.riskyGoodsExpenses ?: "",
            product.priceTexts.bulkyGoodsExpenses ?: "",
            product.priceTexts.exchangePartValue ?: "",
            product.priceTexts.deposit ?: "",
            product.discount?.displayValue ?: "",
            !product.discount?.displayValue.isNullOrEmpty() && !isB2B,
            addedDate != null,
            addedDate?.let { SimpleDateFormat("dd.MM.yyyy").format(Date(it.toLong())) } ?: "",
            availabilityForAmount,
            availabilityForAmount != Availability.NotAvailable && availabilityForAmount != Availability.Available2to4Weeks,
            quantitySpinner.toMutableList(),
            selectedQuantityIndex,
            availabilityChangesStatus,
            availabilityChangesStatus != AvailabilityChangesStatus.NothingChanged && availabilityChangesStatus != AvailabilityChangesStatus.BackToDefault,
            CartRelayEvent.Synced,
            product.isHazardousGood(),
            product.hazardousGoodInformation,
            product.safetyDataDocuments,
            ProductInfoCard.State.COLLAPSED,
            ProductInfoCard.State.COLLAPSED,
            ProductInfoCard.State.COLLAPSED,
            ProductInfoCard.State.COLLAPSED,
            ProductInfoCard.State.COLLAPSED,
            product.genartNumber
        )
    }

    /**
     * The list is refilled in place, so holders of wishlistItems see the new content.
     */
    private fun replaceItems(newItems: List<ProductWishlist>) {
        wishlistItems.clear()
        wishlistItems.addAll(newItems)
    }

    /**
     * The list order is kept; only the entry with this id gets a copy carrying the new quantity.
     */
    private fun updateQuantity(itemId: String, quantity: Int) {
        val updated = wishlistItems.map {
            if (it.wishlistItem.id == itemId) {
                val updatedWishlistItem = it.wishlistItem.copy(quantity = quantity)
                ProductWishlist(updatedWishlistItem, it.product)
            } else {
                it
            }
        }
        wishlistItems.clear()
        wishlistItems.addAll(updated)
    }
    private fun List<WishListItemUI>.applyHighlight(
        highlight: CartRelayEvent,
        filter: (WishListItemUI) -> Boolean
    ): List<WishListItemUI> {
        // Group headers and other non-item rows pass through unchanged; only items matching the
        // filter get the new cart state.
        return map {
            if (it !is WishlistItemUiModel) {
                return@map it
            }
            if (filter(it)) {
                it.copy(addCartState = highlight)
            } else {
                it
            }
        }
    }

    private fun List<ProductWishlist>.groupByWarehouse(): List<WishListItemUI> {
        // Sorting happens before grouping because groupBy keeps first-seen key order and item
        // order, so groups follow their first item under PriceComparator. Each group header is
        // followed directly by its items.
        return sortedWith(PriceComparator())
            .groupBy { it.wishlistItem.belongingGroup }
            .mapKeys { (group, _) ->
                WishlistGroupUiModel(
                    name = group.name,
                    id = group.carId ?: "",
                    groupType = group.groupType
                )
            }
            .mapValues { (_, value) ->
                value.map { it.toWishlistItemUi(isUserB2BUseCase()) }
            }
            .flatMap { (group, items) -> listOf<WishListItemUI>(group) + items }
    }
}
