/*
 * Declares five dependency modules (core, data, extra, view-model and repository) as values of
 * AppModules, each built by handing a lambda to bo.e_2.o that receives the module being filled.
 * Inside a lambda each binding pairs a key class with a factory object through hn.a_2, and the key
 * class, not the local variable or factory name, is what consumers look up; many pairs here have
 * unrelated names. Kind-1 descriptors go through gc.a_2.b, and the result is handed to module.c
 * only when module.a is true. Kind-2 descriptors (SuggestionRepository and the four view models)
 * go through fb.a_2.a and never reach module.c. Registrations in a lambda run top to bottom, and
 * the lambdas touch no state besides their own module parameter.
 */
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
import app.init.AppInitializer
import app.init.CustomerTrackingHelper
import app.init.TrackConsentOfNotificationsUseCase
import app.lastseen.LastSeenProductsHolder
import app.lastseen.LastSeenProductsHolderCopy
import app.lastseen.UpdateLastSeenProductsWithDiscountUseCase
import app.tracking.TrackingDependencies
import app.tracking.cart.TrackAddGarleLioToCartUseCase
import app.tracking.cart.TrackAddOrRemoveCartItemToWishlistUseCase
import app.tracking.cart.TrackCartItemEventsUseCase
import app.tracking.cart.TrackCheckoutStartedUseCase
import app.tracking.cart.TrackCouponUseCase
import app.tracking.cart.TrackRemoveCartItem
import app.tracking2.CartTracker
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
import app.usecases.account.ChangeEmailUseCase
import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.PasswordDataSource
import app.usecases.account.PrepareGarageUseCase
import app.usecases.account.ResourceStringLookup
import app.usecases.account.ShippingService
import app.usecases.account.SignUpUseCase
import app.usecases.account.TrackContactUsButtonUseCase
import app.usecases.account.TrackWarrantyButtonUseCase
import app.usecases.suggestions.GetTargetLinkBySearchTermUseCase
import app.wishlist.GetProductsFromWishlistUseCase
import app.wishlist2.WishListDao
import com.google.firebase.analytics.FirebaseAnalytics
import com.facebook.appevents.AppEventsLogger
import com.squareup.moshi.Moshi
import ralravik.AreRalraVikAvailableForGenArtUseCase
import ralravik.GetRalraVikFromGenArtUseCase
import de.quatadex.app.data.local.AppRoomDatabase
import de.quatadex.app.domain.models.LastSeenProductsCache
import de.quatadex.app.presentation.ui.environments.EnvironmentChooserSharedViewModel
import de.quatadex.app.presentation.ui.environments.EnvironmentChooserViewModel
import de.quatadex.app.presentation.ui.splash.SplashScreenViewModel
import de.quatadex.app.secrets.Secrets
import di.AccountShoppingCartHolderDefinition
import di.AddDiscountToCartUseCaseDefinition
import di.AppInitializerDefinition
import di.CarDataRepositoryDefinition
import di.ClearCartUseCaseDefinition
import di.CrashReporterDefinition
import di.CurrentEnvironmentProviderDefinition
import di.DeleteCartItemUseCaseDefinition
import di.EnvironmentChooserSharedViewModelDefinition
import di.EnvironmentChooserViewModelDefinition
import di.FilterRepositoryDefinition
import di.ObserveCartUseCaseDefinition
import di.PasswordDataSourceDefinition
import di.SalesChannelsRepositoryDefinition
import di.SecretsDefinition
import di.SettingsViewModelDefinition
import di.ShippingServiceDefinition
import di.ShoppingCartHolderDefinition
import di.SplashScreenViewModelDefinition
import di.TrackerHolderDefinition
import di.TrackerUseCaseDefinition
import di.TrackingChangeReporterDefinition
import di.TrackingTogglerDefinition
import ln.a
import ln.c
import parcel.ParcelRepository
import parcel.RemoteParcelDataSource
import repository.AppSettingsStore
import resources.ResourceProvider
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
import tracking2.TrackingChangeReporter
import tracking2.TrackingStateReader
import tracking2.TrackingToggler
import update.UpdateLogic

/**
 * Dependency modules of the app. Singles are also queued for eager creation
 * when their module is created at start.
 */
