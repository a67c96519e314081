package de.quatadex.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import deeplink.GetDeeplinkTargetUseCase
import discount.DiscountCodeError
import errors.ErrorParser
import app.init.AppInitializer
import app.init.TrackConsentOfNotificationsUseCase
import app.inject.ErrorHandler
import listeners.EntryPointCoroutine
import app.listeners.GarageLoadLambda
import app.listeners.MainView
import app.listeners.ObserveBooleanLambda
import app.listeners.ObserveFlagLambda
import app.listeners.ObserveWishlistCountCoroutine
import app.listeners.UpdateDialogContinuation
import app.listeners.ViewModelExceptionHandler
import mappers.DiscountCodeErrorToErrorMessageMapper
import resources.ResourceProvider
import app.common.ui.SingleLiveEvent
import update.UpdateLogic
import app.usecase.UserRepositoryCarrier
import app.usecase.UserRepositoryHolder
import app.usecases.FilterAndDeleteInvalidCartEntriesUseCase
import wishlist.ProductImageStore

import de.quatadex.app.domain.models.Garage
import de.quatadex.app.domain.models.UpdateInfo
import de.quatadex.app.presentation.base.BasePresenterViewModel

import repository.AppSettingsStore
import repository.CartRepository
import repository.CustomerRepository
import repository.FilterRepository
import repository.ProductRepository
import repository.TokenRepository

import kotlinx.coroutines.launch
import ql.p0_2

/**
 * Each attach registers its callbacks and launches its coroutines again, and the cart is synced
 * both at construction and on every attach.
 */
class MainActivityViewModel(
    val catalogRepo: ProductRepository,
    val shoppingCartRepository: CartRepository,
    val userRepository: CustomerRepository,
    val settingsRepository: AppSettingsStore,
    val salesChannelsRepository: TokenRepository,
    val filterRepository: FilterRepository,
    val updateLogic: UpdateLogic,
    val errorParser: ErrorParser,
    val getProductsFromWishlistUsecase: ProductImageStore,
    val displayPushNotificationsPermissionUseCase: UserRepositoryHolder,
    val updatePushNotificationDialogViewCountUseCase: UserRepositoryCarrier,
    val trackConsentOfNotificationsUseCase: TrackConsentOfNotificationsUseCase,
    val filterInvalidCartEntries: FilterAndDeleteInvalidCartEntriesUseCase,
    initializeFacebookSdkUseCase: AppInitializer,
    val resourceProvider: ResourceProvider,
    val getDeeplinkTargetUseCase: GetDeeplinkTargetUseCase,
    val discountCodeErrorToErrorMessageMapper: DiscountCodeErrorToErrorMessageMapper<DiscountCodeError, Pair<String, String>>,
) : BasePresenterViewModel() {

    /**
     * A fresh state has count -1, distinct from a real count of zero.
     */
    data class BadgeViewState(
        val count: Int = -1,
        val showBadgeError: Boolean = false
    )

    var garage = MutableLiveData<Garage>()
    var updateInfo = MutableLiveData<UpdateInfo.Normal>()
    var oneShotEvents = SingleLiveEvent<Any>()
    var oneShotMessages = SingleLiveEvent<Any>()
    var loadingState = MutableLiveData(false)
    /**
     * Same object as loadingState, so values set through either reach observers of both.
     * Reassigning one of these vars later does not move the other.
     */
    var loadingStateAlias = loadingState
    var cartCount = MutableLiveData<Int>()
    var cartCountAlias = cartCount
    var badgeState = MutableLiveData(BadgeViewState())
    /**
     * Like the aliases above, this shares its LiveData with badgeState until one of the two vars
     * is reassigned.
     */
    var badgeStateAlias = badgeState

    init {
        shoppingCartRepository.syncCart()

        initializeFacebookSdkUseCase.initialize()
    }

    override fun onViewAttached(
        view: ErrorHandler,
        lifecycleOwner: LifecycleOwner
    ) {
        // Throws ClassCastException if the attached view is not a MainView.
        val mainView = view as MainView

        // Callbacks bound to the attached view
        viewActions.register(GarageLoadLambda(this, mainView))

        viewActions.register(ObserveBooleanLambda(this, mainView))

        viewActions.register(ObserveFlagLambda(this, mainView))

        shoppingCartRepository.syncCart()

        // Only this launch gets ViewModelExceptionHandler; the other two do not.
        viewModelScope.launch(ViewModelExceptionHandler(this), block = UpdateDialogContinuation(this, null))
        viewModelScope.launch(block = ObserveWishlistCountCoroutine(this, null))
        viewModelScope.launch(p0_2.b, block = EntryPointCoroutine(this, null))
    }

    fun deleteCarFromServer(email: String) {
        // If no customer is loaded, nothing is deleted and the call does not report it.
        if (userRepository.isCustomerLoaded()) {
            launch {
                userRepository.deleteCar(email)
            }
        }
    }
}
