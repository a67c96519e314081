/*
 * Turns a deep-link string into a DeeplinkTarget and then drives the view with it. The link is
 * parsed as an HTTP URL, and its web path is mapped to a mobile path through the deeplink config
 * of getDeeplinkTargetUseCase. The target is then chosen from the first two path segments and the
 * "id", "prc" and "term" query parameters. Category, product-list, product and wishlist targets
 * first load data from the catalog repository for the garage's selected car, and then call the
 * matching view method. An unparsable or unknown link ends in onDeeplinkUnresolved.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel
import de.quatadex.app.domain.models.Filter
import deeplink.DeeplinkTarget
import app.network.call.CallResult
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.Collections

suspend fun handleDeepLinkCoroutine(viewModel: MainActivityViewModel, deeplink: String?) {
    // toHttpUrl throws IllegalArgumentException for text that is not an http or https URL; that
    // case, like a null link, gives Invalid.
    val parsedDeepLink = if (deeplink != null) {
        try {
            deeplink.toHttpUrl()
        } catch (_: IllegalArgumentException) {
            null
        }
    } else {
        null
    }
    val event: DeeplinkTarget = if (parsedDeepLink != null) {
        System.out.println("DEEPLINK->   aths Config: " + viewModel.getDeeplinkTargetUseCase.config.deeplinks)
        val pathDeepLink =  viewModel.getDeeplinkTargetUseCase
            .config.deeplinks
            .find { it.webPath == parsedDeepLink.pathSegments.joinToString("/") }?.mobilePath?.split("/")
            ?: parsedDeepLink.pathSegments
        System.out.println("DEEPLINK->  In the Map: " + parsedDeepLink)
        System.out.println("DEEPLINK->  Path after map: " + pathDeepLink.joinToString("/"))
        val target = pathDeepLink.getOrNull(0)
        val subTarget = pathDeepLink.getOrNull(1)
        // The "prc" parameter is the user hash passed to most screens, or null when absent.
        val userHash = parsedDeepLink.queryParameter("prc")
        // Values of all "id" query parameters, in order of appearance
        val queryNamesAndValues = (0 until parsedDeepLink.querySize)
            .flatMap { listOf(parsedDeepLink.queryParameterName(it), parsedDeepLink.queryParameterValue(it)) }
        val productIds: List<String?> = if (queryNamesAndValues == null) {
            emptyList()
        } else {
            val ids = ArrayList<String?>()
            // The list alternates names and values, so even indexes are names: "?id=5&x=1&id=7"
            // yields ["5", "7"], and "?id" yields a null entry.
            for (index in 0 until queryNamesAndValues.size step 2) {
                if ("id" == queryNamesAndValues[index]) {
                    ids.add(queryNamesAndValues[index + 1])
                }
            }
            Collections.unmodifiableList(ids)
        }
        // Only the first "id" value is used, for product and wishlist targets.
        val productId = productIds.getOrNull(0)

        System.out.println("DEEPLINK->  Target: $target  -  SubTarget: $pathDeepLink")
        when (target) {
            "", "shop", "cart" -> {
                if (target == "cart") {
                    DeeplinkTarget.Screen.Cart(userHash)
                } else {
                    // Under "" or "shop", the second segment picks the screen, and any other or
                    // missing one falls back to the shop.
                    when (subTarget) {
                        "categories" -> {
                            // The parent category id is derived from the whole mapped path, not
                            // only its first segments.
                            val viewModelId = viewModel.getDeeplinkTargetUseCase.getParentCategoryId(pathDeepLink)
                            System.out.println("DEEPLINK->  Parent Category: $viewModelId")
                            DeeplinkTarget.Screen.Category(viewModelId, userHash)
                        }

                        "product" -> {
                            // A product link without an "id" parameter is treated as unresolved.
                            productId?.let { DeeplinkTarget.Screen.Product(it, userHash) } ?: DeeplinkTarget.Invalid
                        }

                        "products" -> {
                            val viewModelId = viewModel.getDeeplinkTargetUseCase.getParentCategoryId(pathDeepLink)
                            // Filters come from the raw link text between the first and any second
                            // "?", not from the parsed URL, so values stay as written.
                            // "?brand=a#**#b&prc=x" gives a "brand" filter with options a and b,
                            // plus a "prc" filter with option x. Pairs without "=" or with a blank
                            // key are dropped.
                            val filters = deeplink?.split("?")?.getOrNull(1)?.split("&")?.mapNotNull {
                                val keyVal = it.split("=")
                                val key = keyVal[0]
                                val value = keyVal.getOrNull(1) ?: return@mapNotNull null
                                key.takeIf { !it.isBlank() }?.let { filterKey ->
                                    Filter(
                                        filterKey,
                                        "",
                                        Filter.FilterType.SingleSelect,
                                        Filter.FilterCategory.Primary,
                                        value.split("#**#").map { Filter.Option(it, "", null, true, 0) }
                                    )
                                }
                            } ?: emptyList()
                            DeeplinkTarget.Screen.ProductList(viewModelId, userHash, filters)
                        }

                        else -> DeeplinkTarget.Screen.Shop(userHash)
                    }
                }
            }

            "search" -> {
                // A search link needs a "term" parameter, or it is unresolved.
                parsedDeepLink.queryParameter("term")?.let { DeeplinkTarget.Screen.Search(it) } ?: DeeplinkTarget.Invalid
            }

            "wishlist" -> {
                DeeplinkTarget.Screen.Wishlist(productId, userHash)
            }

            else -> {
                DeeplinkTarget.Invalid
            }
        }
    } else {
        DeeplinkTarget.Invalid
    }


    // View calls use view?, so nothing opens when the view model has no view attached.
    when (event) {
        is DeeplinkTarget.Invalid -> viewModel.view?.onDeeplinkUnresolved()
        is DeeplinkTarget.Screen.Search -> viewModel.view?.openSearch(event.term)
        is DeeplinkTarget.Screen.Category -> {
            val categoryId = event.categoryId
            // Both category and product-list links resolve through the user's garage: the
            // category is loaded for the selected car.
            val category = loadDeeplinkCategory(viewModel, categoryId)
            // The category load suspends on the IO scheduler, and a failed load throws out of this
            // function before any screen opens.
            viewModel.view?.openCategory(category)
        }

        is DeeplinkTarget.Screen.Shop -> viewModel.view?.openShop()
        is DeeplinkTarget.Screen.Cart -> viewModel.view?.openCart()
        is DeeplinkTarget.Screen.Product -> {
            val productId = event.productId
            // Only a CallResult.Success opens the product details; any other result opens nothing
            // and does not report the link as unresolved.
            loadDeeplinkProduct(viewModel, productId)?.let { viewModel.view?.openProductDetails(it) }
        }

        is DeeplinkTarget.Screen.ProductList -> {
            val productListTarget = event
            // The category is loaded before the filters, so a failed category load also skips the
            // product list.
            val category = loadDeeplinkCategory(viewModel, productListTarget.categoryId)
            // Loads the link's filters for the category, then opens the product list with them.
            loadProductsContinuation(viewModel, category, productListTarget.filters)
        }

        is DeeplinkTarget.Screen.Wishlist -> {
            // With a product id, the wishlist opens with that product once loaded; without one, it
            // opens directly with null.
            event.productId?.let {
                // Even when the product cannot be loaded, the wishlist still opens, receiving
                // null.
                viewModel.view?.openWishlist(loadDeeplinkProduct(viewModel, it))
            } ?: run {
                viewModel.view?.openWishlist(null)
            }
        }
    }

    // Runs 300 ms after the navigation above was dispatched: a link with the user's "prc" hash
    // reloads the customer. A null or empty user hash is skipped.
    delay(300)
    if (!event.userHash.isNullOrEmpty()) viewModel.view?.onHandleIntentProcessed()
}


/** The category with [categoryId], loaded for the garage's selected car. */
private suspend fun loadDeeplinkCategory(viewModel: MainActivityViewModel, categoryId: String) =
    viewModel.catalogRepo.getCategory(categoryId, viewModel.userRepository.getGarage().getSelectedCar()?.carId)
        .subscribeOn(Schedulers.io())
        .await()

/** The product with [productId] for the garage's selected car; null when it cannot be loaded. */
private suspend fun loadDeeplinkProduct(viewModel: MainActivityViewModel, productId: String) =
    (viewModel.catalogRepo.getProductDetails(
        productId, viewModel.userRepository.getGarage().getSelectedCar()?.carId ?: "", discountName = null
    ) as? CallResult.Success)?.value
