package app.di3

import android.content.SharedPreferences
import app.analytics.AdjustTracker
import app.analytics.ExponeaTracker
import app.analytics.FacebookTracker
import app.analytics.FirebaseTracker
import app.auth.AuthService
import app.cart.tracking.SettingsViewModel
import app.cart.usecases.AddDiscountToCartUseCase
import app.cart.usecases.ClearCartUseCase
import app.cart.usecases.ObserveCartUseCase
import app.cart.usecases.RemoveDiscountFromCartUseCase
import app.cart.usecases.UpdateAmountForProductInCartUseCase
import app.common.ui.GarageActions
import app.domain.garage.CarIdPrefs
import app.domain.garage.FirebaseTrackerHolder
import app.domain.garage.GarageEntryPrefs
import app.domain.garage.GetCarFromGarageUseCase
import app.domain.garage.GetSelectedCarInGarageUseCase
import app.domain.garage.SelectedCarPrefs
import app.environment.CurrentEnvironmentProvider
import app.environment.EnvironmentAccess
import app.environment.EnvironmentSwitcher
import app.errorreporting.ErrorReporter
import app.events.AppEvents
import app.init.AppInitializer
import app.init.CustomerTrackingHelper
import app.init.TrackConsentOfNotificationsUseCase
import app.lastseen.LastSeenProductsHolder
import app.lastseen.LastSeenProductsHolderCopy
import app.lastseen.UpdateLastSeenProductsWithDiscountUseCase
import app.searchhistory.SearchHistory
import app.searchservice.SearchService
import app.tracking.TrackingDependencies
import app.tracking.cart.TrackAddGarleLioToCartUseCase
import app.tracking.cart.TrackAddOrRemoveCartItemToWishlistUseCase
import app.tracking.cart.TrackCartItemEventsUseCase
import app.tracking.cart.TrackCheckoutStartedUseCase
import app.tracking.cart.TrackCouponUseCase
import app.tracking.cart.TrackRemoveCartItem
import app.tracking2.CartTracker
import app.tracking2.TrackingAdapter
import app.usecase.AnalyticsTrackers
import app.usecase.GetDashboardCategoriesUseCase
import app.usecase.GetPromotionsUseCase
import app.usecase.UserRepositoryCarrier
import app.usecase.UserRepositoryHolder
import app.usecases.AddOrUpdateProductUseCase
import app.usecases.CarDataUseCase
import app.usecases.ContextHolder
import app.usecases.DeleteCartItemUseCase
import app.usecases.FilterAndDeleteInvalidCartEntriesUseCase
import app.usecases.GetBundleProductsForProductUseCase
import app.usecases.GetCustomerServiceDataUseCase
import app.usecases.GetProductDisclaimerUseCase
import app.usecases.GetProductUseCase
import app.usecases.ShoppingCartHolder
import app.usecases.StartupLoader
import app.usecases.TrackerUseCase
import app.usecases.account.AccountActions
import app.usecases.account.AccountDataSource
import app.usecases.account.AccountSettingsUseCase
import app.usecases.account.AccountShoppingCartHolder
import app.usecases.account.AccountTrackerHolder
import app.usecases.account.AccountUseCase
import app.usecases.account.CustomerDataUseCase
import app.usecases.account.CustomerInfoUseCase
import app.usecases.account.CustomerPreferencesUseCase
import app.usecases.account.CustomerServiceUseCase
import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.GuestCustomerUseCase
import app.usecases.account.PasswordDataSource
import app.usecases.account.PrepareGarageUseCase
import app.usecases.account.ResourceStringLookup
import app.usecases.account.SessionUseCase
import app.usecases.account.ShippingService
import app.usecases.account.ShippingTrackingService
import app.usecases.account.SignUpUseCase
import app.usecases.account.TrackContactUsButtonUseCase
import app.usecases.account.TrackFaqButtonUseCase
import app.usecases.account.TrackWarrantyButtonUseCase
import app.usecases.account.UserLoginUseCase
import app.usecases.suggestions.GetTargetLinkBySearchTermUseCase
import app.wishlist2.WishListDao
import clientconfig.ClientConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import ralravik.AreRalraVikAvailableForGenArtUseCase
import ralravik.GetRalraVikFromGenArtUseCase
import de.quatadex.app.domain.models.LastSeenProductsCache
import de.quatadex.app.presentation.ui.environments.EnvironmentChooserSharedViewModel
import de.quatadex.app.presentation.ui.environments.EnvironmentChooserViewModel
import de.quatadex.app.presentation.ui.splash.SplashScreenViewModel
import de.quatadex.app.secrets.Secrets
import parcel.ParcelRepository
import parcel.RemoteParcelDataSource
import productdata.ProductCatalogCache
import productdata.ProductChannel
import productdata.ProductImageStore
import productdata.ProductLocalStore
import productdata.ProductLookup
import productdata.ProductMapper
import productdata.ProductSearchIndex
import productdata.ProductVariantStore
import repository.AppSettingsStore
import repository.CarCatalogRepository
import repository.CartRepository
import repository.CustomerRepository
import repository.EnvironmentRepository
import repository.FilterRepository
import repository.ProductRepository
import repository.RecentProductsStore
import repository.SessionTimer
import repository.ShippingRepository
import repository.SuggestionRepository
import repository.TokenRepository
import repository.UserPreferences
import repository.WishListRepository
import trackingprefs.TrackingPreferences
import tracking2.TrackingChangeReporter
import tracking2.TrackingStateReader
import tracking2.TrackingToggler

