/*
 * Runs the product detail screen: it loads one product for the current car, enriches it and
 * publishes it as a Resource, and then loads the bundled products and gallery images that belong
 * to it. refresh fetches the product and hands a first model to buildProductDetails, which adds
 * the energy labels, the filtered attributes and the 30-day lowest price text before loading the
 * bundled products. Rx subscriptions to the garage and the cart keep the wishlist heart and the
 * cart state current, while coroutine flows feed the last-seen row and the promotion banner. The
 * model held in productDetailsData is shared: checkProductIsInWishList and toggleWishlist change
 * its wishlist flag in place and republish it through productDetailsEvent. init subscribes to the
 * garage before refresh runs, so the first garage emission can arrive before any product exists,
 * and refresh therefore checks the heart again after the build.
 */
package de.quatadex.app.features.catalog.ui.productdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import de.quatadex.app.CartEntryParcel
import de.quatadex.app.domain.models.ElreVexUiModel
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductLoadingState
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.car.Car
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import de.quatadex.app.domain.models.refactor.dashboard.Promotion
import de.quatadex.app.domain.models.refactor.rounded
import de.quatadex.app.features.catalog.ui.productslist.ProductDetailsLoadedResult
import app.productlist.PromotionPlpBannerUiModel
import de.quatadex.app.presentation.base.BasePresenterViewModel
import app.common.ui.Resource
import de.quatadex.app.domain.models.isDropShipment
import app.common.ui.SingleLiveEvent

import store.ProductVariantStore

import repository.ProductRepository
import repository.CartRepository
import repository.CustomerRepository
import repository.CarCatalogRepository

import app.usecases.GetBundleProductsForProductUseCase
import app.usecases.UserStatusUseCase
import app.usecases.GetCustomerServiceDataUseCase
import app.usecases.AddOrUpdateProductUseCase
import app.usecases.GetProductUseCase

import wishlist2.ProductImageRepository
import wishlist2.GetWishlistWithProductsUseCase
import wishlist2.IsProductsInWishlistUseCase
import wishlist.TrackWishlistItemAddedToCartUseCase
import wishlist2.ProductAttributeRepository
import wishlist2.ProductPriceRepository

import app.cart.usecases.ObserveCartUseCase
import cartentry.CartEntryState

import textformat.formatPercentage
import textformat.toPercentage
import pricing.ui.Lowest30DayPriceUiModel
import app.ui.selection.SelectableItem
import app.lastseen.LastSeenProductUiModel
import app.ui.listeners.ReloadElreVex
import app.ui.listeners.ProductDetailsUiModel
import app.elrevex.thumbnailImage
import app.cart.CartButtonState
import details.ProductDetailsView
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import productitem.PriceTexts

import app.pagetype.ProductDetailPageType
import app.promotion.ui.PromotionState
import app.usecase.GetPromotionsUseCase
import app.discount.DiscountActivationUseCase
import app.discount.DiscountDeactivationUseCase
import app.lastseen.LastSeenProductsHolder
import app.lastseen.LastSeenProductsHolderCopy
import ralravik.AreRalraVikAvailableForGenArtUseCase
import app.tracking2.CartTracker
import app.pricing.Lowest30DayPriceUseCase
import app.pricing.ProductAttributeMapper
import app.remoteconfig.RemoteConfigClient
import app.cart.GlobalDiscountChecker
import app.network.call.CallResult
import app.network.call.getOrNull
import mapping.toCarSummary
import app.analytics.FirebaseTracker
import energylabel.mapEnergyLabels

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import androidx.lifecycle.map
import de.quatadex.app.domain.models.CustomerServiceData

/**
 * The constructor parameters without val, the remote config client and the last-seen holder copy,
 * are read only while the object is built: one in init and one in the lastSeenProducts
 * initializer. The base class supplies launch, attach and the coroutine context that is extended
 * below.
 */
