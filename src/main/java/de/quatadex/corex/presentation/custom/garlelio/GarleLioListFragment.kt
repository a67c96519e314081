/*
 * Shows a product list in a RecyclerView, with a view model built from navigation args read out of
 * the fragment arguments. Delegate item callbacks go straight to the view model, and its state
 * flows back to set visibility and replace the adapter items. Opening a product is passed outward
 * as a fragment result, and newInstance builds the arguments bundle the view model later receives.
 */
package de.quatadex.corex.presentation.custom.garlelio

import adapter.DelegatesAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.garlelio.GarleLioListEvent
import app.garlelio.GarleLioListFragmentArgs
import app.garlelio.GarleLioListView
import app.databinding4.RecyclerBindingBase
import app.presentation.extensions.launchWhenCreatedAndRepeatOnResume
import garlelio.GarleLioDelegate
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product
import de.quatadex.corex.presentation.BaseBindingFragment
import recycler.setupRecyclerView
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import decoration.ItemSpacing
import java.io.Serializable

class GarleLioListFragment : BaseBindingFragment<
        RecyclerBindingBase, GarleLioListEvent
        >(R.layout.fragment_complementary_product_list), GarleLioListView {
    // When the fragment has no arguments, the let yields null and the view model gets a null
    // parameter.
    override val viewModel by viewModel<GarleLioListViewModel> {
        parametersOf(
            arguments?.let { GarleLioListFragmentArgs.fromBundle(it).ralraVikNavArgs }
        )
    }

    override fun onDestroyView() {
        // Clears the adapter before the view is torn down so the destroyed RecyclerView no longer
        // refers to it.
        binding.ralraVikRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DelegatesAdapter(
            GarleLioDelegate(
                onProductClicked = { uiModel ->
                    viewModel.productClick(
                        productId = uiModel.productId,
                        carId = uiModel.carId,
                        qty = uiModel.selectedAmount.toIntOrNull() ?: 1
                    )
                },
                onQuantitySelected = { uiModel, amount ->
                    viewModel.onQuantitySelected(uiModel.itemId, amount)
                },
                onWishlistIconClicked = { uiModel ->
                    viewModel.toggleWishlist(uiModel)
                },
                onAddToCartClicked = { uiModel ->
                    viewModel.addToCart(uiModel)
                }
            )
        )
        binding.ralraVikRecyclerView.setupRecyclerView(ItemSpacing.Vertical(1), true, false, adapter)
        viewLifecycleOwner.launchWhenCreatedAndRepeatOnResume {
            // collectLatest cancels any unfinished handling of an older state as soon as a newer
            // one arrives.
            viewModel.state.collectLatest { state ->
                binding.root.isVisible = state.isVisible
                adapter.setItems(state.items)
                binding.tvRalraVikAdditionalInfo.isVisible = state.showAdditionalInfo
            }
        }
    }

    override fun openProduct(product: Product, position: Int) {
        // Posts on the activity's fragment manager under "navigateToProduct", so a listener
        // registered there does the navigation, not this fragment.
        requireActivity().supportFragmentManager.setFragmentResult(
            "navigateToProduct",
            bundleOf("ARG_PRODUCT" to product, "ARG_Product" to position)
        )
    }

    companion object {
        fun newInstance(genArtId: Int): GarleLioListFragment {
            val args = GarleLioListFragmentArgs(RalraVikNavArgs(genArtId))
            val bundle = Bundle()
            // Stores the args the way their runtime type allows, checking Parcelable first, then
            // Serializable, and throwing otherwise.
            if (Parcelable::class.java.isAssignableFrom(RalraVikNavArgs::class.java)) {
                bundle.putParcelable("ralraVikNavArgs", args.ralraVikNavArgs)
            } else {
                if (!Serializable::class.java.isAssignableFrom(RalraVikNavArgs::class.java)) {
                    throw UnsupportedOperationException(
                        RalraVikNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The cast holds because the check above confirmed the class is Serializable.
                bundle.putSerializable(
                    "ralraVikNavArgs",
                    args.ralraVikNavArgs as Serializable
                )
            }
            return GarleLioListFragment()
                .apply {
                    arguments = bundle
                }
        }
    }
}
