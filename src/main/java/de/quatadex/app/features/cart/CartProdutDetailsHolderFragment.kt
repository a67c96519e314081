/*
 * Hands its required arguments and the id of its own product details container to the host
 * activity, which must implement BundleReceiver or the cast throws.
 */
package de.quatadex.app.features.cart

import android.os.Bundle
import android.view.View
import de.quatadex.app.R
import app.pagetype.BundleReceiver
import de.quatadex.app.presentation.base.BaseFragment

class CartProdutDetailsHolderFragment : BaseFragment(R.layout.fragment_cart_produt_details_holder) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as BundleReceiver).handleArguments(requireArguments(), R.id.product_details_holder_layout)
    }
}
