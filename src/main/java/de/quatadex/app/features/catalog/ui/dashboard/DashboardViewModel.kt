/*
 * Holds the dashboard screen's state in one DashboardUiState flow and fills its promotions
 * section. At construction it launches a cart refresh and enqueues two queue actions.
 * launchStartupJobs then starts initial loading, category updates and a promotions check side by
 * side. refreshPromotions reads the current cart, calls the promotions use case and maps each
 * result to an interactive model whose buttons call back into this view model through the click
 * handler classes. promotionsFetchState makes a Paused-to-Resumed move trigger a refetch and makes
 * a call seen while Fetching return at once, while promotionsMutex keeps fetch bodies from
 * overlapping.
 */
package de.quatadex.app.features.catalog.ui.dashboard

import app.usecases.account.ProductBannerRepository
import app.usecases.account.ProductPromotionRepository
import androidx.lifecycle.g0_2
import xg.ButtonViewState
import app.network.call.CallResult
import app.network.call.getOrNull
import app.cart.usecases.AddDiscountToCartUseCase
import app.cart.usecases.ClearCartUseCase
import app.cart.usecases.ObserveCartUseCase
import app.dashboard.DashboardNavigationTarget
import app.dashboard.DashboardUiState
import app.dashboard.DashboardViewAction
import app.dashboard.GarageObserverLambda
import app.dashboard.PromotionsState
import app.dashboard.ShoppingCartStateLambda
import app.dashboard.CheckPromotionsLambda
import app.dashboard.InitialStateLoadingCoroutine
import app.dashboard.refreshCart
import app.dashboard.UpdateCategoriesCoroutine
import de.quatadex.app.R
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import de.quatadex.app.domain.models.refactor.dashboard.isAutoActivated
import de.quatadex.app.domain.models.refactor.dashboard.isDeeplinkButtonVisible
import de.quatadex.app.domain.models.refactor.dashboard.isInfoButtonVisible
import de.quatadex.corex.presentation.BaseViewModel
import app.environment.CurrentEnvironmentProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pricing.PriceCalculator
import promotion.PromotionBaseUiModel
import app.promotions.PromotionInteractiveUiModel
import app.promotions.PromotionViewType
import queue.SerialActionQueue
import repository.CartRepository
import repository.CustomerRepository
import resources.ResourceProvider
import app.usecase.AnalyticsTrackers
import app.usecase.GetDashboardCategoriesUseCase
import app.usecase.GetPromotionsUseCase

