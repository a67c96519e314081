/*
 * Declares the Koin module for the network layer: a base URL string, Retrofit-created API clients,
 * interceptors, a token authenticator, an error parser, HTTP clients and Retrofit instances. API
 * clients use factory, so every injection runs their definition again, while the infrastructure
 * objects are singles built lazily once per Koin container. Bindings that share a type are told
 * apart only by string qualifiers. AccountApiDefinition, BasketApiDefinition, CatalogApiDefinition
 * and CheckoutApiDefinition ask for the unqualified Retrofit, so those clients go through
 * RetrofitDefinition.
 */
package app.di3

import api.AuthApi
import api.CarsApi
import api.CatalogApi
import api.CatalogApiV2
import api.CatalogApiV3
import api.FilterApi
import api.ParcelApi
import api.PriceApi
import api.ProductApi
import api.ProductRemoteSource
import api.SalesChannelsApi
import api.SettingsApi
import api.ShoppingCartApi
import api.StoresApi
import api.SuggestionApi
import errors.ErrorParser
import di.NetworkClientDefinition
import di.OkHttpClientDefinition
import di.ProductionUrlDefinition
import di.RetrofitDefinition
import di.RetrofitWithCallAdapterDefinition
import app.network.CustomerApi
import app.network.EnvironmentHeaderInterceptor
import app.network.TokenInterceptor
import app.network.TokenRefreshAuthenticator
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The module only takes effect once it is loaded into Koin, for example through startKoin.
 */
val appModule = module(moduleDeclaration = AppModuleDefinition)

object AppModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Qualified so it cannot collide with other String bindings; consumers must request it
        // with the "BaseUrl" qualifier.
        module.single<String>(
            StringQualifier("BaseUrl"),
            definition = ProductionUrlDefinition
        )
        module.factory<AuthApi>(
            definition = AuthenticationApiDefinition
        )
        module.factory<ParcelApi>(
            definition = ParcelLabsApiDefinition
        )
        module.factory<CarsApi>(
            definition = AuthenticationFactoryDefinition
        )
        module.factory<SuggestionApi>(
            definition = ApiFactoryDefinition
        )
        module.factory<PriceApi>(
            definition = CatalogApiDefinition
        )
        module.factory<SettingsApi>(
            definition = CheckoutApiDefinition
        )
        module.factory<ProductRemoteSource>(
            definition = BasketApiDefinition
        )
        // Factory: each get calls Retrofit.create again, while the unqualified Retrofit it uses
        // stays a shared single.
        module.factory<CatalogApiV2>(
            definition = AccountApiDefinition
        )
        module.factory<FilterApi>(
            definition = FilterApiDefinition
        )
        module.factory<StoresApi>(
            definition = StoresApiDefinition
        )
        module.factory<ProductApi>(
            definition = ProductApiDefinition
        )
        module.factory<CatalogApi>(
            definition = RxCatalogApiDefinition
        )
        module.factory<ShoppingCartApi>(
            definition = RxShoppingCartApiDefinition
        )
        module.factory<CustomerApi>(
            definition = CustomerApiDefinition
        )
        module.factory<SalesChannelsApi>(
            definition = SalesChannelsApiDefinition
        )
        module.factory<CatalogApiV3>(
            definition = RxCatalogApiV3Definition
        )
        module.single<EnvironmentHeaderInterceptor>(
            definition = EnvironmentHeaderInterceptorDefinition
        )
        module.single<TokenInterceptor>(
            definition = TokenInterceptorDefinition
        )
        module.single<TokenRefreshAuthenticator>(
            definition = TokenRefreshAuthenticatorDefinition
        )
        module.single<ErrorParser>(
            definition = ApiErrorMapperDefinition
        )
        module.single<OkHttpClient>(
            definition = NetworkClientDefinition
        )
        // Second OkHttpClient, reachable only with this qualifier; an unqualified request gets the
        // client registered just above.
        module.single<OkHttpClient>(
            StringQualifier("AuthenticationOkHttpClient"),
            definition = OkHttpClientDefinition
        )
        module.single<Retrofit>(
            definition = RetrofitDefinition
        )
        // The RX, Authentication and ParcelLabs Retrofit singles are reachable only by their exact
        // qualifier strings; Koin does not fall back to the default Retrofit when a qualifier does
        // not match.
        module.single<Retrofit>(
            StringQualifier("RX"),
            definition = RetrofitWithCallAdapterDefinition
        )
        module.single<Retrofit>(
            StringQualifier("Authentication"),
            definition = AuthenticationRetrofitDefinition
        )
        module.single<Retrofit>(
            StringQualifier("ParcelLabs"),
            definition = ParcelLabRetrofitDefinition
        )
    }
}
