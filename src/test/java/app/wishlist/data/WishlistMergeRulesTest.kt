package app.wishlist.data

import app.auth.AuthService
import app.network.call.CallResult
import app.usecases.GetProductUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import repository.WishListRepository
import wishlist.domain.WishlistRepository
import wishlist2.ProductPriceRepository

/** The wishlist repository: a guest's list stays on the device; at login it goes into the server's list, created when missing. */
@RunWith(RobolectricTestRunner::class)
class WishlistMergeRulesTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun guestEntriesStayLocalAndMoveIntoTheNewRemoteListAfterLogin() {
        val koin = GlobalContext.get()
        val repository = koin.get<WishlistRepository>()
        val local = koin.get<WishListRepository>()
        runBlocking {
            val product = (koin.get<GetProductUseCase>().getProduct("3-1004716-3224", null, false) as CallResult.Success).value
            koin.get<ProductPriceRepository>().execute(product, 3, null)

            val guestList = (repository.getWishlist(true) as CallResult.Success).value
            assertEquals("", guestList.id)
            assertEquals(listOf("3-1004716-3224" to 3), guestList.items.map { it.productId to it.quantity })

            // the demo customer has no wishlist on the server: the first add after login (the heart's and
            // the cart's path) creates it (requests with the customer's x-auth-token) and uploads the device's entry
            assertTrue(koin.get<AuthService>().signIn("max.mustermann@example.com", "Passwort1!") is CallResult.Success)
            val plug = (koin.get<GetProductUseCase>().getProduct("98-1004717-686", null, false) as CallResult.Success).value
            val merged = (koin.get<ProductPriceRepository>().execute(plug, 1, null) as CallResult.Success).value
            assertTrue(merged.id.isNotEmpty())
            assertEquals(listOf("3-1004716-3224" to 3, "98-1004717-686" to 1), merged.items.map { it.productId to it.quantity })
            assertTrue(local.observeEntries().first().isEmpty())

            // loaded again, the server's list alone is the wishlist (nothing is uploaded twice)
            val again = (repository.getWishlist(true) as CallResult.Success).value
            assertEquals(merged.id, again.id)
            assertEquals(2, again.items.size)
        }
    }
}