class DashboardViewModel(
    private val getSelectedEnvironmentUseCase: CurrentEnvironmentProvider,
    internal val getDashboardCategoriesUseCase: GetDashboardCategoriesUseCase,
    private val getPromotionsUseCase: GetPromotionsUseCase,
    private val observeCartUseCase: ObserveCartUseCase,
    internal val addDiscountToCartUseCase: AddDiscountToCartUseCase,
    internal val resourceProvider: ResourceProvider,
    internal val userRepository: CustomerRepository,
    internal val shoppingCartRepository: CartRepository,
    internal val trackItemUseCase: AnalyticsTrackers,
    internal val refreshCartUseCase: ClearCartUseCase,
    observerIfUserWasForcedToLogOutUseCase: ProductPromotionRepository,
    internal val interactWithForceLogoutBanner: ProductBannerRepository,
) : BaseViewModel<DashboardViewAction>() {

    private val serialActionQueue: SerialActionQueue = SerialActionQueue()
    val messageEvent = g0_2<String>()
    /**
     * Held for the whole body of refreshPromotions, so two fetches that both pass the Fetching
     * check still run one after the other.
     */
    private val promotionsMutex = Mutex()

    /**
     * Single source of dashboard state; it is internal so helper classes given this view model can
     * reach it, while getUiState hands out the same flow as a read-only StateFlow.
     */
    internal val uiState = MutableStateFlow(DashboardUiState())
    internal val mutableUiState get() = uiState
    private val uiStateFlow: StateFlow<DashboardUiState> = uiState
    /**
     * Starts as Initial; refreshPromotions moves it to Fetching and then Finished, and
     * setFetchingStateOfPromotions stores whatever target it is given.
     */
    private val promotionsFetchState = MutableStateFlow<DashboardNavigationTarget>(DashboardNavigationTarget.Initial)

    /**
     * execute is called once, when the view model is built; the constructor parameter itself is
     * not kept as a field.
     */
    val forceLogoutObserver = observerIfUserWasForcedToLogOutUseCase.execute()

    fun getUiState(): StateFlow<DashboardUiState> = uiStateFlow

    /**
     * Runs in this order: a cart refresh is launched without waiting for it,
     * ShoppingCartStateLambda is enqueued, the current environment name is reported, then
     * GarageObserverLambda is enqueued.
     */
    init {
        launch {
            refreshCart()
        }
        serialActionQueue.enqueue(ShoppingCartStateLambda(this))
        logEnvironmentSwitch()
        serialActionQueue.enqueue(GarageObserverLambda(this))
    }

    /**
     * The three jobs are launched independently, so none waits for another and the order in which
     * they finish is not fixed.
     */
    internal fun launchStartupJobs() {
        launch { InitialStateLoadingCoroutine(this@DashboardViewModel).run() }
        launch { UpdateCategoriesCoroutine(this@DashboardViewModel).run() }
        runCatching {
            launch { CheckPromotionsLambda(this@DashboardViewModel).invoke() }
        }
    }

    /**
     * Sets the button state of the interactive promotion whose itemId matches and keeps every
     * other item unchanged. If promotions are not in the Shown state, the list read is empty, so
     * the result is Shown with no items.
     */
    internal fun updateItemCartState(cartItemId: String, progressButtonState: ButtonViewState) {

        uiState.update {
            val promotions = (uiStateFlow.value.promotionState as? PromotionsState.Shown)?.promotions ?: listOf()
            val updatePromotion = promotions.map { promotion ->
                var newPromotion = promotion
                if (promotion.itemId == cartItemId && promotion is PromotionInteractiveUiModel) {
                    newPromotion = promotion.copy(progressButtonState = progressButtonState)
                }
                return@map newPromotion
            }
            return@update it.copy(
                promotionState = PromotionsState.Shown(updatePromotion)
            )
        }
    }

    private fun logEnvironmentSwitch() {
        // The environment is read once, at construction, and only its name goes into the message.
        val currentEnvironment = getSelectedEnvironmentUseCase.getCurrentEnvironment()
        messageEvent.k("Switch Environment (current: ${currentEnvironment.name})")
    }

    /**
     * The stored state is always replaced by newState; only a move from Paused to Resumed also
     * launches a refresh. For example, Paused then Resumed refetches, but Finished then Resumed
     * does not.
     */
    internal fun setFetchingStateOfPromotions(newState: DashboardNavigationTarget) {
        if (promotionsFetchState.value == DashboardNavigationTarget.Paused) {
            if (newState == DashboardNavigationTarget.Resumed) {
                launch { refreshPromotions(this@DashboardViewModel) }
            }

            promotionsFetchState.value = newState
        } else {
            promotionsFetchState.value = newState
        }
    }

    internal suspend fun refreshPromotions(model: DashboardViewModel) {
        // A fetch is already running
        if (model.promotionsFetchState.value == DashboardNavigationTarget.Fetching) {
            return
        }

        try {
            model.promotionsMutex.withLock {
                val cart = getShoppingCart()
                // A missing cart does not stop the fetch: a cart refresh is launched in the
                // background and this fetch goes on with a null cart, so the activation buttons
                // are judged against no cart.
                if (cart == null) {
                    launch {
                        model.refreshCart()
                    }
                }
                model.promotionsFetchState.value = DashboardNavigationTarget.Fetching
                // An existing Shown list stays on screen while the new one loads; only the other
                // states switch to Loading.
                model.uiState.update {
                    if (it.promotionState is PromotionsState.Shown) it else it.copy(promotionState = PromotionsState.Loading)
                }
                model.uiState.update {
                    it.copy(
                        promotionState = fetchPromotionsAndMapToUiState(cart)
                    )
                }
                model.promotionsFetchState.value = DashboardNavigationTarget.Finished
            }
        } catch (err: Throwable) {
            model.promotionsFetchState.value = DashboardNavigationTarget.Finished
            model.uiState.update {
                if (it.promotionState is PromotionsState.Loading) it.copy(promotionState = PromotionsState.Empty) else it
            }
            if (err is CancellationException) throw err
        }
    }

    /**
     * Replaces promotionState with whatever list is given. An empty list becomes Shown(empty),
     * unlike the fetch path, which maps empty results to Empty.
     */
    internal fun setPromotionItems(model: DashboardViewModel, promotionUiModel: List<PromotionBaseUiModel>) {
        model.uiState.update {
            model.uiState.value.copy(
                promotionState = PromotionsState.Shown(promotionUiModel)
            )
        }
    }

    /**
     * A failed call and an empty result both return Empty, so the loading state ends.
     */
    private suspend fun fetchPromotionsAndMapToUiState(cart: ShoppingCart?): PromotionsState {
        return when (val callResult = getPromotionsUseCase.execute()) {
            is CallResult.Failure -> {
                PromotionsState.Empty
            }
            is CallResult.Success -> {
                val promotions = callResult.value

                if (promotions.isEmpty()) {
                    PromotionsState.Empty
                } else {
                    // Each item gets its list position as promotionIndex and starts with the idle
                    // activation label. singleMode is true only when exactly one promotion came
                    // back; for example, three promotions give indices 0, 1 and 2 with singleMode
                    // false. The click handlers are bound to this view model.
                    val mappedPromotions = promotions.mapIndexed { index, it ->
                        PromotionInteractiveUiModel(
                            viewType = PromotionViewType.INTERACTIVE,
                            promotionIndex = index,
                            promotionCode = it.promotionCode,
                            actionURL = it.actionURL,
                            imageURL = it.imageURL,
                            largeImageURL = it.largeImageURL,
                            activationOnClick = PromotionActivationClickHandler(this),
                            deepLinkOnClick = DeepLinkButtonClickHandler(this),
                            infoButtonOnClick = InfoButtonClickHandler(this),
                            deepLinkButtonVisible = it.isDeeplinkButtonVisible(),
                            infoButtonVisible = it.isInfoButtonVisible(),
                            discountActivationButtonVisible = PriceCalculator.isDiscountActivationAvailable(
                                cart,
                                it.promotionCode
                            ),
                            progressButtonState = discountActivationLabel(),
                            singleMode = promotions.size == 1,
                            promotionName = it.promotionName,
                            isAutoActivated = it.isAutoActivated(),
                        )
                    }
                    PromotionsState.Shown(mappedPromotions)
                }
            }
        }
    }

    /**
     * Takes only the first emission of the cart flow. It returns null when the flow ends without
     * one, when the call result has no value, or when the state holds no cart.
     */
    internal suspend fun getShoppingCart(): ShoppingCart? {
        val result = observeCartUseCase.execute().firstOrNull()
        val cart = result?.getOrNull() as ShoppingCartState?

        return cart?.getShoppingCartOrNull()
    }

    /**
     * Recomputes activation button visibility for every interactive item and leaves other items
     * untouched. Visibility is decided before a ShowProgress state is reset to ShowDrawable, so an
     * item that was in progress stays visible.
     */
    internal suspend fun updateDiscountButtonVisibility(
        model: DashboardViewModel,
        generatedState: PromotionsState.Shown
    ): List<PromotionBaseUiModel> {
        return generatedState.promotions.map { currentItemState ->
            if (currentItemState is PromotionInteractiveUiModel) {
                val discountButtonVisibility =
                    model.discountActivationButtonVisibility(
                        currentItemState,
                        currentItemState.progressButtonState is ButtonViewState.ShowProgress
                    )

                // A pending progress indicator falls back to the default drawable
                var progressButtonState = currentItemState.progressButtonState
                if (progressButtonState is ButtonViewState.ShowProgress) {
                    progressButtonState = ButtonViewState.ShowDrawable()
                }

                currentItemState.copy(
                    discountActivationButtonVisible = discountButtonVisibility,
                    progressButtonState = progressButtonState
                )
            } else currentItemState
        }
    }

    /**
     * True when the button shows its drawable, when isVisible is set, or when PriceCalculator
     * allows activation for the current cart. For example, an idle-text item with isVisible false
     * is visible only if the cart allows its code, and the cart is read only in that case.
     */
    private suspend fun discountActivationButtonVisibility(
        model: PromotionInteractiveUiModel,
        isVisible: Boolean
    ): Boolean {
        if (model.progressButtonState is ButtonViewState.ShowDrawable) return true
        if (isVisible) return true
        if (PriceCalculator.isDiscountActivationAvailable(getShoppingCart(), model.promotionCode)) return true
        return false
    }

    /**
     * Used as the starting button state for every fetched promotion.
     */
    internal fun discountActivationLabel(): ButtonViewState.ShowIdleText {
        return ButtonViewState.ShowIdleText(resourceProvider.getString(R.string.discount_activation))
    }
}
