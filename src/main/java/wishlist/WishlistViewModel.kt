/*
 * Holds the wishlist screen's state in LiveData and shared flows, and turns ProductWishlist
 * records into the flat list of group headers and item rows the screen renders. The mutable
 * wishlistItems list is the shared state: replaceItems swaps its contents, updateQuantity rebuilds
 * it with one quantity changed, and withItemById hands a matching entry to a suspend block.
 * groupByWarehouse sorts those entries, groups them by their belonging group and maps each one
 * through toWishlistItemUi with the current B2B flag. applyHighlight then restamps the cart state
 * of the matching rows, and the owner flow is collected into searchQuery from construction on.
 */
package wishlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wiring.computeAvailabilityChange
import app.cart.request.ShoppingCartApiRequest.CartRelayEvent
import app.usecases.account.ProductBannerRepository
import app.usecases.account.ProductPromotionRepository
import app.wishlist.WishlistItemUiModel
import app.wishlist.WishlistGroupUiModel
import app.wishlistentries.MarkWishlistEntriesAsViewedUseCase
import app.inject.BaseViewModel2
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
    internal val addProductToWishlistUseCase: ProductPriceRepository,
    internal val markWishlistEntriesAsViewedUseCase: MarkWishlistEntriesAsViewedUseCase,
    internal val addOrUpdateProductToCartUseCase: AddOrUpdateProductUseCase,
    private val getWishlistUserOwnerUseCase: GetWishlistUserOwnerUseCase,
    internal val getWishlistWithProductsUseCase: GetWishlistWithProductsUseCase,
    internal val deleteWishlistItemUseCase: DeleteWishlistItemUseCase,
    internal val isUserB2BUseCase: UserStatusUseCase,
    internal val interactWithForceLogoutBanner: ProductBannerRepository,
    observerIfUserWasForcedToLogOutUseCase: ProductPromotionRepository,
    internal val trackWishlistItemAddedToCartUseCase: TrackWishlistItemAddedToCartUseCase2,
    internal val trackWishlistItemRemovedFromCartUseCase: TrackWishlistRemovalUseCase,
    private val isUserLoggedInUseCase: UserFlagUseCase,
    internal val getCustomerServiceDataUseCase: GetCustomerServiceDataUseCase,
    internal val areRalraVikAvailableForGenArtUseCase: AreRalraVikAvailableForGenArtUseCase
) : BaseViewModel2(), KoinComponent {

    internal val itemsEventSource = SingleLiveEvent<ProductWishlist>()
    val itemsEvents = itemsEventSource

    internal val searchQueryLiveData = MutableLiveData<String>()
    val searchQuery: LiveData<String> = searchQueryLiveData

    /**
     * Starts with an empty list rather than no value, so an observer gets an empty list before any
     * load.
     */
    internal val loadingStateLiveData = MutableLiveData(emptyList<WishListItemUI>())
    val loadingState: LiveData<List<WishListItemUI>> = loadingStateLiveData

    internal val screenEventLiveData = MutableLiveData<ScreenEvent>()
    val screenEvents: LiveData<ScreenEvent> = screenEventLiveData

    internal val confirmationLiveData = MutableLiveData<ConfirmationState>()
    val confirmations: LiveData<ConfirmationState> = confirmationLiveData

    internal val errorBannerLiveData = MutableLiveData<ErrorBannerState>()
    val errorBanners: LiveData<ErrorBannerState> = errorBannerLiveData

    internal val cartUpdateLiveData = MutableLiveData<CartRelayEvent?>()
    val cartUpdates: LiveData<CartRelayEvent?> = cartUpdateLiveData

    internal val messageSource = SingleLiveEvent<String>()
    val messages = messageSource

    /**
     * The use case is invoked once at construction. Only its result is kept, not the use case
     * itself.
     */
    val forcedLogoutObserver = observerIfUserWasForcedToLogOutUseCase()

    /**
     * With the default replay and buffer of zero, emit suspends until current collectors take the
     * value, and a value emitted while nothing is collecting is lost.
     */
    internal val eventFlow = MutableSharedFlow<Unit>()
    val eventsFlow: SharedFlow<Unit> = eventFlow

    /**
     * This list is the source for grouping and lookups. It is filled and replaced in place and
     * never reassigned.
     */
    val wishlistItems = ArrayList<ProductWishlist>()


    /**
     * Re-read from the use case on every access instead of cached.
     */
    val isUserLoggedIn: Boolean get() = isUserLoggedInUseCase.isActive()

    init {
        // Runs in viewModelScope until the view model is cleared, and each emitted value
        // overwrites searchQuery. Setting value directly depends on viewModelScope using the main
        // dispatcher.
        viewModelScope.launch {
            getWishlistUserOwnerUseCase()
                .collect { searchQueryLiveData.value = it }
        }
    }

    sealed class ConfirmationState {
        object Hidden : ConfirmationState()
        /**
         * Visible carries its own flag, so Visible(false) is a separate state from Hidden.
         */
        class Visible(val visible: Boolean) : ConfirmationState()
    }

    sealed class ErrorBannerState {
        object Hidden : ErrorBannerState()
        /**
         * As a data class, two Shown states holding the same throwable compare equal.
         */
        data class Shown(val throwable: Throwable) : ErrorBannerState()
    }

    sealed class ScreenEvent {
        object First : ScreenEvent()
        object Third : ScreenEvent()
        object Second : ScreenEvent()

        // The states the wishlist helpers set around loading and deleting.
        object Loading : ScreenEvent()
        object Loaded : ScreenEvent()
        object Content : ScreenEvent()
        object Empty : ScreenEvent()
        object Idle : ScreenEvent()
    }

    internal suspend fun withItemById(
        itemId: String,
        block: suspend (ProductWishlist) -> Unit
    ) {
        // Only the first entry with a matching id is passed on. If no id matches, the block is not
        // run and nothing is reported.
        wishlistItems.firstOrNull { it.wishlistItem.id == itemId }?.let { block(it) }
    }

    internal fun ProductWishlist.toWishlistItemUi(isB2B: Boolean): WishlistItemUiModel {
        // The item's quantity is passed for both arguments.
        val availabilityChangesStatus = product.computeAvailabilityChange(wishlistItem.quantity, wishlistItem.quantity)
        val isNotAvailable = product.getAvailabilityForAmount(1) == Availability.NotAvailable
        // Looks for the stock entry whose name is the string "0". If that entry is missing, the
        // step count falls to 0.
        val defaultWarehouseStock = product.warehouseStock.find { it.name == "0" }
        val steps = defaultWarehouseStock?.stock ?: 0
        // Example: with quantityAmountDefault 2 and stock 5, this gives "2", "4" and then "7+" (2
        // + 5). With no stock, the range is empty and only "2+" remains.
        var quantityOptions = (1..steps)
            .filter { it % product.quantityAmountDefault == 0 }.map { it.toString() }
            .toMutableList()
            .apply { add("${product.quantityAmountDefault + steps}+") }
        // Available products offer their configured quantities, others steps up to the default warehouse stock
        if (!isNotAvailable) {
            // Replaces the stock-based list completely, including its "+" entry.
            quantityOptions = product.quantities.map { it.toString() }.toMutableList()
        }
        // The set keeps insertion order, so the current quantity is appended only if its exact
        // text is missing. Example: with options 2, 4, "7+" and quantity 3, the set becomes 2, 4,
        // "7+", 3.
        val quantitySpinner = quantityOptions.toMutableSet()
        quantitySpinner.add(wishlistItem.quantity.toString())
        // "+" is stripped before parsing, and text that does not parse counts as 0. Because the
        // quantity's own text is always in the set, the index is never -1. Example: with quantity
        // 7, "7" is appended after "7+", both map to 7, and indexOf picks "7+".
        val selectedQuantityIndex = quantitySpinner
            .map { it.replace("+", "").toIntOrNull() ?: 0 }
            .indexOf(wishlistItem.quantity)
        val availabilityForAmount = product.getAvailabilityForAmount(wishlistItem.quantity)
        val addedDate = wishlistItem.addedDate
        // The arguments are positional, so their order must match the model's constructor. The
        // brand name shows as text only when there is a name and no image. The RRP shows only for
        // non-B2B users when it exceeds the price, with a missing RRP counting as zero. The date
        // is read as epoch milliseconds and formatted in the default time zone. The availability
        // flag is false for NotAvailable and Available2to4Weeks. Rows start in the Synced cart
        // state with all five info cards collapsed.
        return WishlistItemUiModel(
            wishlistItem.wishlistId,
            wishlistItem.id,
            wishlistItem.carId,
            product.id,
            product.name,
            product.getThumbnailImage(),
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
            product.isHazardousGood,
            product.hazardousGoodInformation,
            product.getSafetyDataDocuments(),
            ProductInfoCard.ExpandState.COLLAPSED,
            ProductInfoCard.ExpandState.COLLAPSED,
            ProductInfoCard.ExpandState.COLLAPSED,
            ProductInfoCard.ExpandState.COLLAPSED,
            ProductInfoCard.ExpandState.COLLAPSED,
            product.genartNumber
        )
    }

    /**
     * Empties and refills the same instance, so code holding a reference to wishlistItems sees the
     * new contents.
     */
    internal fun replaceItems(newItems: List<ProductWishlist>) {
        wishlistItems.clear()
        wishlistItems.addAll(newItems)
    }

    /**
     * The updated list is built before the clear. Every entry with the id gets the new quantity,
     * and other entries are kept as the same instances. An unknown id leaves the contents
     * unchanged.
     */
    internal fun updateQuantity(itemId: String, quantity: Int) {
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
    /**
     * Returns a new list. Group headers and other row types pass through untouched, and only the
     * model rows the filter accepts get the new addCartState.
     */
    internal fun List<WishListItemUI>.applyHighlight(
        highlight: CartRelayEvent,
        filter: (WishlistItemUiModel) -> Boolean
    ): List<WishListItemUI> {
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

    /**
     * The list is sorted before grouping, and groupBy keeps the order in which each key first
     * appears. Groups therefore follow their first sorted item, and rows keep their sorted order.
     * Example: sorted items A (g1), B (g2), C (g1) become g1, A, C, g2, B. The B2B flag is read
     * once per item.
     */
    internal fun List<ProductWishlist>.groupByWarehouse(): List<WishListItemUI> {
        return sortedWith(PriceComparator<ProductWishlist>())
            .groupBy { it.wishlistItem.belongingGroup }
            .mapKeys { (group, _) ->
                WishlistGroupUiModel(
                    name = group.name,
                    carId = group.carId ?: "",
                    groupType = group.groupType
                )
            }
            .mapValues { (_, value) ->
                value.map { it.toWishlistItemUi(isUserB2BUseCase.isEnabled()) }
            }
            .flatMap { (group, items) -> listOf<WishListItemUI>(group) + items }
    }

    // Names the wishlist screen and its helpers use for the members above.
    internal val customerServiceDataUseCase get() = getCustomerServiceDataUseCase
    internal val forceLogoutBanner get() = interactWithForceLogoutBanner

    /**
     * Delegates unchanged to applyHighlight, so both names give the same result.
     */
    internal fun List<WishListItemUI>.highlightingItems(
        highlight: CartRelayEvent,
        filter: (WishlistItemUiModel) -> Boolean
    ): List<WishListItemUI> = applyHighlight(highlight, filter)

    // Genart numbers whose complementary products sheet the screen opens.
    internal val showRalraVikEvent = MutableSharedFlow<Int>()
    /**
     * Returns the same flow on every access. Like eventsFlow, a collector sees only the genarts
     * emitted after it subscribes.
     */
    val serviceAlias: SharedFlow<Int> get() = showRalraVikEvent
}