class ProductDetailsViewModel(
    private val catalogRepository: ProductRepository,
    private val userRepository: CustomerRepository,
    private val shoppingCartRepository: CartRepository,
    val params: Params,
    private val carDataRepository: CarCatalogRepository,
    private val trackerFireBase: FirebaseTracker,
    private val getWishlistTotalCountUseCase: ProductVariantStore,
    private val getWishlistUseCase: ProductAttributeRepository,
    private val addProductToWishlistUseCase: ProductPriceRepository,
    private val deleteWishlistItemUseCase: ProductImageRepository,
    private val getWishlistWithProductsUseCase: GetWishlistWithProductsUseCase,
    private val isProductsInWishlistUseCase: IsProductsInWishlistUseCase,
    private val isUserB2BUseCase: UserStatusUseCase,
    private val getCustomerServiceDataUseCase: GetCustomerServiceDataUseCase,
    private val getPromotionsUseCase: GetPromotionsUseCase,
    private val observeCartUseCase: ObserveCartUseCase,
    private val discountDeactivationUseCase: DiscountDeactivationUseCase,
    private val discountActivationUseCase: DiscountActivationUseCase,
    isPdpPromotionBannerRemoteEnabledUseCase: RemoteConfigClient,
    val getProductUseCase: GetProductUseCase,
    private val getBundleProductsForProductUseCase: GetBundleProductsForProductUseCase,
    getLastSeenProductsUseCase: LastSeenProductsHolderCopy,
    private val addProductToLastSeenProductsUseCase: LastSeenProductsHolder,
    private val addOrUpdateProductToCartUseCase: AddOrUpdateProductUseCase,
    private val areRalraVikAvailableForGenArt: AreRalraVikAvailableForGenArtUseCase,
    private val getEnergyLabelAttributesForGenArtUseCase: ProductAttributeMapper,
    private val get30DayLowestPriceUseCase: Lowest30DayPriceUseCase,
    private val getDiscountTypeFromCartUseCase: GlobalDiscountChecker,
    private val trackWishlistItemAddedToCartUseCase: TrackWishlistItemAddedToCartUseCase,
    private val trackAddProductToCartUseCase: CartTracker,
) : BasePresenterViewModel<ProductDetailsView>() {

    // Fixed for the whole life of the screen; it is used to load the product and to keep this
    // product out of the last-seen row.
    private val productId = params.productId

    // Carries the model again each time its wishlist flag is set; wishlistUiModel and
    // wishlistStatus expose it to the screen.
    var productDetailsEvent = SingleLiveEvent<ProductDetailsUiModel>()

    // Moves from Loading to Success or Failure. The Success data is the same object that
    // checkProductIsInWishList later changes in place.
    private val productDetailsData = MutableLiveData<Resource<ProductDetailsUiModel>>()
    val productDetails: MutableLiveData<Resource<ProductDetailsUiModel>> = productDetailsData

    // Filled by observeCart with every cart state, wrapped in CartEntryState.Data.
    val wishlistItemsData = MutableLiveData<CartEntryState.Data>()

    private val productDetailsActionEvent = SingleLiveEvent<ProductDetailsAction>()
    val productDetailsAction: SingleLiveEvent<ProductDetailsAction> = productDetailsActionEvent

    // Exposed for the screen as a single-delivery event.
    private val productDetailsLoadedEvent = SingleLiveEvent<ProductDetailsLoadedResult>()
    val productDetailsLoaded: SingleLiveEvent<ProductDetailsLoadedResult> = productDetailsLoadedEvent

    // Counts the last-seen hearts' taps, so the rows read their wishlist state again after each
    private val lastSeenWishlistChanges = MutableStateFlow(0)

    // Last seen products with their wishlist state, without the product shown on this page
    val lastSeenProducts = getLastSeenProductsUseCase.lastSeenProductsRepository.observeProducts()
        .combine(lastSeenWishlistChanges) { products, _ -> products }
        .map { products ->
            val wishlistStates = isProductsInWishlistUseCase.execute(
                products.map { it.id },
                getSelectedCarId()
            ) ?: emptyMap()
            // Positions are taken before the current product is filtered out. If it sits at index
            // 0, the remaining rows keep positions 1, 2 and so on. When the wishlist lookup
            // returns null, every heart shows false.
            products.mapIndexed { index, product ->
                val vatFactor = 1 + (product.vat?.let { it.value / 100.0 } ?: 0.0)
                // The price texts are built in this order: discount flag, gross, net, discounted
                // gross, discounted net computed here, and the percentage text.
                LastSeenProductUiModel(
                    product,
                    isB2BUser(),
                    wishlistStates[product.id] ?: false,
                    index,
                    PriceTexts(
                        product.prices.discountPercentage != null,
                        product.priceTexts.price.orEmpty(),
                        product.priceTexts.priceNet.orEmpty(),
                        product.priceTexts.discountedSalesValueGross.orEmpty(),
                        product.prices.discountedSalesValueGross?.divideBy(vatFactor)?.formattedWithCurrency().orEmpty(),
                        formatPercentage(toPercentage(product.prices.discountPercentage?.toInt()))
                    )
                )
            }.filter { it.product.id != productId }
        }
        .asLiveData(viewModelScope.coroutineContext)

    // Each subscription is disposed before it is replaced, so at most one garage and one cart
    // subscription are live.
    private var wishlistDisposable: Disposable? = null
    private var cartDisposable: Disposable? = null
    // Written with postValue by loadBundledProductsFromProduct. The list that
    // updateBundledProducts returns is not stored here.
    val bundledProductsData = MutableLiveData<List<ElreVexUiModel>>()
    // Accumulates image URLs without duplicates, in the order they were first added.
    val galleryImagesData = MutableLiveData<List<String>>()

    private val uiEventFlow = MutableSharedFlow<Any>()
    val uiEvents = uiEventFlow

    // Holds the promotion banner model. It is written only when a shopping cart exists.
    private val cartOptionsData = MutableLiveData<PromotionPlpBannerUiModel>()
    val promotionBannerState = cartOptionsData
    // The first promotion from the use case, or null when the call fails or returns none.
    val promotionData = MutableLiveData<Promotion>()

    // Receives the errors from the garage and cart subscriptions and from a failed wishlist
    // toggle.
    val pdpErrorEvent = SingleLiveEvent<Throwable>()
    // Adding Dispatchers.Main lets every launch block set LiveData values directly, because
    // setValue must run on the main thread.
    override val coroutineContext get() = super.coroutineContext + kotlinx.coroutines.Dispatchers.Main

    // The banner work starts only when the remote config flag "pdpPromotionBannerFeature" is true.
    // It runs as two coroutines: one fetches the promotion once and the other reacts to every cart
    // change.
    init {
        observeCart()
        refresh()

        if (isPdpPromotionBannerRemoteEnabledUseCase.remoteConfig.getBoolean("pdpPromotionBannerFeature")) {
            viewModelScope.launch {
                fetchPlpPromotion()
            }
            viewModelScope.launch {
                observeCartForPromotion()
            }
        }
    }

    /**
     * Loads the product for the selected car and publishes it through buildProductDetails.
     */
    fun refresh() {
        launch {
            // Loading is published before the garage and product calls, so a new refresh first
            // clears any earlier Success or Failure.
            productDetailsData.value = Resource.Loading()
            val garage = userRepository.getGarage()
            val selectedCar = garage.getSelectedCar()
            // The product is loaded for getSelectedCarId, which on the cart and wishlist roots is
            // params.carId. The model, though, carries the garage's selected car.
            when (val result = getProductUseCase.getProduct(productId, getSelectedCarId(), false)) {
                is CallResult.Success -> {
                    // This first model fills the attribute, energy label, thumbnail and lowest
                    // price slots with placeholders. buildProductDetails rebuilds the attributes
                    // from the product's non-top attributes, so the top attributes passed here are
                    // not carried over.
                    buildProductDetails(ProductDetailsUiModel(
                        result.value,
                        params.cartEntry,
                        selectedCar,
                        params.pair,
                        isB2BUser(),
                        garage.hasCars(),
                        selectedCar?.customerCar?.isVINCheckboxChecked ?: false,
                        result.value.topAttributes,
                        emptyList(),
                        "",
                        !result.value.isDropShipment(),
                        Lowest30DayPriceUiModel("", false)
                    ))
                    // the heart as the wishlist has it (the garage's first call came before the product)
                    checkProductIsInWishList()
                }
                is CallResult.Failure -> productDetailsData.value = Resource.Failure(result.error)
            }
        }
    }

    // Reads the cart once. When no shopping cart is found, the banner keeps its previous value.
    private fun launchCheckPlpPromotionBannerState() {
        launch {
            if (getCartState() != null) {
                cartOptionsData.value = getPromotionBannerState()
            }
        }
    }

    // Only the first emission is taken. A null emission, a failed result or a state without a
    // shopping cart all yield null.
    private suspend fun getCartState(): ShoppingCart? {
        return observeCartUseCase.execute()
            .first()
            ?.getOrNull()
            ?.getShoppingCartOrNull()
    }

    private suspend fun buildProductDetails(product: ProductDetailsUiModel) {
        val energyLabelAttributes = getEnergyLabelAttributesForGenArtUseCase.extractRatings(product.mProduct)
        // hasDiscount only checks that a discount percentage exists; it does not look at the
        // percentage's value.
        val hasDiscount = product.product.prices.discountPercentage != null
        // The lowest price of the last 30 days is only shown to non-B2B users for discounted products
        val showLowestPrice = !isB2BUser() && getDiscountTypeFromCartUseCase.execute() && hasDiscount
        // Besides the existing condition, the cart discount check must also return true. For
        // example, a discounted gross rounded to 17.99 against a lowest price of 19.50 shows the
        // discounted amount, while a lowest price of 15.00 shows that price rounded. Without a
        // lowest price the discounted amount is used, and when that amount is null as well the
        // text is only the currency sign.
        val priceText = if (showLowestPrice) {
            val list = get30DayLowestPriceUseCase.execute(listOf(product.mProduct.id))
            val lowestPrice = list.firstOrNull { it.productId == product.mProduct.id }?.lowest
            val discountedSalesValueGross = product.product.prices.discountedSalesValueGross
            if (lowestPrice != null && discountedSalesValueGross != null) {
                val price = if (discountedSalesValueGross.roundedValue < lowestPrice) {
                    discountedSalesValueGross.amount
                } else {
                    lowestPrice.rounded()
                }
                "$price €"
            } else {
                "${discountedSalesValueGross?.amount ?: ""} €"
            }
        } else {
            ""
        }
        val energyLabels = mapEnergyLabels(energyLabelAttributes)
        val thumbnailImage = product.product.galleryImageUrls.firstOrNull() ?: ""
        // Attributes already shown as energy labels are dropped by id. Non-top ids {1, 2, 3} with
        // label ids {2} leave {1, 3}.
        val listNonTopAttribute = product.product.nonTopAttributes.filterNot { attribute ->
            energyLabelAttributes.attributes.any {
                it.id == attribute.id
            }
        }

        // isInWishList is not a constructor argument, so it is copied over with also. Without
        // that, a rebuild would reset the heart. The model is published before the bundled
        // products load.
        productDetailsData.value = Resource.Success(
            ProductDetailsUiModel(
                product.mProduct,
                product.cartEntry,
                product.currentGarageEntry,
                product.pair,
                product.isB2BUser,
                product.hasCars,
                product.isVINSpecificProduct,
                listNonTopAttribute,
                energyLabels,
                thumbnailImage,
                product.showCheckAvailabilityInBranchesButton,
                Lowest30DayPriceUiModel(priceText, showLowestPrice)
            ).also { it.isInWishList = product.isInWishList }
        )
        // Runs on the same coroutine after the product is published, so the screen shows the
        // product while the bundles are still pending.
        loadBundledProductsFromProduct(product.mProduct)
    }

    private suspend fun loadWishlistState(item: LastSeenProductUiModel, carId: String, position: Int) {
        val product = item.product
        val carSummary = toCarSummary(getCar(carId))
        val isInWishList = item.isInWishList
        val wishlistTotalCount = getWishlistTotalCountUseCase.execute()
        val wishlistResult = getWishlistUseCase.execute()
        productDetailsLoadedEvent.value = ProductDetailsLoadedResult(
            product,
            carSummary,
            isInWishList,
            position,
            wishlistTotalCount,
            (wishlistResult as? CallResult.Success)?.value
        )
    }

    private suspend fun loadWishlistState(uiModel: ProductDetailsUiModel, carId: String, position: Int) {
        val product = uiModel.product
        val carSummary = toCarSummary(getCar(carId))
        val isInWishList = uiModel.isInWishList
        val wishlistTotalCount = getWishlistTotalCountUseCase.execute()
        val wishlistResult = getWishlistUseCase.execute()
        productDetailsLoadedEvent.value = ProductDetailsLoadedResult(
            product,
            carSummary,
            isInWishList,
            position,
            wishlistTotalCount,
            (wishlistResult as? CallResult.Success)?.value
        )
    }

    // promotionData is set before the banner check because getPromotionBannerState matches the
    // current banner by that promotion's id.
    private suspend fun fetchPlpPromotion() {
        promotionData.value = getPromotionsUseCase.execute().getOrNull()?.firstOrNull()
        launchCheckPlpPromotionBannerState()
    }

    // Each cart emission starts a new banner check, which reads the cart's first emission again.
    // The collection lasts as long as the scope is active.
    private suspend fun observeCartForPromotion() {
        observeCartUseCase.execute().collect {
            launchCheckPlpPromotionBannerState()
        }
    }

    // A bundle entry without a product gets the FAILURE state and one with a product gets SUCCESS.
    // The images of the loaded products are appended to the gallery. Because postValue delivers
    // later, bundledProductsData can still hold the old list right after this returns.
    suspend fun loadBundledProductsFromProduct(product: Product) {
        val bundledProducts =
            getBundleProductsForProductUseCase.execute(product, getSelectedCarId())
                .map {
                    ElreVexUiModel(
                        it.bundleProduct,
                        it.product,
                        false,
                        it.product?.let {
                            ProductLoadingState.SUCCESS
                        } ?: ProductLoadingState.FAILURE
                    )
                }
        bundledProducts.forEach {
            it.mProduct?.let(::addProductImages)
        }
        bundledProductsData.postValue(bundledProducts)
    }

    // Every garage emission checks the heart again, since the selected car is part of the wishlist
    // lookup. After an error the subscription ends and no further emission is handled.
    fun observeGarage() {
        wishlistDisposable?.dispose()
        wishlistDisposable = userRepository.observeGarage()
            .map {
                it
            }
            .compose(applySchedulers())
            .doOnSubscribe { }
            .subscribe({ launch { checkProductIsInWishList() } }, { pdpErrorEvent.value = it })
    }

    // Also restarts the garage observation, so calling it again replaces both subscriptions
    // instead of adding new ones.
    fun observeCart() {
        observeGarage()
        cartDisposable?.dispose()
        cartDisposable = shoppingCartRepository.observeCartState()
            .compose(applySchedulers())
            .subscribe({ wishlistItemsData.value = CartEntryState.Data(it) }, { pdpErrorEvent.value = it })
    }

    // Gallery URLs take precedence. The thumbnail is used only when the gallery list is empty and
    // the thumbnail is not blank. addGalleryImages returns Unit, so the elvis branch is not taken
    // once gallery images were added.
    fun addProductImages(product: Product) {
        product.galleryImageUrls
            .takeIf { it.isNotEmpty() }
            ?.let { addGalleryImages(it) }
            ?: product.thumbnailImage?.let {
                if (it.isNotEmpty()) {
                    addGalleryImages(listOf(it))
                }
            }
    }

    // Returns a new list in which every entry with that product id gets the given product and
    // state. The stored list is left unchanged, and the result is empty when no bundles are loaded
    // yet.
    fun updateBundledProducts(
        productId: String,
        product: Product?,
        loadingState: ProductLoadingState,
    ) = bundledProductsData.value?.map {
        if (it.elreVex.productId == productId) {
            it.copy(mProduct = product, state = loadingState)
        } else it
    }.orEmpty()

    // Disposes the Rx subscriptions that this class holds itself before the base class clears the
    // rest.
    override fun onCleared() {
        wishlistDisposable?.dispose()
        cartDisposable?.dispose()
        super.onCleared()
    }

    // For example, a current list [a, b] merged with [b, c] gives [a, b, c]. A new list is
    // assigned every time, so observers are notified even when nothing was added.
    fun addGalleryImages(images: List<String>) {
        val imagesAsArrayList = mutableListOf<String>()
        galleryImagesData.value?.let {
            imagesAsArrayList.addAll(it)
        }
        images.forEach {
            if (!imagesAsArrayList.contains(it)) {
                imagesAsArrayList.add(it)
            }
        }
        galleryImagesData.value = imagesAsArrayList
    }

    // Acts only on Success; during Loading or Failure it does nothing. A null lookup result or a
    // missing id counts as not on the wishlist. The flag is changed on the shared model, which is
    // published through productDetailsEvent and not through productDetailsData.
    suspend fun checkProductIsInWishList() {
        productDetailsData.value?.let {
            if (productDetailsData.value is Resource.Success) {
                val productDetail: ProductDetailsUiModel =
                    (productDetailsData.value as Resource.Success).data

                productDetail.isInWishList = isProductsInWishlistUseCase.execute(
                    listOf(productDetail.mProduct.id),
                    getSelectedCarId()
                )?.let { wishList ->
                    if (wishList.containsKey(productDetail.mProduct.id)) {
                        return@let wishList.getValue(productDetail.mProduct.id)
                    }
                    return@let false
                } ?: false

                productDetailsEvent.value = productDetail
            }
        }
    }

    // Returns null when the garage has no entry for carId or when the catalog lookup throws. The
    // catalog is queried with the garage entry's carId, not with the argument.
    suspend fun getCar(carId: String): Car? {
        var carData: Car? = null

        userRepository.getGarage().getCar(carId)?.let { gar ->
            try {
                carData = carDataRepository.getCar(gar.carId)
            } catch (e: Throwable) {
            }
        }

        return carData
    }

    // The cart and wishlist roots use the car that was passed in; every other root uses the
    // garage's selected car. When there is none the result is the empty string, which callers turn
    // into null with ifEmpty.
    fun getSelectedCarId() =
        when (params.productDetailsRoot) {
            ProductDetailPageType.CART,
            ProductDetailPageType.WISHLIST -> params.carId
            else -> userRepository.getGarage().getSelectedCar()?.carId
        }.orEmpty()

    // Asked again on every call rather than cached, so the last-seen row and the price rules
    // follow the current user status.
    fun isB2BUser(): Boolean = isUserB2BUseCase.isEnabled()

    // A snapshot: later changes to bundledProductsData do not change a copy that was already
    // returned.
    fun getBundledProductsCopy() = bundledProductsData.value?.toList().orEmpty()

    private fun promotionActivationChangeEvent(
        promotionState: PromotionPlpBannerUiModel,
        isActive: Boolean,
    ) {
        launch {

        }
    }

    // The current banner state is reused while it belongs to the current promotion. Otherwise a
    // hidden default is built, and its key is the text "null" when there is no promotion.
    fun getPromotionBannerState() = cartOptionsData.value
        ?.takeIf { it.promotionId == promotionData.value?.id.toString() } ?: PromotionPlpBannerUiModel(
        promotion = promotionData.value,
        promotionId = promotionData.value?.id.toString(),
        activationState = PromotionState.GoneState,
        activationChecked = false,
        bannerVisible = false,
        firstInit = false,
        activationChangeListener = { promotionUiModel, promotionState ->
            promotionActivationChangeEvent(promotionUiModel, promotionState)
        }
    )

    // ---- What ProductDetailsFragment reads and calls ----

    val promotionBannerUpdates: LiveData<PromotionPlpBannerUiModel> get() = promotionBannerState
    val errorEvent: LiveData<Throwable> = pdpErrorEvent.map { it!! }
    // Computed on every read, so when no banner matches, each read builds a new default instance.
    val promotionBanner: PromotionPlpBannerUiModel get() = getPromotionBannerState()
    // checkProductIsInWishList and toggleWishlist publish the model with its new wishlist flag.
    val wishlistUiModel: LiveData<ProductDetailsUiModel> = productDetailsEvent.map { it!! }
    val wishlistStatus: LiveData<ProductDetailsUiModel> get() = wishlistUiModel
    // addToCart sets Loading and then Added or Error; this class never sets it back to Idle.
    val cartButtonState = MutableLiveData<CartButtonState>(CartButtonState.Idle)
    // Only toggleWishlist writes it, and only after a successful call.
    private val wishlistTrackingData = SingleLiveEvent<WishlistTrackingData>()
    val wishlistTrackingEvent: LiveData<WishlistTrackingData> = wishlistTrackingData.map { it!! }
    val bundledProductsEvent: LiveData<List<ElreVexUiModel>> get() = bundledProductsData
    // Yields false for an empty list and has no value until the first list is posted.
    val bundledProductsVisible: LiveData<Boolean> = bundledProductsData.map { it.isNotEmpty() }
    val bundledProducts: List<ElreVexUiModel> get() = getBundledProductsCopy()
    // The JVM name keeps this getter from clashing with the getSelectedCarId() function, which
    // would otherwise have the same signature.
    @get:JvmName("selectedCarIdOfScreen")
    val selectedCarId: String get() = getSelectedCarId()
    // Genart numbers whose complementary products the screen offers after an add to cart.
    val ralraVik = MutableSharedFlow<Int>()
    // Computed once at construction from the login state at that time; a later login or logout
    // does not change it.
    val customerServiceData: LiveData<CustomerServiceData> =
        MutableLiveData(getCustomerServiceDataUseCase.getCustomerServiceData(!userRepository.isLoggedIn()))

    // Hands the view and its lifecycle owner to the base class's attach.
    fun attachView(view: ProductDetailsView, owner: LifecycleOwner) = attach(view, owner)

    // ---- Names the screen's list callbacks (app.ui.listeners) use ----

    val galleryImages: LiveData<List<String>> get() = galleryImagesData
    val bundledProductsLiveData: MutableLiveData<List<ElreVexUiModel>> get() = bundledProductsData
    // Delegates to updateBundledProducts, so the caller must store the returned list itself.
    fun getElreVexUiModels(productId: String, product: Product?, loadingState: ProductLoadingState) =
        updateBundledProducts(productId, product, loadingState)
    fun showProduct(product: Product) = addProductImages(product)
    fun getCustomerId() = getSelectedCarId()
    // The bundled parts and the car the sub-pages are opened with.
    fun currentCar() = getBundledProductsCopy()
    fun currentGarageEntry() = getSelectedCarId()
    // Builds a ReloadElreVex for this view model and the given id and invokes it at once.
    suspend fun reloadElreVex(productId: String) = ReloadElreVex(this, productId)()
    // Last-seen prices are hidden for B2B users.
    fun fetchPriceVisibility() = isB2BUser()

    /** The like icon of a last-seen product: puts it on the wishlist or takes it off. */
    suspend fun onLastSeenWishListClicked(item: LastSeenProductUiModel) {
        // An empty car id is sent as null.
        val carId = getSelectedCarId().ifEmpty { null }
        // The direction is taken from the row's own flag, and the call's result is not inspected.
        if (item.isInWishList) {
            deleteWishlistItemUseCase.removeFromWishList(item.product.id, carId)
        } else {
            addProductToWishlistUseCase.execute(item.product, item.product.quantityAmountDefault, carId)
        }
        // Bumping the counter reruns the lastSeenProducts mapping, which asks the wishlist state
        // for every row again, so the hearts follow the server whatever the call returned.
        lastSeenWishlistChanges.value++
    }

    // Subscription work runs on the IO scheduler and results arrive on the main thread, where the
    // subscribers set LiveData values.
    private fun <T> applySchedulers() = ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Adds the quantity to the cart (operation source "PDP"). After a successful add of a product
     * that has complementary products for the selected car, their genart number is emitted 700 ms
     * later for the complementary-products sheet.
     */
    fun addToCart(uiModel: ProductDetailsUiModel, quantity: Int, root: ProductDetailPageType) {
        val product = uiModel.product
        val carId = getSelectedCarId()
        // Set synchronously before the coroutine starts, so the button changes as soon as it is
        // tapped.
        cartButtonState.value = CartButtonState.Loading
        launch {
            // The availability check runs before the add. A product without a genart number counts
            // as having none.
            val hasRalraVik = product.genartNumber?.let {
                areRalraVikAvailableForGenArt.execute(AreRalraVikAvailableForGenArtUseCase.AvailabilityParams(it, carId))
            } ?: false
            when (val result = addOrUpdateProductToCartUseCase.execute(product, quantity, carId.ifEmpty { null }, "PDP")) {
                is CallResult.Failure -> cartButtonState.value = CartButtonState.Error(result.error)
                is CallResult.Success -> {
                    cartButtonState.value = CartButtonState.Added
                    // Tracking happens only when the result carries a context, and it uses the
                    // garage's selected car even on the cart and wishlist roots.
                    result.value.context?.let {
                        trackAddProductToCartUseCase.trackCartUpdate(userRepository.getGarage().getSelectedCar(), it)
                    }
                    if (hasRalraVik) {
                        delay(700)
                        product.genartNumber?.let { ralraVik.emit(it) }
                    }
                }
            }
        }
    }

    /** Puts the product on the wishlist or takes it off; the icon follows the server's answer. */
    fun toggleWishlist(uiModel: ProductDetailsUiModel) {
        val carId = getSelectedCarId().ifEmpty { null }
        // The direction is fixed from the flag before the call, so the model only flips once the
        // server has answered.
        val add = !uiModel.isInWishList
        launch {
            val result = if (add) {
                // The first value of the model's quantity pair is sent as the amount.
                addProductToWishlistUseCase.execute(uiModel.product, uiModel.quantity.first, carId)
            } else {
                deleteWishlistItemUseCase.removeFromWishList(uiModel.product.id, carId)
            }
            if (result is CallResult.Success) {
                uiModel.isInWishList = add
                productDetailsEvent.value = uiModel
                // Records the product, the direction, the amount, the wishlist count read after
                // the change, the cart when one exists, and the car id, which may be null.
                wishlistTrackingData.value = WishlistTrackingData(
                    uiModel.product,
                    add,
                    uiModel.quantity.first,
                    getWishlistTotalCountUseCase.execute(),
                    getCartState()?.let { TrackingCart(it) },
                    carId
                )
            } else if (result is CallResult.Failure) {
                // On failure the flag and the icon stay as they were.
                pdpErrorEvent.value = result.error
            }
        }
    }

    /** The shown product joins the last-seen products and brings its images to the gallery. */
    fun onProductShown(product: Product) {
        // Recording the product updates the lastSeenProducts flow, and that flow filters this
        // product back out of the row.
        addProductToLastSeenProductsUseCase.lastSeenProductsRepository.addProduct(product)
        addProductImages(product)
    }

    // carId is read only for the cart and wishlist roots, and cartEntry is passed unchanged into
    // the model that refresh builds.
    data class Params(
        val productId: String,
        val productTitle: String,
        val pair: Pair<Int, Int>,
        val carId: String,
        val productDetailsRoot: ProductDetailPageType,
        val cartEntry: CartEntryParcel?,
    ) {
        /**
         * Returns productTitle unchanged.
         */
        val productName: String get() = productTitle
    }
}
