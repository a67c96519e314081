package search

import app.cart.GlobalDiscountChecker
import app.pricing.Lowest30DayPriceUseCase
import app.pricing.ProductAttributeMapper
import app.rating.CartSummary
import app.rating.RatingSettings
import app.rating.Tracker
import de.productSearchServiceDefinition
import de.productServiceDefinition
import org.koin.dsl.module
import settings.ConnectivityMonitor
import store.ProductVariantStore
import wishlist2.ProductAttributeRepository

/**
 * Use cases the product list, product details and GarleLio screens share for the products they
 * show: discount activation and deactivation, the lowest price of the last 30 days, energy-label
 * attributes and the discount type of the cart.
 */
val searchModule = module {
    factory(definition = productSearchServiceDefinition)
    factory(definition = productServiceDefinition)
    factory { Lowest30DayPriceUseCase(get(), get(), get()) }
    factory { GlobalDiscountChecker(get()) }
    factory { ProductAttributeMapper() }
    // The wish list count and the wish list itself, as the product screens ask for them.
    factory { ProductVariantStore(get()) }
    factory { ProductAttributeRepository(get()) }
    // What the rating survey of the complementary products sheet reads and stores.
    factory { Tracker(get()) }
    factory { CartSummary(get()) }
    factory { RatingSettings(get()) }
    factory { ConnectivityMonitor(get()) }
}
