package app.listeners

import androidx.lifecycle.viewModelScope
import app.productlist.ProductListViewModel2
import app.productlist.promotionBannerStateCoroutine
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

/**
 * Rx consumer shared by several screens; [kind] selects the branch. Kind 3: the product list's
 * subscription to the cart's discounts: each change refreshes the promotion banner's activation
 * state against the cart (a promotion is active while its discount is in the cart).
 */
class ErrorAndDataConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        if (kind == 3) {
            val viewModel = target as ProductListViewModel2
            viewModel.viewModelScope.launch { viewModel.promotionBannerStateCoroutine() }
        }
    }
}
