package app.productlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.call.CallResult
import app.tracking2.CartTracker
import de.quatadex.app.domain.models.Garage
import de.quatadex.app.domain.models.GarageEntry
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import de.quatadex.app.domain.models.refactor.dashboard.Promotion
import app.promotion.ui.PromotionState
import repository.CartRepository
import app.data.repository.TrackingCartUpdateInfo
import wishlist.model.Wishlist
import wishlist2.ProductAttributeRepository

// Names the product list's helper files call, joined to the members that stand under other names.

/** LiveData under its shrunk names: d = getValue, k / l = setValue. */
internal fun <T> LiveData<T>.d(): T? = value
internal fun <T> MutableLiveData<T>.k(value: T?) { this.value = value }
internal fun <T> MutableLiveData<T>.l(value: T?) { this.value = value }

internal suspend fun ProductAttributeRepository.getWishlist(): CallResult<Wishlist> = execute()

internal val ProductListItemUiModel.garageEntry: GarageEntry? get() = currentGarageEntry

internal val Garage.selectedCar: GarageEntry? get() = getSelectedCar()

internal fun CartRepository.getShoppingCartState() = getCartState()

/** Tracks the cart update of an add to cart (an operation without tracking info is not tracked). */
internal fun CartTracker.execute(garageEntry: GarageEntry?, info: TrackingCartUpdateInfo?) {
    if (info != null) trackCartUpdate(garageEntry, info)
}

/** Copy with a new activation state, switch state and visibility. */
fun PromotionPlpBannerUiModel.withActivationState(
    state: PromotionState,
    checked: Boolean,
    visible: Boolean,
) = copy(activationState = state, activationChecked = checked, bannerVisible = visible)

/** One page of the product list: [startPosition] is the offset the search's page parameter takes. */
internal suspend fun repository.ProductRepository.searchProducts(
    filterSetIdentifier: String?,
    searchTerm: String?,
    carId: String?,
    activeFilters: List<de.quatadex.app.domain.models.Filter>,
    startPosition: Int,
    pageSize: Int,
    sortField: String?,
    sortOrder: String?,
    discountName: String?,
    oeNumbers: String,
) = searchProducts(searchTerm, filterSetIdentifier, null, activeFilters, startPosition, pageSize, sortField, sortOrder, null, null, carId, discountName, oeNumbers)

internal fun CartRepository.getState() = getCartState()

internal fun getShoppingCartOrNull(state: de.quatadex.app.domain.models.ShoppingCartState) = state.getShoppingCartOrNull()

internal val ProductListQueryParams.numberOfProductsPerPage: Int get() = numberOfProductPerPage

internal fun ProductListItemUiModel.setInWishList(inWishList: Boolean) { isInWishList = inWishList }

typealias ProductListPaginationUiModel = ProductListPaginationUIModel

internal suspend operator fun ProductAttributeRepository.invoke(): CallResult<Wishlist> = execute()

internal operator fun app.usecases.UserStatusUseCase.invoke(): Boolean = isEnabled()

internal operator fun app.cart.GlobalDiscountChecker.invoke(): Boolean = execute()

internal val ProductsDataSource.getEnergyLabelAttributesUseCase get() = getEnergyLabelAttributesForGenArtUseCase

/** The banner's current state under the name the cart collector reads. */
internal val PromotionPlpBannerUiModel.presenceState: PromotionState get() = activationState
