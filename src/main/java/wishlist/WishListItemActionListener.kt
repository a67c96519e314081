/*
 * Receives wish list item events from the adapter and forwards them to the fragment or its view
 * model. A document click opens its URL in an outside viewer, and a refresh shows a dialog
 * offering a call to customer service. Delete, quantity, add-to-cart and item clicks each launch a
 * coroutine in the view model's scope that calls its matching suspend handler.
 */
package wishlist

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import app.wiring.WishlistAdapter
import app.wishlist.WishlistItemUiModel

import de.quatadex.app.R
import de.quatadex.app.domain.models.Product
import de.quatadex.app.features.wishlist.presentation.WishListFragment

import kotlinx.coroutines.launch

@Suppress("ClassName")
internal class WishListItemActionListener(
    private val fragment: WishListFragment
) : WishlistAdapter.WishlistItemListener {
    override fun onDocumentClick(document: Product.Document) {
        // A document without a URL is ignored; if no installed app can handle the URL,
        // startActivity throws ActivityNotFoundException.
        document.url?.let {
            fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(it))
            )
        }
    }

    override fun onRefresh() {
        // The negated login flag is passed in, and the same cs supplies both the number shown in
        // the message and the number dialled.
        val cs = fragment.viewModel().customerServiceDataUseCase.getCustomerServiceData(!fragment.viewModel().isUserLoggedIn)
        fragment.showConfirmDialog(
                title = fragment.getString(R.string.dialog_product_availability_query_title),
                message = fragment.getString(R.string.dialog_product_availability_query_message,
                    cs.phoneDisplay),
                positiveButtonTitle = fragment.getString(R.string.dialog_call_button),
                negativeButtonTitle = fragment.getString(R.string.dialog_button_cancel)
            ) {
                // Runs only when the positive button is chosen.
                fragment.dialPhone(cs.phoneCall)
            }
    }

    override fun onDeleteItem(wishlistItem: WishlistItemUiModel) {
        val viewModel = fragment.viewModel()
        // viewModelScope ties the work to the view model rather than the fragment view, so it
        // carries on until the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.onDeleteItemButtonClicked(wishlistItem)
        }
    }

    override fun onAmountChanged(entry: WishlistItemUiModel, position: Int) {
        val viewModel = fragment.viewModel()
        viewModel.viewModelScope.launch {
            // Passes the adapter's position through unchanged as the selected quantity position.
            viewModel.onProductQuantityPositionSelected(selectedQuantityPosition = position, wishlistItem = entry)
        }
    }

    override fun onAddToCart(item: WishlistItemUiModel, myQuantity: Int) {
        val viewModel = fragment.viewModel()
        viewModel.viewModelScope.launch {
            viewModel.onAddToCartButtonClicked(item = item, quantity = myQuantity)
        }
    }

    override fun onItemClick(item: WishlistItemUiModel) {
        run {
            val viewModel = fragment.viewModel()
            viewModel.viewModelScope.launch {
                viewModel.onWishlistItemClicked(item)
            }
        }
    }

}