object AppModules {
    /**
     * All seven bindings here are kind 1 under the same module.a check, so with module.a true
     * module.c gains seven entries from this module and with it false none. The unqualified
     * GarageActionsDefinition is not imported, so it resolves from package app.di3 and is a
     * different object from di.GarageActionsDefinition used for UpdateLogic below.
     */
    val coreModule: ln.a_2 = bo.e_2.o { module ->
        val garageActionsDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GarageActions::class, null, GarageActionsDefinition, 1), module)
        // What goes to module.c is the value returned by gc.a_2.b, not the hn.a_2 descriptor; a
        // kind-1 binding written without this if-block would still be registered but would be left
        // out of module.c.
        if (module.a) {
            module.c.add(garageActionsDefinition)
        }

        // Keyed by the Android SharedPreferences interface itself, so consumers request it by the
        // framework type rather than by an app wrapper; the factory lives in package app.di3.
        val sharedPreferencesDefinition = gc.a_2.b(hn.a_2(on.a_2.f, SharedPreferences::class, null, SharedPreferencesDefinition, 1), module)
        if (module.a) {
            module.c.add(sharedPreferencesDefinition)
        }

        // Moshi is likewise keyed by the library class, so a second Moshi configuration could not
        // share this key without replacing this binding.
        val moshiDefinition = gc.a_2.b(hn.a_2(on.a_2.f, Moshi::class, null, MoshiDefinition, 1), module)
        if (module.a) {
            module.c.add(moshiDefinition)
        }

        // UpdateLogic is built by di.GarageActionsDefinition from the App's version name.
        val updateLogicDefinition = gc.a_2.b(hn.a_2(on.a_2.f, UpdateLogic::class, null, di.GarageActionsDefinition, 1), module)
        // Same guard shape as the GarageActions entry; only the key and the package of the factory
        // differ.
        if (module.a) {
            module.c.add(updateLogicDefinition)
        }


        // The factory is CrashReporterDefinition from package di, while the key is ErrorReporter;
        // code asking for ErrorReporter is served by that factory.
        val errorReporterDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ErrorReporter::class, null, CrashReporterDefinition, 1), module)
        if (module.a) {
            module.c.add(errorReporterDefinition)
        }

        // ResourceProvider is imported from package resources, not repository, and is a separate
        // key from ResourceStringLookup bound in repositoryModule.
        val resourceProviderDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ResourceProvider::class, null, ResourceProviderDefinition, 1), module)
        if (module.a) {
            module.c.add(resourceProviderDefinition)
        }

        // Secrets sits in the same module as ErrorReporter, all as kind-1 entries
        // with the same guard.
        val secretsDefinition = gc.a_2.b(hn.a_2(on.a_2.f, Secrets::class, null, SecretsDefinition, 1), module)
        if (module.a) {
            module.c.add(secretsDefinition)
        }
    }

    /**
     * Binds 23 kind-1 entries and one kind-2 entry, so with module.a true module.c gains 23
     * entries from here and SuggestionRepository is never among them. Keys and factory names often
     * differ, so search by key class when tracing a dependency.
     */
    val dataModule: ln.a_2 = bo.e_2.o { module ->
        val lastSeenProductsRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, EnvironmentRepository::class, null, LastSeenProductsRepositoryDefinition, 1), module)
        // The key is EnvironmentRepository even though the variable and factory carry
        // last-seen-product names; anything needing EnvironmentRepository is built by
        // LastSeenProductsRepositoryDefinition.
        if (module.a) {
            module.c.add(lastSeenProductsRepositoryDefinition)
        }

        val appSettingsStoreDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AppSettingsStore::class, null, SettingsRepositoryDefinition, 1), module)
        // AppSettingsStore is the key; its factory is named SettingsRepositoryDefinition.
        if (module.a) {
            module.c.add(appSettingsStoreDefinition)
        }

        val customerRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CustomerRepository::class, null, UserRepositoryDefinition, 1), module)
        // CustomerRepository is the key, built by UserRepositoryDefinition; none of the
        // UserRepositoryHolder keys in repositoryModule is bound here.
        if (module.a) {
            module.c.add(customerRepositoryDefinition)
        }

        val productDataRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ProductRepository::class, null, CatalogRepositoryDefinition, 1), module)
        // The key is ProductRepository, built by CatalogRepositoryDefinition;
        // ProductRepositoryDefinition in repositoryModule builds a different key.
        if (module.a) {
            module.c.add(productDataRepositoryDefinition)
        }

        val shippingRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ShippingRepository::class, null, StoreRepositoryDefinition, 1), module)
        // ShippingRepository is built by StoreRepositoryDefinition; ShippingService, a separate
        // key, is bound in repositoryModule.
        if (module.a) {
            module.c.add(shippingRepositoryDefinition)
        }

        val cartDataRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CartRepository::class, null, ShoppingCartRepositoryDefinition, 1), module)
        if (module.a) {
            module.c.add(cartDataRepositoryDefinition)
        }

        val userPreferencesDefinition = gc.a_2.b(hn.a_2(on.a_2.f, UserPreferences::class, null, AppPreferencesDefinition, 1), module)
        // UserPreferences is the key, built by AppPreferencesDefinition.
        if (module.a) {
            module.c.add(userPreferencesDefinition)
        }

        val carCatalogRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CarCatalogRepository::class, null, CarDataRepositoryDefinition, 1), module)
        // CarCatalogRepository comes from CarDataRepositoryDefinition in package di;
        // CarDataUseCase is a separate key in repositoryModule.
        if (module.a) {
            module.c.add(carCatalogRepositoryDefinition)
        }

        val tokenRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TokenRepository::class, null, SalesChannelsRepositoryDefinition, 1), module)
        // The key is TokenRepository although the factory, imported from package di, is
        // SalesChannelsRepositoryDefinition.
        if (module.a) {
            module.c.add(tokenRepositoryDefinition)
        }


        // Key and factory names match here; the factory is imported from package di.
        val filterRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, FilterRepository::class, null, FilterRepositoryDefinition, 1), module)
        if (module.a) {
            module.c.add(filterRepositoryDefinition)
        }


        // The only kind-2 entry in this module: it goes through fb.a_2.a with 2 as the last
        // argument and is never handed to module.c, so module.a has no bearing on it.
        fb.a_2.a(hn.a_2(on.a_2.f, SuggestionRepository::class, null, ServiceWrapperDefinition, 2), module)

        // WishListRepository is built by DataStoreDefinition; WishListDao in extraModule is a
        // separate key.
        val dataStoreDefinition = gc.a_2.b(hn.a_2(on.a_2.f, WishListRepository::class, null, DataStoreDefinition, 1), module)
        if (module.a) {
            module.c.add(dataStoreDefinition)
        }

        val lookupServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, SessionTimer::class, null, LookupServiceDefinition, 1), module)
        // The key is SessionTimer, built by LookupServiceDefinition.
        if (module.a) {
            module.c.add(lookupServiceDefinition)
        }

        val storageServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, FirebaseTracker::class, null, StorageServiceDefinition, 1), module)
        // FirebaseTracker is the key despite the storage-service names; FirebaseTrackerHolder in
        // repositoryModule is a separate key.
        if (module.a) {
            module.c.add(storageServiceDefinition)
        }

        val contactServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AdjustTracker::class, null, ContactServiceDefinition, 1), module)
        // AdjustTracker is the key, built by ContactServiceDefinition.
        if (module.a) {
            module.c.add(contactServiceDefinition)
        }

        val tyreServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ExponeaTracker::class, null, TyreServiceDefinition, 1), module)
        // ExponeaTracker is the key, built by TyreServiceDefinition.
        if (module.a) {
            module.c.add(tyreServiceDefinition)
        }

        val firebaseAnalyticsDefinition = gc.a_2.b(hn.a_2(on.a_2.f, FirebaseAnalytics::class, null, FirebaseAnalyticsDefinition, 1), module)
        // The Firebase SDK's FirebaseAnalytics class is its own key, separate from the app's
        // FirebaseTracker bound above.
        if (module.a) {
            module.c.add(firebaseAnalyticsDefinition)
        }

        val lastSeenProductsCacheDefinition = gc.a_2.b(hn.a_2(on.a_2.f, LastSeenProductsCache::class, null, LastSeenProductsCacheDefinition, 1), module)
        // LastSeenProductsCache is keyed by the domain model class from
        // de.quatadex.app.domain.models.
        if (module.a) {
            module.c.add(lastSeenProductsCacheDefinition)
        }

        val lastSeenProductsUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, RecentProductsStore::class, null, LastSeenProductsUseCaseDefinition, 1), module)
        // RecentProductsStore is the key, built by LastSeenProductsUseCaseDefinition; the
        // last-seen holders and use case sit in repositoryModule under other keys.
        if (module.a) {
            module.c.add(lastSeenProductsUseCaseDefinition)
        }

        // The key is FacebookTracker, built by CartRepositoryDefinition; CartRepository itself is
        // bound earlier through ShoppingCartRepositoryDefinition.
        val cartRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, FacebookTracker::class, null, CartRepositoryDefinition, 1), module)
        if (module.a) {
            module.c.add(cartRepositoryDefinition)
        }
        // AppEventsLogger is the Facebook SDK class, bound as its own key next to the app's
        // FacebookTracker.
        val appEventsLoggerDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AppEventsLogger::class, null, AppEventsLoggerDefinition, 1), module)
        if (module.a) {
            module.c.add(appEventsLoggerDefinition)
        }
        // AuthService is the key, built by AuthRepositoryDefinition.
        val authServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AuthService::class, null, AuthRepositoryDefinition, 1), module)
        if (module.a) {
            module.c.add(authServiceDefinition)
        }

        val remoteParcelDataSourceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, RemoteParcelDataSource::class, null, ParcelRemoteDataSourceDefinition, 1), module)
        // The remote parcel source and the ParcelRepository below are separate keys from package
        // parcel, each with its own factory.
        if (module.a) {
            module.c.add(remoteParcelDataSourceDefinition)
        }

        val parcelRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ParcelRepository::class, null, ParcelRepositoryDefinition, 1), module)
        if (module.a) {
            module.c.add(parcelRepositoryDefinition)
        }
    }


    /**
     * Holds WishListDao built by AppDatabaseDefinition, separate from the WishListRepository key in
     * dataModule, and the Room database it comes from.
     */
    val extraModule: ln.a_2 = bo.e_2.o { module ->
        val subscribe = gc.a_2.b(hn.a_2(on.a_2.f,
            WishListDao::class, null,
            AppDatabaseDefinition,
            1
        ), module)
        // The local is named subscribe, but it holds the gc.a_2.b result like every other kind-1
        // binding and is handed to module.c under the same guard.
        if (module.a) {
            module.c.add(subscribe)
        }

        // Both entries of this module are kind 1, so module.c gains two entries from here when
        // module.a is true.
        val appRoomDatabaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AppRoomDatabase::class, null, AppRoomDatabaseDefinition, 1), module)
        if (module.a) {
            module.c.add(appRoomDatabaseDefinition)
        }
    }

    /**
     * All four view models are kind-2 entries through fb.a_2.a; module.a and module.c are never
     * read in this lambda.
     */
    val viewModelModule: ln.a_2 = bo.e_2.o { module ->
        fb.a_2.a(hn.a_2(on.a_2.f, EnvironmentChooserViewModel::class, null, EnvironmentChooserViewModelDefinition, 2), module)

        // EnvironmentChooserSharedViewModel is a separate key from EnvironmentChooserViewModel
        // above, each with its own factory from package di.
        fb.a_2.a(hn.a_2(on.a_2.f, EnvironmentChooserSharedViewModel::class, null, EnvironmentChooserSharedViewModelDefinition, 2), module)

        // SplashScreenViewModel uses SplashScreenViewModelDefinition from package di.
        fb.a_2.a(hn.a_2(on.a_2.f, SplashScreenViewModel::class, null, SplashScreenViewModelDefinition, 2), module)

        // SettingsViewModel is imported from app.cart.tracking; that import, not the class name,
        // decides which type is keyed.
        fb.a_2.a(hn.a_2(on.a_2.f, SettingsViewModel::class, null, SettingsViewModelDefinition, 2), module)
    }


    /**
     * Every binding here is kind 1. The first 35 use on.a_2.f with the module.a property and
     * module.c.add; from ResourceStringLookup on, the last 32 use on.a_2.e.a(), module.a() and
     * module.c(...) instead, so a new entry has to follow the form of the block it is placed in.
     */
    val repositoryModule: ln.a_2 = bo.e_2.o { module ->
        val environmentAccessDefinition = gc.a_2.b(hn.a_2(on.a_2.f, EnvironmentAccess::class, null, EnvironmentAccessDefinition, 1), module)

        // EnvironmentAccess, CurrentEnvironmentProvider and EnvironmentSwitcher, from
        // app.environment, are bound in that order at the top of this module.
        if (module.a) {
            module.c.add(environmentAccessDefinition)
        }

        val environmentProviderDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CurrentEnvironmentProvider::class, null, CurrentEnvironmentProviderDefinition, 1), module)

        if (module.a) {
            module.c.add(environmentProviderDefinition)
        }

        val navigationDefinition = gc.a_2.b(hn.a_2(on.a_2.f, EnvironmentSwitcher::class, null,
            NavigationDefinition, 1), module)
        // The key is EnvironmentSwitcher, built by NavigationDefinition.
        if (module.a) {
            module.c.add(navigationDefinition)
        }



        val productImageStoreDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GetProductsFromWishlistUseCase::class, null, ProductImageStoreDefinition, 1), module)
        // GetProductsFromWishlistUseCase is the key, built by ProductImageStoreDefinition.
        if (module.a) {
            module.c.add(productImageStoreDefinition)
        }







        val cartUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackConsentOfNotificationsUseCase::class, null, CartUseCaseDefinition, 1), module)
        // TrackConsentOfNotificationsUseCase is the key, built by CartUseCaseDefinition.
        if (module.a) {
            module.c.add(cartUseCaseDefinition)
        }

        val deliveryMapperDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CustomerTrackingHelper::class, null, DeliveryMapperDefinition, 1), module)
        // CustomerTrackingHelper is the key, built by DeliveryMapperDefinition.
        if (module.a) {
            module.c.add(deliveryMapperDefinition)
        }

        val basketServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, FilterAndDeleteInvalidCartEntriesUseCase::class, null, BasketServiceDefinition, 1), module)
        // FilterAndDeleteInvalidCartEntriesUseCase is the key, built by BasketServiceDefinition.
        if (module.a) {
            module.c.add(basketServiceDefinition)
        }


        val checkoutUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, StartupLoader::class, null, CheckoutUseCaseDefinition, 1), module)
        // StartupLoader is the key, built by CheckoutUseCaseDefinition.
        if (module.a) {
            module.c.add(checkoutUseCaseDefinition)
        }

        val wishlistUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AddOrUpdateProductUseCase::class, null, WishlistUseCaseDefinition, 1), module)
        // AddOrUpdateProductUseCase is the key, built by WishlistUseCaseDefinition.
        if (module.a) {
            module.c.add(wishlistUseCaseDefinition)
        }

        val recommendationUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CarDataUseCase::class, null, RecommendationUseCaseDefinition, 1), module)
        // CarDataUseCase is the key, built by RecommendationUseCaseDefinition.
        if (module.a) {
            module.c.add(recommendationUseCaseDefinition)
        }

        // Written fully qualified as app.user.UserRepositoryHolder, a different key from the
        // imported app.usecase.UserRepositoryHolder and from app.tracking2.UserRepositoryHolder
        // bound further down.
        val searchHistoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, app.user.UserRepositoryHolder::class, null, SearchHistoryDefinition, 1), module)
        if (module.a) {
            module.c.add(searchHistoryDefinition)
        }


        val lastSeenProductsHolderCopyDefinition = gc.a_2.b(hn.a_2(on.a_2.f, LastSeenProductsHolderCopy::class, null,
            LastSeenProductsHolderCopyDefinition, 1), module)
        // LastSeenProductsHolderCopy and LastSeenProductsHolder below are separate keys with
        // separate factories.
        if (module.a) {
            module.c.add(lastSeenProductsHolderCopyDefinition)
        }


        val lastSeenProductsHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.f, LastSeenProductsHolder::class, null,
            LastSeenProductsHolderDefinition, 1), module)
        if (module.a) {
            module.c.add(lastSeenProductsHolderDefinition)
        }


        val getProductUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GetProductUseCase::class, null,
            GetProductUseCaseDefinition, 1), module)
        // Here and for the bundle use case below, key and factory names match.
        if (module.a) {
            module.c.add(getProductUseCaseDefinition)
        }


        val getBundleProductsForProductUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GetBundleProductsForProductUseCase::class, null,
            GetBundleProductsForProductUseCaseDefinition, 1), module)
        if (module.a) {
            module.c.add(getBundleProductsForProductUseCaseDefinition)
        }

        val loadingUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GetProductDisclaimerUseCase::class, null,
            LoadingUseCaseDefinition, 1), module)
        // GetProductDisclaimerUseCase is the key, built by LoadingUseCaseDefinition.
        if (module.a) {
            module.c.add(loadingUseCaseDefinition)
        }
        val contextHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ContextHolder::class, null,
            ContextHolderDefinition, 1), module)
        // ContextHolder comes from app.usecases and is built by ContextHolderDefinition.
        if (module.a) {
            module.c.add(contextHolderDefinition)
        }

        val getCarFromGarageUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GetCarFromGarageUseCase::class, null,
            GetCarFromGarageUseCaseDefinition, 1), module)
        // GetCarFromGarageUseCase is one of the app.domain.garage keys;
        // GetSelectedCarInGarageUseCase is bound later in the call-form block.
        if (module.a) {
            module.c.add(getCarFromGarageUseCaseDefinition)
        }

        val deleteCartItemUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, DeleteCartItemUseCase::class, null,
            DeleteCartItemUseCaseDefinition, 1), module)
        // DeleteCartItemUseCaseDefinition is imported from package di.
        if (module.a) {
            module.c.add(deleteCartItemUseCaseDefinition)
        }

        val shoppingCartHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ShoppingCartHolder::class, null,
            ShoppingCartHolderDefinition, 1), module)
        // This ShoppingCartHolder is the app.usecases type;
        // app.usecases.account.ShoppingCartHolder is bound later as a separate key.
        if (module.a) {
            module.c.add(shoppingCartHolderDefinition)
        }

        val observeCartUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ObserveCartUseCase::class, null,
            ObserveCartUseCaseDefinition, 1), module)
        // The cart use cases from ObserveCartUseCase to ClearCartUseCase and
        // AddDiscountToCartUseCase use factories imported from package di.
        if (module.a) {
            module.c.add(observeCartUseCaseDefinition)
        }


        val clearCartUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, ClearCartUseCase::class, null,
            ClearCartUseCaseDefinition, 1), module)
        if (module.a) {
            module.c.add(clearCartUseCaseDefinition)
        }

        val addDiscountToCartUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AddDiscountToCartUseCase::class, null,
            AddDiscountToCartUseCaseDefinition, 1), module)
        if (module.a) {
            module.c.add(addDiscountToCartUseCaseDefinition)
        }

        val dataSourceRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, RemoveDiscountFromCartUseCase::class, null,
            DataSourceRepositoryDefinition, 1), module)
        // RemoveDiscountFromCartUseCase is the key, built by DataSourceRepositoryDefinition.
        if (module.a) {
            module.c.add(dataSourceRepositoryDefinition)
        }

        val storeSyncDefinition = gc.a_2.b(hn.a_2(on.a_2.f, UpdateAmountForProductInCartUseCase::class, null,
            StoreSyncDefinition, 1), module)
        // UpdateAmountForProductInCartUseCase is the key, built by StoreSyncDefinition.
        if (module.a) {
            module.c.add(storeSyncDefinition)
        }

        val productQueryDefinition = gc.a_2.b(hn.a_2(on.a_2.f, AnalyticsTrackers::class, null,
            ProductQueryDefinition, 1), module)
        // AnalyticsTrackers is the key, built by ProductQueryDefinition.
        if (module.a) {
            module.c.add(productQueryDefinition)
        }


        val orderUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackAddOrRemoveCartItemToWishlistUseCase::class, null,
            OrderUseCaseDefinition, 1), module)
        // TrackAddOrRemoveCartItemToWishlistUseCase is the key, built by OrderUseCaseDefinition.
        if (module.a) {
            module.c.add(orderUseCaseDefinition)
        }

        val addressServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackCouponUseCase::class, null,

            AddressServiceDefinition, 1), module)
        // TrackCouponUseCase is the key, built by AddressServiceDefinition.
        if (module.a) {
            module.c.add(addressServiceDefinition)
        }


        val cartSessionDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackRemoveCartItem::class, null,

            CartSessionDefinition, 1), module)
        // TrackRemoveCartItem is the key, built by CartSessionDefinition.
        if (module.a) {
            module.c.add(cartSessionDefinition)
        }

        val orderUseCaseDefinition2 = gc.a_2.b(hn.a_2(on.a_2.f, TrackCheckoutStartedUseCase::class, null,

            OrderUseCaseDefinition2, 1), module)
        // TrackCheckoutStartedUseCase is the key, built by OrderUseCaseDefinition2, which is a
        // separate object from OrderUseCaseDefinition.
        if (module.a) {
            module.c.add(orderUseCaseDefinition2)
        }

        val productListUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackCartItemEventsUseCase::class, null,
            ProductListUseCaseDefinition, 1), module)
        // TrackCartItemEventsUseCase is the key, built by ProductListUseCaseDefinition.
        if (module.a) {
            module.c.add(productListUseCaseDefinition)
        }

        val productFilterDefinition = gc.a_2.b(hn.a_2(on.a_2.f, CartTracker::class, null,
            ProductFilterDefinition, 1), module)
        // CartTracker from app.tracking2 is the key, built by ProductFilterDefinition.
        if (module.a) {
            module.c.add(productFilterDefinition)
        }

        val trackAddGarleLioToCartUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, TrackAddGarleLioToCartUseCase::class, null,
            TrackAddGarleLioToCartUseCaseDefinition, 1), module)
        // From here through GetCurrentCustomerUseCase, key and factory names match.
        if (module.a) {
            module.c.add(trackAddGarleLioToCartUseCaseDefinition)
        }

        val signUpUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, SignUpUseCase::class, null,
            SignUpUseCaseDefinition, 1), module)
        if (module.a) {
            module.c.add(signUpUseCaseDefinition)
        }

        val getCurrentCustomerUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.f, GetCurrentCustomerUseCase::class, null,
            GetCurrentCustomerUseCaseDefinition, 1), module)
        if (module.a) {
            module.c.add(getCurrentCustomerUseCaseDefinition)
        }





        // First binding in the call form: the first argument is on.a_2.e.a() and the guard calls
        // module.a() and module.c(...) as functions.
        val resourceStringLookupDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), ResourceStringLookup::class, null, ResourceStringLookupDefinition, 1), module)
        if (module.a()) {
            module.c(resourceStringLookupDefinition)
        }

        val prepareGarageUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), PrepareGarageUseCase::class, null, PrepareGarageUseCaseDefinition, 1), module)
        // PrepareGarageUseCase is the key, built by PrepareGarageUseCaseDefinition.
        if (module.a()) {
            module.c(prepareGarageUseCaseDefinition)
        }


        val shippingServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), ShippingService::class, null, ShippingServiceDefinition, 1), module)
        // ShippingService uses ShippingServiceDefinition from package di and is separate from
        // ShippingRepository in dataModule.
        if (module.a()) {
            module.c(shippingServiceDefinition)
        }

        val trackerHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), app.usecases.account.TrackerHolder::class, null, TrackerHolderDefinition, 1), module)
        // app.usecases.account.TrackerHolder is one of the three TrackerHolder keys in this
        // module.
        if (module.a()) {
            module.c(trackerHolderDefinition)
        }

        val accountShoppingCartHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), app.usecases.account.ShoppingCartHolder::class, null, AccountShoppingCartHolderDefinition, 1), module)
        // The account ShoppingCartHolder, separate from the app.usecases one bound earlier.
        if (module.a()) {
            module.c(accountShoppingCartHolderDefinition)
        }

        val appInitializerDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), AppInitializer::class, null, AppInitializerDefinition, 1), module)
        // AppInitializer and TrackerUseCase below use factories imported from package di.
        if (module.a()) {
            module.c(appInitializerDefinition)
        }

        val trackerUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackerUseCase::class, null, TrackerUseCaseDefinition, 1), module)
        if (module.a()) {
            module.c(trackerUseCaseDefinition)
        }

        val cacheRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), UpdateLastSeenProductsWithDiscountUseCase::class, null, CacheRepositoryDefinition, 1), module)
        // UpdateLastSeenProductsWithDiscountUseCase is the key, built by
        // CacheRepositoryDefinition.
        if (module.a()) {
            module.c(cacheRepositoryDefinition)
        }
        val localCacheDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), SelectedCarPrefs::class, null, LocalCacheDefinition, 1), module)
        // SelectedCarPrefs is the key, built by LocalCacheDefinition.
        if (module.a()) {
            module.c(localCacheDefinition)
        }
        val listingServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), FirebaseTrackerHolder::class, null, ListingServiceDefinition, 1), module)
        // FirebaseTrackerHolder is the key, built by ListingServiceDefinition.
        if (module.a()) {
            module.c(listingServiceDefinition)
        }
        val vehicleServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GarageEntryPrefs::class, null, VehicleServiceDefinition, 1), module)
        // GarageEntryPrefs is the key, built by VehicleServiceDefinition.
        if (module.a()) {
            module.c(vehicleServiceDefinition)
        }
        val vehicleRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), CarIdPrefs::class, null, VehicleRepositoryDefinition, 1), module)
        // CarIdPrefs is the key, built by VehicleRepositoryDefinition.
        if (module.a()) {
            module.c(vehicleRepositoryDefinition)
        }
        // The key is ChangeEmailUseCase, built by PriceCalculatorDefinition.
        val priceCalculatorDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), ChangeEmailUseCase::class, null, PriceCalculatorDefinition, 1), module)
        if (module.a()) {
            module.c(priceCalculatorDefinition)
        }

        val configurationDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetDashboardCategoriesUseCase::class, null, ConfigurationDefinition, 1), module)
        // GetDashboardCategoriesUseCase is the key, built by ConfigurationDefinition.
        if (module.a()) {
            module.c(configurationDefinition)
        }
        // UserRepositoryHolder (app.usecase and app.tracking2) and UserRepositoryCarrier are separate
        // keys, each with its own factory.
        val userRepositoryHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), UserRepositoryHolder::class, null, UserRepositoryHolderDefinition, 1), module)
        if (module.a()) {
            module.c(userRepositoryHolderDefinition)
        }
        val trackingUserRepositoryHolderDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), app.tracking2.UserRepositoryHolder::class, null, TrackingUserRepositoryHolderDefinition, 1), module)
        if (module.a()) {
            module.c(trackingUserRepositoryHolderDefinition)
        }
        val userRepositoryCarrierDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), UserRepositoryCarrier::class, null, UserRepositoryCarrierDefinition, 1), module)
        if (module.a()) {
            module.c(userRepositoryCarrierDefinition)
        }
        val getPromotionsUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetPromotionsUseCase::class, null,
            GetPromotionsUseCaseDefinition, 1), module)
        // GetPromotionsUseCase and the contact, warranty and customer-service use cases below all
        // have factories named after their keys.
        if (module.a()) {
            module.c(getPromotionsUseCaseDefinition)
        }
        val trackContactUsButtonUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackContactUsButtonUseCase::class, null,
            TrackContactUsButtonUseCaseDefinition, 1), module)
        if (module.a()) {
            module.c(trackContactUsButtonUseCaseDefinition)
        }
        val trackWarrantyButtonUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackWarrantyButtonUseCase::class, null,
            TrackWarrantyButtonUseCaseDefinition, 1), module)
        if (module.a()) {
            module.c(trackWarrantyButtonUseCaseDefinition)
        }
        val getCustomerServiceDataUseCaseDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetCustomerServiceDataUseCase::class, null,
            GetCustomerServiceDataUseCaseDefinition, 1), module)
        if (module.a()) {
            module.c(getCustomerServiceDataUseCaseDefinition)
        }
        val trackingStateReaderDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackingStateReader::class, null,
            TrackingStateReaderDefinition, 1), module)
        // TrackingStateReader, TrackingToggler and TrackingChangeReporter come from package
        // tracking2; the last two use factories imported from package di.
        if (module.a()) {
            module.c(trackingStateReaderDefinition)
        }
        val trackingTogglerDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackingToggler::class, null,
            TrackingTogglerDefinition, 1), module)
        if (module.a()) {
            module.c(trackingTogglerDefinition)
        }
        val trackingChangeReporterDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackingChangeReporter::class, null,
            TrackingChangeReporterDefinition, 1), module)
        if (module.a()) {
            module.c(trackingChangeReporterDefinition)
        }

        val passwordDataSourceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), PasswordDataSource::class, null,
            PasswordDataSourceDefinition, 1), module)
        // PasswordDataSource is built by PasswordDataSourceDefinition from package di.
        if (module.a()) {
            module.c(passwordDataSourceDefinition)
        }
        val searchServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), tracking.TrackerHolder::class, null,
            SearchServiceDefinition, 1), module)
        // tracking.TrackerHolder is a top-level package type, not the app.tracking one bound last;
        // the key is built by SearchServiceDefinition.
        if (module.a()) {
            module.c(searchServiceDefinition)
        }
        // The key is GetRalraVikFromGenArtUseCase, built by
        // CheckoutServiceDefinition.
        val checkoutServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetRalraVikFromGenArtUseCase::class, null,
            CheckoutServiceDefinition, 1), module)
        if (module.a()) {
            module.c(checkoutServiceDefinition)
        }
        val priceServiceDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetSelectedCarInGarageUseCase::class, null,
            PriceServiceDefinition, 1), module)
        // GetSelectedCarInGarageUseCase is the key, built by PriceServiceDefinition.
        if (module.a()) {
            module.c(priceServiceDefinition)
        }

        // The key is AreRalraVikAvailableForGenArtUseCase, built by
        // ConfigWrapperDefinition.
        val configWrapperDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), AreRalraVikAvailableForGenArtUseCase::class, null,
            ConfigWrapperDefinition, 1), module)
        if (module.a()) {
            module.c(configWrapperDefinition)
        }
        val productRepositoryDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), GetTargetLinkBySearchTermUseCase::class, null,
            ProductRepositoryDefinition, 1), module)
        // GetTargetLinkBySearchTermUseCase is the key, built by ProductRepositoryDefinition, which
        // does not bind ProductRepository.
        if (module.a()) {
            module.c(productRepositoryDefinition)
        }
        val shippingDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), TrackingDependencies::class, null,
            ShippingDefinition, 1), module)
        // TrackingDependencies is the key, built by ShippingDefinition.
        if (module.a()) {
            module.c(shippingDefinition)
        }
        // Written fully qualified because app.tracking.TrackerHolder is not imported;
        // app.usecases.account.TrackerHolder and FirebaseTrackerHolder are different keys bound above.
        val deliveryDefinition = gc.a_2.b(hn.a_2(on.a_2.e.a(), app.tracking.TrackerHolder::class, null,
            DeliveryDefinition, 1), module)
        if (module.a()) {
            module.c(deliveryDefinition)
        }
    }

}