/**
 * Dependency modules of the app. Singles are also queued for eager creation
 * when their module is created at start.
 */
object AppModules {
    /**
     * Every entry here passes a type key, a null qualifier, a factory object and the kind 1 to
     * hn.a_2, hands the result with the module to gc.a_2.b, and adds it to module.c only when
     * module.a is true. The guard is written out per entry, so an entry copied without its guard
     * is still built but never added to module.c.
     */
    val coreModule: ln.a_2 = bo.e_2.o { module ->
        val garageActionsDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GarageActions::class, null, GarageActionsDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(garageActionsDefinition)
        }

        // SharedPreferences has a single unqualified binding in these modules; any second binding
        // of the same type would need a non-null qualifier to be told apart from this one.
        val sharedPreferencesDefinition = gc.a_2.b(hn.a_2(on.a_2.f, SharedPreferences::class, null, SharedPreferencesDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(sharedPreferencesDefinition)
        }

        val moshiDefinition = gc.a_2.b(hn.a_2(on.a_2.f, Moshi::class, null, MoshiDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(moshiDefinition)
        }

        // Keyed by ClientConfig::class; lookups go by this type argument, not by the name of the
        // local val.
        val clientConfigDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ClientConfig::class, null, ClientConfigDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(clientConfigDefinition)
        }

        val errorReporterDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ErrorReporter::class, null, ErrorReporterDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(errorReporterDefinition)
        }

        // Secrets sits in the same module as ClientConfig and ErrorReporter, all as kind-1 entries
        // with the same guard.
        val secretsDefinition = gc.a_2.b(hn.a_2(on.a_2.f, Secrets::class, null, SecretsDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(secretsDefinition)
        }
    }

    /**
     * All entries here are kind 1 except SuggestionRepository, which is kind 2 and goes through
     * fb.a_2.a instead. Entries are added to module.c in the order they are written.
     */
    val dataModule: ln.a_2 = bo.e_2.o { module ->
        val lastSeenProductsRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, EnvironmentRepository::class, null, LastSeenProductsRepositoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(lastSeenProductsRepositoryDefinition)
        }

