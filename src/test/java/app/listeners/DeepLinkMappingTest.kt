/*
 * Checks which MainView call the main-screen view model ends in for each kind of VIEW url. resolve
 * records every MainView call through a dynamic proxy and attaches that proxy, with a lifecycle
 * owner that is always resumed, to the view model from Koin. It then opens the url and waits until
 * a call other than onError has been recorded. Each test compares the first such call's name, and
 * where it matters its arguments, with the expected screen.
 */
package app.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import de.quatadex.app.MainActivityViewModel
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductCategory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** J4 rules: which main-screen call each kind of VIEW url resolves to (handleDeepLinkCoroutine). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkMappingTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    /** Opens [url] and returns the main-screen call it ends in, with its arguments. */
    private fun resolve(url: String): Pair<String, List<Any?>> {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // Calls declared on Any (equals, hashCode, toString) are answered on the next line without
        // being recorded, so only MainView's own methods count as screen calls.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainView::class.java)) { _, method, args ->
            if (method.declaringClass == Any::class.java) return@newProxyInstance if (method.name == "equals") false else 0
            // args is null for a method without parameters; orEmpty turns that into an empty list,
            // so openCart is recorded with an empty list.
            calls += method.name to args.orEmpty().toList()
            null
        } as MainView
        // The owner is already RESUMED when attach receives it, so anything the view model
        // observes through it is active at once without an activity.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val viewModel = GlobalContext.get().get<MainActivityViewModel>()
        viewModel.attach(view, owner)
        viewModel.openDeepLinkUrl(url)
        // The link is resolved asynchronously, so the test waits, and any onError recorded before
        // the real screen call is skipped here and on the next line.
        shop.waitUntil { calls.any { it.first != "onError" } }
        return calls.first { it.first != "onError" }
    }

    @Test
    fun shopCartSearchAndWishlistLinks() {
        assertEquals("openCart", resolve("https://parts-shop.example/cart").first)
        assertEquals("openShop", resolve("https://parts-shop.example/").first)
        assertEquals("openShop", resolve("https://parts-shop.example/shop/anything").first)
        assertEquals("openSearch" to listOf("Bremse"), resolve("https://parts-shop.example/search?term=Bremse"))
        // A wishlist url without an id still opens the wishlist, with a single null argument.
        assertEquals("openWishlist" to listOf(null), resolve("https://parts-shop.example/wishlist"))
    }

    @Test
    fun productAndCategoryLinksLoadFromTheServer() {
        // The id is given twice; the expected product is the one with the first value.
        val (call, args) = resolve("https://parts-shop.example/shop/product?id=2310-1004711-402&id=2")
        assertEquals("openProductDetails", call)
        assertEquals("2310-1004711-402", (args[0] as Product).id)
        val category = resolve("https://parts-shop.example/shop/categories/filter/oelfilter").second[0] as ProductCategory
        assertEquals("Ölfilter", category.title)
    }

    @Test
    fun productListLinkCarriesItsFilters() {
        // The brand value holds two options joined by #**#. The test expects them split into the
        // options of one brand filter, and single() also requires that the bare x parameter adds
        // no filter.
        val (call, args) = resolve("https://parts-shop.example/shop/products/filter/oelfilter?brand=MANN#**#BOSCH&x")
        assertEquals("openCategory", call)
        // The category url is the path after /shop/products: /shop/products/filter/oelfilter gives
        // /filter/oelfilter.
        assertEquals("/filter/oelfilter", (args[0] as ProductCategory).url)
        @Suppress("UNCHECKED_CAST") val filter = (args[1] as List<Filter>).single()
        assertEquals("brand", filter.alias)
        assertEquals(listOf("MANN", "BOSCH"), filter.options.map { it.alias })
    }

    @Test
    fun linksWithoutTheirParameterOrUnknownAreUnresolved() {
        // These are a search without term, a product without id, an unhandled path and a text that
        // is no url. The url is the assertion message, so a failure names the link.
        for (url in listOf("https://parts-shop.example/search", "https://parts-shop.example/shop/product",
                "https://parts-shop.example/orders/1", "kein link")) {
            assertEquals(url, "onDeeplinkUnresolved", resolve(url).first)
        }
    }
}
