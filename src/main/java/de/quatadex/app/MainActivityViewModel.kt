package de.quatadex.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import deeplink.GetDeeplinkTargetUseCase
import de.quatadex.app.domain.models.AppError.DiscountCodeError
import errors.ErrorParser
import app.init.AppInitializer
import app.init.TrackConsentOfNotificationsUseCase
import app.inject.ErrorHandler
import app.listeners.GarageLoadLambda
import app.listeners.MainView
import app.listeners.ViewModelExceptionHandler
import mappers.DiscountCodeErrorToErrorMessageMapper
import resources.ResourceProvider
import app.common.ui.SingleLiveEvent
import dialog.DialogMessage
import update.UpdateLogic
import app.usecase.UserRepositoryCarrier
import app.usecase.UserRepositoryHolder
import app.usecases.FilterAndDeleteInvalidCartEntriesUseCase
import app.wishlist.GetProductsFromWishlistUseCase
import de.quatadex.app.domain.models.GarageEntry
import io.reactivex.disposables.Disposable
import org.koin.core.context.GlobalContext
import app.listeners.CartBadgeSync
import app.listeners.NotificationsEnabledSetter
import app.listeners.SalesChannelRefresh
import app.listeners.handleDeepLinkCoroutine
import app.listeners.observeWishlistCountCoroutine
import app.listeners.updateDialogContinuation
import kotlinx.coroutines.Dispatchers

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
import repository.UserPreferences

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
    val getProductsFromWishlistUsecase: GetProductsFromWishlistUseCase,
    val displayPushNotificationsPermissionUseCase: UserRepositoryHolder,
    val updatePushNotificationDialogViewCountUseCase: UserRepositoryCarrier,
    val trackConsentOfNotificationsUseCase: TrackConsentOfNotificationsUseCase,
    val filterInvalidCartEntries: FilterAndDeleteInvalidCartEntriesUseCase,
    initializeFacebookSdkUseCase: AppInitializer,
    val resourceProvider: ResourceProvider,
    val getDeeplinkTargetUseCase: GetDeeplinkTargetUseCase,
    val discountCodeErrorToErrorMessageMapper: DiscountCodeErrorToErrorMessageMapper<DiscountCodeError, Pair<String, String>>,
) : BasePresenterViewModel<MainView>() {

    /**
     * A fresh state has count -1, distinct from a real count of zero.
     */
    data class BadgeState(
        val cartCount: Int = -1,
        val showBadgeError: Boolean = false,
        val wishListCount: Int = 0
    )

    var garage = MutableLiveData<Garage>()
    var updateInfo = MutableLiveData<UpdateInfo.Normal>()
    var oneShotEvents = SingleLiveEvent<DialogMessage>()
    var oneShotMessages = SingleLiveEvent<Throwable>()
    var loadingState = MutableLiveData(false)
    /**
     * Same object as loadingState, so values set through either reach observers of both.
     * Reassigning one of these vars later does not move the other.
     */
    var loadingStateAlias = loadingState
    var cartCount = MutableLiveData(false)
    var cartCountAlias = SingleLiveEvent<Unit>()
    var badgeState = MutableLiveData(BadgeState())
    /**
     * Like the aliases above, this shares its LiveData with badgeState until one of the two vars
     * is reassigned.
     */
    var badgeStateAlias = badgeState

    init {
        shoppingCartRepository.syncCart()

        initializeFacebookSdkUseCase.initialize()
    }

    override fun onAttach(
        view: MainView,
        lifecycleOwner: LifecycleOwner
    ) {
        // Throws ClassCastException if the attached view is not a MainView.
        val mainView = view as MainView

        // Callbacks bound to the attached view
        viewActions.register(GarageLoadLambda(this, mainView))

        shoppingCartRepository.syncCart()

        // Only this launch gets ViewModelExceptionHandler; the other two do not.
        viewModelScope.launch(ViewModelExceptionHandler(this)) { updateDialogContinuation(this@MainActivityViewModel) }
        viewModelScope.launch { observeWishlistCountCoroutine(this@MainActivityViewModel) }
        viewModelScope.launch { CartBadgeSync(this@MainActivityViewModel)() }
    }

    /**
     * Makes the tapped garage car the active one; null deselects the active car.
     */
    fun deleteCarFromServer(entry: GarageEntry?) {
        userRepository.addGarageEntry(entry)
    }

    /** Deletes the customer's saved car on the server once its removal from the backdrop can no longer be undone. */
    fun deleteCarFromServer(savedCarId: String) {
        // If no customer is loaded, nothing is deleted and the call does not report it.
        if (userRepository.isCustomerLoaded()) {
            viewModelScope.launch {
                userRepository.deleteCustomerCar(savedCarId)
            }
        }
    }

    /** Opens the garage backdrop's car list while true (MainActivity observes it as cartCount). */
    val progress: MutableLiveData<Boolean> get() = cartCount

    /** Shows or hides the garage backdrop (only the shop tab has it). */
    val garageBackdropVisible = MutableLiveData<Boolean>()

    val pushSettingsRepository: UserPreferences by lazy { GlobalContext.get().get<UserPreferences>() }

    /** The garage operations of the backdrop: delete a car (kept for one undo) and undo it. */
    val catalogRepository = GarageEditor()

    /** Runs a subscription for the attached view and keeps it until the view model is cleared. */
    private val viewActions = object {
        fun register(subscription: () -> Any) {
            val disposable = subscription()
            if (disposable is Disposable) addDisposable { disposable }
        }
    }

    fun init(view: MainView, lifecycleOwner: LifecycleOwner) = attach(view, lifecycleOwner)

    /** Runs the attach work again for the view that is attached now (after the tracking screen). */
    fun onViewAttached() {
        val attachedView = view ?: return
        lifecycleOwner?.let { onAttach(attachedView, it) }
    }

    /** Reloads the sales channel configuration (token) on every start of the main screen. */
    fun loadConfig() {
        viewModelScope.launch(ViewModelExceptionHandler(this)) { SalesChannelRefresh(this@MainActivityViewModel)() }
    }

    fun updatePushNotificationAutomaticSetting(enabled: Boolean) {
        viewModelScope.launch(ViewModelExceptionHandler(this)) { NotificationsEnabledSetter(this@MainActivityViewModel, enabled)() }
    }

    fun openDeepLinkUrl(deepLinkUrl: String?) {
        viewModelScope.launch(ViewModelExceptionHandler(this)) { handleDeepLinkCoroutine(this@MainActivityViewModel, deepLinkUrl) }
    }

    inner class GarageEditor {
        private var lastDeleted: GarageEntry? = null

        fun getGarage(): Garage = userRepository.getGarage()

        /** Removes the car from the garage and returns its former position (-1 if it was not there). */
        fun deleteCar(carId: String, garageEntryId: String?, isUserActionDeleteOrUpdate: Boolean): Int {
            lastDeleted = getGarage().cars.firstOrNull {
                if (!garageEntryId.isNullOrEmpty()) it.garageEntryId == garageEntryId
                else it.carId == carId && it.garageEntryId.isNullOrEmpty()
            }
            return userRepository.countCustomerCars(carId, garageEntryId, isUserActionDeleteOrUpdate)
        }

        /** Puts the last deleted car back at [position]. */
        fun undoLatestCarDeletion(position: Int) {
            val entry = lastDeleted ?: return
            if (position >= 0) {
                userRepository.updateGarageEntry(entry, position)
                lastDeleted = null
            }
        }
    }
}