        val appSettingsStoreDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AppSettingsStore::class, null, AppSettingsStoreDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(appSettingsStoreDefinition)
        }

        val customerRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CustomerRepository::class, null, CustomerRepositoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(customerRepositoryDefinition)
        }

        val productDataRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ProductRepository::class, null, ProductDataRepositoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(productDataRepositoryDefinition)
        }

        val shippingRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ShippingRepository::class, null, ShippingRepositoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(shippingRepositoryDefinition)
        }

        val cartDataRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CartRepository::class, null, CartDataRepositoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(cartDataRepositoryDefinition)
        }

        val userPreferencesDefinition = gc.a_2.b(hn.a_2(on.a_2.f, UserPreferences::class, null, UserPreferencesDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(userPreferencesDefinition)
        }

        val carCatalogRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CarCatalogRepository::class, null, CarCatalogRepositoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(carCatalogRepositoryDefinition)
        }

        val tokenRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TokenRepository::class, null, TokenRepositoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(tokenRepositoryDefinition)
        }


        val filterRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, FilterRepository::class, null, FilterRepositoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(filterRepositoryDefinition)
        }


        // Kind 2 and passed to fb.a_2.a, with no module.a check and no module.c addition, unlike
        // the kind-1 entries around it.
        fb.a_2.a(hn.a_2(on.a_2.f, SuggestionRepository::class, null, ServiceWrapperDefinition.INSTANCE, 2), module)

        // The key is WishListRepository; the factory is DataStoreDefinition.
        val dataStoreDefinition = gc.a_2.b(hn.a_2(on.a_2.f, WishListRepository::class, null, DataStoreDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(dataStoreDefinition)
        }

        // The key is SessionTimer; LookupServiceDefinition is the factory that builds it.
        val lookupServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, SessionTimer::class, null, LookupServiceDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(lookupServiceDefinition)
        }

        // The key is FirebaseTracker, built by StorageServiceDefinition; FirebaseAnalytics has its
        // own entry below.
        val storageServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, FirebaseTracker::class, null, StorageServiceDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(storageServiceDefinition)
        }

        // The key is AdjustTracker, built by ContactServiceDefinition.
        val contactServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AdjustTracker::class, null, ContactServiceDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(contactServiceDefinition)
        }

        // The key is ExponeaTracker, built by TyreServiceDefinition.
        val tyreServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ExponeaTracker::class, null, TyreServiceDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(tyreServiceDefinition)
        }

        // FirebaseAnalytics is bound separately from FirebaseTracker, so the two are requested by
        // different keys.
        val firebaseAnalyticsDefinition = gc.a_2.b(hn.a_2(on.a_2.f, FirebaseAnalytics::class, null, FirebaseAnalyticsDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(firebaseAnalyticsDefinition)
        }

        val lastSeenProductsCacheDefinition = gc.a_2.b(hn.a_2(on.a_2.f, LastSeenProductsCache::class, null, LastSeenProductsCacheDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(lastSeenProductsCacheDefinition)
        }

        // The key is RecentProductsStore, built by LastSeenProductsUseCaseDefinition;
        // LastSeenProductsCache above is a separate key.
        val lastSeenProductsUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, RecentProductsStore::class, null, LastSeenProductsUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(lastSeenProductsUseCaseDefinition)
        }

        // The key is FacebookTracker, built by CartRepositoryDefinition; CartRepository itself is
        // bound earlier through CartDataRepositoryDefinition.
        val cartRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, FacebookTracker::class, null, CartRepositoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(cartRepositoryDefinition)
        }
        // The key is AppEvents, built by ContextDefinition; ContextHolder is bound in
        // repositoryModule.
        val contextDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AppEvents::class, null, ContextDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(contextDefinition)
        }
        val authServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AuthService::class, null, AuthServiceDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(authServiceDefinition)
        }

        // The parcel data source is added to module.c before ParcelRepository when module.a is
        // true.
        val remoteParcelDataSourceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, RemoteParcelDataSource::class, null, RemoteParcelDataSourceDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(remoteParcelDataSourceDefinition)
        }

        val parcelRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ParcelRepository::class, null, ParcelRepositoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(parcelRepositoryDefinition)
        }
    }


    /**
     * Holds one binding, WishListDao built by AppDatabaseDefinition, separate from the
     * WishListRepository key in dataModule.
     */
    val extraModule: ln.a_2 = bo.e_2.o { module ->
        val subscribe = gc.a_2.b(hn.a_2(on.a_2.f,
            WishListDao::class, null,
            AppDatabaseDefinition.INSTANCE,
            1
        ), module)
        if (module.a) {
            module.c.add(subscribe)
        }
    }

    /**
     * All four view models are kind 2 through fb.a_2.a, so this module adds nothing to module.c
     * whatever module.a holds.
     */
    val viewModelModule: ln.a_2 = bo.e_2.o { module ->
        fb.a_2.a(hn.a_2(on.a_2.f, EnvironmentChooserViewModel::class, null, EnvironmentChooserViewModelDefinition.INSTANCE, 2), module)

        fb.a_2.a(hn.a_2(on.a_2.f, EnvironmentChooserSharedViewModel::class, null, EnvironmentChooserSharedViewModelDefinition.INSTANCE, 2), module)

        fb.a_2.a(hn.a_2(on.a_2.f, SplashScreenViewModel::class, null, SplashScreenViewModelDefinition.INSTANCE, 2), module)

        fb.a_2.a(hn.a_2(on.a_2.f, SettingsViewModel::class, null, SettingsViewModelDefinition.INSTANCE, 2), module)
    }


    /**
     * Most use cases, trackers and product stores are bound here; several factory names do not
     * match the type they are keyed by, so search by the type argument when tracing a binding.
     */
    val repositoryModule: ln.a_2 = bo.e_2.o { module ->
        val environmentAccessDefinition = gc.a_2.b(hn.a_2(on.a_2.f, EnvironmentAccess::class, null, EnvironmentAccessDefinition.INSTANCE, 1), module)

        if (module.a) {
            module.c.add(environmentAccessDefinition)
        }

        val environmentProviderDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CurrentEnvironmentProvider::class, null, EnvironmentProviderDefinition.INSTANCE, 1), module)

        if (module.a) {
            module.c.add(environmentProviderDefinition)
        }

        // The key is EnvironmentSwitcher, built by NavigationDefinition, next to EnvironmentAccess
        // and CurrentEnvironmentProvider.
        val navigationDefinition = gc.a_2.b(hn.a_2(on.a_2.f, EnvironmentSwitcher::class, null,
            NavigationDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(navigationDefinition)
        }

        val productLocalStoreDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ProductLocalStore::class, null, ProductLocalStoreDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(productLocalStoreDefinition)
        }

        // The key is ProductMapper, built by NotificationMapperDefinition; ProductMapperDefinition
        // further down builds ProductLookup instead.
        val notificationMapperDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ProductMapper::class, null, NotificationMapperDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(notificationMapperDefinition)
        }

        val productImageStoreDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ProductImageStore::class, null, ProductImageStoreDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(productImageStoreDefinition)
        }

        val productVariantStoreDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ProductVariantStore::class, null, ProductVariantStoreDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(productVariantStoreDefinition)
        }

        // The key is ProductSearchIndex, built by TrackingDefinition.
        val trackingDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ProductSearchIndex::class, null, TrackingDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(trackingDefinition)
        }

        // The key is ProductCatalogCache, built by TrackingServiceDefinition.
        val trackingServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ProductCatalogCache::class, null, TrackingServiceDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(trackingServiceDefinition)
        }

        // The key is ProductLookup; editing ProductMapperDefinition changes this binding, not the
        // ProductMapper one.
        val productMapperDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ProductLookup::class, null, ProductMapperDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(productMapperDefinition)
        }

        // The key is ProductChannel, built by ChannelMapperDefinition.
        val channelMapperDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ProductChannel::class, null, ChannelMapperDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(channelMapperDefinition)
        }


        // The key is TrackConsentOfNotificationsUseCase, built by CartUseCaseDefinition.
        val cartUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackConsentOfNotificationsUseCase::class, null, CartUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(cartUseCaseDefinition)
        }

        // The key is CustomerTrackingHelper, built by DeliveryMapperDefinition.
        val deliveryMapperDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CustomerTrackingHelper::class, null, DeliveryMapperDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(deliveryMapperDefinition)
        }

        // The key is FilterAndDeleteInvalidCartEntriesUseCase, built by BasketServiceDefinition.
        val basketServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, FilterAndDeleteInvalidCartEntriesUseCase::class, null, BasketServiceDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(basketServiceDefinition)
        }


        // The key is StartupLoader, built by CheckoutUseCaseDefinition.
        val checkoutUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, StartupLoader::class, null, CheckoutUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(checkoutUseCaseDefinition)
        }

        // The key is AddOrUpdateProductUseCase, built by WishlistUseCaseDefinition.
        val wishlistUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AddOrUpdateProductUseCase::class, null, WishlistUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(wishlistUseCaseDefinition)
        }

        // The key is CarDataUseCase, built by RecommendationUseCaseDefinition.
        val recommendationUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CarDataUseCase::class, null, RecommendationUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(recommendationUseCaseDefinition)
        }

        val searchHistoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, SearchHistory::class, null, SearchHistoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(searchHistoryDefinition)
        }

        val accountUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AccountUseCase::class, null, AccountUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(accountUseCaseDefinition)
        }

        val accountActionsDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AccountActions::class, null,
            AccountActionsDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(accountActionsDefinition)
        }
        // LastSeenProductsHolderCopy and LastSeenProductsHolder are separate keys with separate
        // factories.
        val lastSeenProductsHolderCopyDefinition = gc.a_2.b(hn.a_2(on.a_2.f, LastSeenProductsHolderCopy::class, null,
            LastSeenProductsHolderCopyDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(lastSeenProductsHolderCopyDefinition)
        }


        val lastSeenProductsHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.f, LastSeenProductsHolder::class, null,
            LastSeenProductsHolderDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(lastSeenProductsHolderDefinition)
        }


        val getProductUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GetProductUseCase::class, null,
            GetProductUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(getProductUseCaseDefinition)
        }


        val getBundleProductsForProductUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GetBundleProductsForProductUseCase::class, null,
            GetBundleProductsForProductUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(getBundleProductsForProductUseCaseDefinition)
        }

        // The key is GetProductDisclaimerUseCase, built by LoadingUseCaseDefinition.
        val loadingUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GetProductDisclaimerUseCase::class, null,
            LoadingUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(loadingUseCaseDefinition)
        }
        val contextHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ContextHolder::class, null,
            ContextHolderDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(contextHolderDefinition)
        }

        val getCarFromGarageUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GetCarFromGarageUseCase::class, null,
            GetCarFromGarageUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(getCarFromGarageUseCaseDefinition)
        }

        val deleteCartItemUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, DeleteCartItemUseCase::class, null,
            DeleteCartItemUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(deleteCartItemUseCaseDefinition)
        }

        val shoppingCartHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ShoppingCartHolder::class, null,
            ShoppingCartHolderDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(shoppingCartHolderDefinition)
        }

        val observeCartUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ObserveCartUseCase::class, null,
            ObserveCartUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(observeCartUseCaseDefinition)
        }


        val clearCartUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ClearCartUseCase::class, null,
            ClearCartUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(clearCartUseCaseDefinition)
        }

        val addDiscountToCartUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AddDiscountToCartUseCase::class, null,
            AddDiscountToCartUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(addDiscountToCartUseCaseDefinition)
        }

        // The key is RemoveDiscountFromCartUseCase, built by DataSourceRepositoryDefinition.
        val dataSourceRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, RemoveDiscountFromCartUseCase::class, null,
            DataSourceRepositoryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(dataSourceRepositoryDefinition)
        }

        // The key is UpdateAmountForProductInCartUseCase, built by StoreSyncDefinition.
        val storeSyncDefinition = gc.a_2.b(hn.a_2(on.a_2.f, UpdateAmountForProductInCartUseCase::class, null,
            StoreSyncDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(storeSyncDefinition)
        }

        // The key is AnalyticsTrackers, built by ProductQueryDefinition.
        val productQueryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AnalyticsTrackers::class, null,
            ProductQueryDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(productQueryDefinition)
        }


        // The key is TrackAddOrRemoveCartItemToWishlistUseCase, built by OrderUseCaseDefinition;
        // TrackCheckoutStartedUseCase uses OrderUseCaseDefinition2.
        val orderUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackAddOrRemoveCartItemToWishlistUseCase::class, null,
            OrderUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(orderUseCaseDefinition)
        }

        // The key is TrackCouponUseCase, built by AddressServiceDefinition.
        val addressServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackCouponUseCase::class, null,

            AddressServiceDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(addressServiceDefinition)
        }


        // The key is TrackRemoveCartItem, built by CartSessionDefinition.
        val cartSessionDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackRemoveCartItem::class, null,

            CartSessionDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(cartSessionDefinition)
        }

        val orderUseCaseDefinition2 = gc.a_2.b(hn.a_2(on.a_2.f, TrackCheckoutStartedUseCase::class, null,

            OrderUseCaseDefinition2.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(orderUseCaseDefinition2)
        }

        // The key is TrackCartItemEventsUseCase, built by ProductListUseCaseDefinition.
        val productListUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackCartItemEventsUseCase::class, null,
            ProductListUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(productListUseCaseDefinition)
        }

        // The key is CartTracker, built by ProductFilterDefinition.
        val productFilterDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CartTracker::class, null,
            ProductFilterDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(productFilterDefinition)
        }

        val trackAddGarleLioToCartUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackAddGarleLioToCartUseCase::class, null,
            TrackAddGarleLioToCartUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(trackAddGarleLioToCartUseCaseDefinition)
        }

        val signUpUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, SignUpUseCase::class, null,
            SignUpUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(signUpUseCaseDefinition)
        }

        val sessionUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, SessionUseCase::class, null,
            SessionUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(sessionUseCaseDefinition)
        }
        val getCurrentCustomerUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GetCurrentCustomerUseCase::class, null,
            GetCurrentCustomerUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(getCurrentCustomerUseCaseDefinition)
        }

        val customerServiceUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CustomerServiceUseCase::class, null,
            CustomerServiceUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c.add(customerServiceUseCaseDefinition)
        }


        val customerPreferencesUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CustomerPreferencesUseCase::class, null,
            CustomerPreferencesUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c(customerPreferencesUseCaseDefinition)
        }

        val customerDataUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CustomerDataUseCase::class, null,
            CustomerDataUseCaseDefinition.INSTANCE, 1), module)
        if (module.a) {
            module.c(customerDataUseCaseDefinition)
        }

        val resourceStringLookupDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), ResourceStringLookup::class, null, ResourceStringLookupDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(resourceStringLookupDefinition)
        }

        val prepareGarageUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), PrepareGarageUseCase::class, null, PrepareGarageUseCaseDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(prepareGarageUseCaseDefinition)
        }


        val shippingServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), ShippingService::class, null, ShippingServiceDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(shippingServiceDefinition)
        }
        val shippingTrackingServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), ShippingTrackingService::class, null, ShippingTrackingServiceDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(shippingTrackingServiceDefinition)
        }

        val trackerHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), AccountTrackerHolder::class, null, TrackerHolderDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(trackerHolderDefinition)
        }

        val accountShoppingCartHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), AccountShoppingCartHolder::class, null, AccountShoppingCartHolderDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(accountShoppingCartHolderDefinition)
        }

        val appInitializerDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), AppInitializer::class, null, AppInitializerDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(appInitializerDefinition)
        }

        val trackerUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackerUseCase::class, null, TrackerUseCaseDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(trackerUseCaseDefinition)
        }

        // The key is UpdateLastSeenProductsWithDiscountUseCase, built by
        // CacheRepositoryDefinition.
        val cacheRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), UpdateLastSeenProductsWithDiscountUseCase::class, null, CacheRepositoryDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(cacheRepositoryDefinition)
        }
        // The key is SelectedCarPrefs, built by LocalCacheDefinition.
        val localCacheDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), SelectedCarPrefs::class, null, LocalCacheDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(localCacheDefinition)
        }
        // The key is FirebaseTrackerHolder, built by ListingServiceDefinition.
        val listingServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), FirebaseTrackerHolder::class, null, ListingServiceDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(listingServiceDefinition)
        }
        // The key is GarageEntryPrefs, built by VehicleServiceDefinition; CarIdPrefs follows under
        // VehicleRepositoryDefinition.
        val vehicleServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GarageEntryPrefs::class, null, VehicleServiceDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(vehicleServiceDefinition)
        }
        val vehicleRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), CarIdPrefs::class, null, VehicleRepositoryDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(vehicleRepositoryDefinition)
        }
        // The key is AccountSettingsUseCase, built by PriceCalculatorDefinition.
        val priceCalculatorDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), AccountSettingsUseCase::class, null, PriceCalculatorDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(priceCalculatorDefinition)
        }
        // The key is CustomerInfoUseCase, built by DiscountDefinition.
        val discountDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), CustomerInfoUseCase::class, null, DiscountDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(discountDefinition)
        }
        // The key is GuestCustomerUseCase, built by VatCalculatorDefinition.
        val vatCalculatorDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GuestCustomerUseCase::class, null, VatCalculatorDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(vatCalculatorDefinition)
        }

        // The key is GetDashboardCategoriesUseCase, built by ConfigurationDefinition.
        val configurationDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetDashboardCategoriesUseCase::class, null, ConfigurationDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(configurationDefinition)
        }
        // UserRepositoryHolder and UserRepositoryCarrier are separate keys, each with its own
        // factory.
        val userRepositoryHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), UserRepositoryHolder::class, null, UserRepositoryHolderDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(userRepositoryHolderDefinition)
        }
        val userRepositoryCarrierDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), UserRepositoryCarrier::class, null, UserRepositoryCarrierDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(userRepositoryCarrierDefinition)
        }
        val getPromotionsUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetPromotionsUseCase::class, null,
            GetPromotionsUseCaseDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(getPromotionsUseCaseDefinition)
        }
        val trackFaqButtonUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackFaqButtonUseCase::class, null,
            TrackFaqButtonUseCaseDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(trackFaqButtonUseCaseDefinition)
        }
        val trackContactUsButtonUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackContactUsButtonUseCase::class, null,
            TrackContactUsButtonUseCaseDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(trackContactUsButtonUseCaseDefinition)
        }
        val trackWarrantyButtonUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackWarrantyButtonUseCase::class, null,
            TrackWarrantyButtonUseCaseDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(trackWarrantyButtonUseCaseDefinition)
        }
        val trackingAdapterDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackingAdapter::class, null,
            TrackingAdapterDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(trackingAdapterDefinition)
        }
        val getCustomerServiceDataUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetCustomerServiceDataUseCase::class, null,
            GetCustomerServiceDataUseCaseDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(getCustomerServiceDataUseCaseDefinition)
        }
        val trackingStateReaderDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackingStateReader::class, null,
            TrackingStateReaderDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(trackingStateReaderDefinition)
        }
        val trackingTogglerDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackingToggler::class, null,
            TrackingTogglerDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(trackingTogglerDefinition)
        }
        val trackingChangeReporterDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackingChangeReporter::class, null,
            TrackingChangeReporterDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(trackingChangeReporterDefinition)
        }
        val trackingPreferencesDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackingPreferences::class, null,
            TrackingPreferencesDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(trackingPreferencesDefinition)
        }

        val userLoginUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), UserLoginUseCase::class, null,
            UserLoginUseCaseDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(userLoginUseCaseDefinition)
        }
        val passwordDataSourceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), PasswordDataSource::class, null,
            PasswordDataSourceDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(passwordDataSourceDefinition)
        }
        // The key is AccountDataSource, built by TrackingClientDefinition.
        val trackingClientDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), AccountDataSource::class, null,
            TrackingClientDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(trackingClientDefinition)
        }
        val searchServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), SearchService::class, null,
            SearchServiceDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(searchServiceDefinition)
        }
        // The key is GetRalraVikFromGenArtUseCase, built by
        // CheckoutServiceDefinition.
        val checkoutServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetRalraVikFromGenArtUseCase::class, null,
            CheckoutServiceDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(checkoutServiceDefinition)
        }
        // The key is GetSelectedCarInGarageUseCase, built by PriceServiceDefinition.
        val priceServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetSelectedCarInGarageUseCase::class, null,
            PriceServiceDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(priceServiceDefinition)
        }

        // The key is AreRalraVikAvailableForGenArtUseCase, built by
        // ConfigWrapperDefinition.
        val configWrapperDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), AreRalraVikAvailableForGenArtUseCase::class, null,
            ConfigWrapperDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(configWrapperDefinition)
        }
        // The key is GetTargetLinkBySearchTermUseCase, built by ProductRepositoryDefinition;
        // ProductRepository itself is bound in dataModule.
        val productRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetTargetLinkBySearchTermUseCase::class, null,
            ProductRepositoryDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(productRepositoryDefinition)
        }
        // The key is TrackingDependencies, built by ShippingDefinition.
        val shippingDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackingDependencies::class, null,
            ShippingDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(shippingDefinition)
        }
        // Written fully qualified because app.tracking.TrackerHolder is not imported;
        // AccountTrackerHolder and FirebaseTrackerHolder are different keys bound above.
        val deliveryDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), app.tracking.TrackerHolder::class, null,
            DeliveryDefinition.INSTANCE, 1), module)
        if (module.a()) {
            module.c(deliveryDefinition)
        }
    }

}
