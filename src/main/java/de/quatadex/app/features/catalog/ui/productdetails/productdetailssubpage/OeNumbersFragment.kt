/*
 * Shows a product's OE numbers in a list. The ViewModel is built from the required Product under
 * "oeNumbersParcel" and the optional ProductDetailSubpageUiModel under "bundledProductsParcel".
 * Its listener goes into OeNumberAdapter, and each list it emits on oeNumbers is submitted to the
 * SelectionAdapter wrapping that adapter. Each resume reports the screen to both trackers.
 */
package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductDetailSubpageUiModel
import de.quatadex.app.domain.models.WelsaDexUiModel
import de.quatadex.app.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_oe_numbers.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.selection.SelectionAdapter
import app.welsadex.OeNumberAdapter

class OeNumbersFragment : BaseFragment(R.layout.fragment_oe_numbers) {

    private val viewModel: OeNumbersViewModel by viewModel {
        parametersOf(
            OeNumbersViewModel.Params(
                product = arguments?.getParcelable<Product>("oeNumbersParcel")
                    ?: error("No Oe-Numbers Argument passed!"),
                arguments?.getParcelable<ProductDetailSubpageUiModel>("bundledProductsParcel")
            )
        )
    }

    /**
     * Set in onViewCreated, so each new view gets a new adapter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var oeNumbersAdapter: SelectionAdapter<WelsaDexUiModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        oeNumbersAdapter = SelectionAdapter(OeNumberAdapter(viewModel.listener))

        val recyclerView = oe_numbers_recyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The divider is added only when the drawable resolves; otherwise the list has no
        // separators.
        recyclerView.context.getDrawable(R.drawable.divider_list_item)?.let {
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(it)
            }.also { itemDecoration -> recyclerView.addItemDecoration(itemDecoration) }
        }

        recyclerView.adapter = oeNumbersAdapter
        // A null item animator turns off the default add, remove and change animations when new
        // lists are submitted.
        recyclerView.itemAnimator = null

        // Bound to the view lifecycle, so updates stop after onDestroyView; a recreated view's
        // observer receives the latest list again.
        viewModel.oeNumbers.observe(viewLifecycleOwner) { oeNumbers ->
            oeNumbersAdapter.submitList(oeNumbers)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        firebaseTracker.trackScreen("pageType_productOeNumbers", requireActivity())
        adjustTracker.trackPageView("pageType_productOeNumbers")
    }
}
