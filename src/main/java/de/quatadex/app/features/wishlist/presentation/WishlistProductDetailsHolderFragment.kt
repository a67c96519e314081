/*
 * Once its view exists, the fragment passes its own required arguments to the host activity, which
 * must implement BundleReceiver, together with the id of the layout that should receive them.
 */
package de.quatadex.app.features.wishlist.presentation

import android.os.Bundle
import android.view.View
import de.quatadex.app.R
import de.quatadex.app.presentation.base.BaseFragment
import app.pagetype.BundleReceiver

class WishlistProductDetailsHolderFragment : BaseFragment(R.layout.fragment_wishlist_product_details_holder) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as BundleReceiver).handleArguments(
            requireArguments(),
            R.id.product_details_holder_layout
        )
    }
}
