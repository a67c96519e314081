package de.quatadex.app.features.wishlist.presentation

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.network.call.CallResult
import app.usecases.GetProductUseCase
import app.wishlist.WishlistGroupUIModel
import app.wishlist.WishlistItemUIModel
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.domain.models.ShoppingCartState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.CartRepository
import wishlist2.ProductPriceRepository

/** J15: the wishlist tab lists a guest's entries under their group; an entry's cart button puts it into the cart. */
@RunWith(RobolectricTestRunner::class)
class WishlistJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun wishlistTabListsEntriesAndAddsOneToTheCart() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        runBlocking {
            val product = (koin.get<GetProductUseCase>().getProduct("1004717", null, false) as CallResult.Success).value
            assertTrue(koin.get<ProductPriceRepository>().execute(product, 2, null) is CallResult.Success)
        }

        activity.binding.bottomNav.selectedItemId = R.id.wishlist
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_wishlist) as NavHostFragment
        fun fragment() = host.childFragmentManager.fragments.filterIsInstance<WishListFragment>().firstOrNull()
        fun rows() = fragment()?.viewModel?.loadingState?.value.orEmpty()
        shop.waitUntil { rows().any { it is WishlistItemUIModel } }
        assertTrue(rows().first() is WishlistGroupUIModel)
        val entry = rows().filterIsInstance<WishlistItemUIModel>().single()
        assertEquals("1004717", entry.productId)

        val list = fragment()!!.mainBinding.recyclerView
        val position = rows().indexOf(entry)
        shop.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.wishlist_item_product_add_to_cart_button).performClick()

        val cartRepository = koin.get<CartRepository>()
        shop.waitUntil {
            (cartRepository.getCartState() as? ShoppingCartState.HasCart)?.cart?.entryGroups.orEmpty()
                .flatMap { it.entries }.any { it.productId == "1004717" }
        }
    }
}
