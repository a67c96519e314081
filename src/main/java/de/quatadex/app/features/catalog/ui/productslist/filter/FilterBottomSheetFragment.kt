/*
 * Shows a bottom sheet of filter options whose view model is built from a product list parcel and
 * a primary-filters-only flag read from the fragment arguments. Tapping an option launches
 * selectOption in the view model's scope. The view model's state flow then drives the loading
 * indicator, the apply button's text and the list items. Cancel only dismisses, reset asks the
 * view model to reset, and apply runs refresh, which clears the repository's selections and then
 * dismisses. Each resume reports the screen to both trackers.
 */
package de.quatadex.app.features.catalog.ui.productslist.filter

import adapter.DelegatesAdapter
import app.analytics.AdjustTracker
import app.analytics.FirebaseTracker
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.binding.views.FilterSheetBinding
import de.quatadex.app.R
import de.quatadex.app.ProductlistParcel
import de.quatadex.app.domain.models.Filter
import de.quatadex.corex.presentation.BaseBindingBottomSheetFragment
import decoration.ItemDecorations.SpacingDecoration
import app.filter.FiltersDelegate
import app.presentation.extensions.launchWhenCreatedAndRepeatOnResume
import productslist.filter.FiltersView
import productslist.filter.FiltersViewActionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import views.setupRecyclerView

class FilterBottomSheetFragment : BaseBindingBottomSheetFragment<FilterSheetBinding, FiltersViewActionHandler>(
    R.layout.fragment_filters
), FiltersView {

    private val trackingService: FirebaseTracker by inject()
    private val analyticsTracker: AdjustTracker by inject()

    /**
     * The lambda runs when the view model is first created; a missing parcel throws there, while a
     * missing flag falls back to false.
     */
    override val viewModel: FiltersViewModel by viewModel {
        parametersOf(
            arguments?.getParcelable<ProductlistParcel>("PRODUCT_LIST_PARCEL") ?: error("No Params given"),
            arguments?.getBoolean("PRIMARY_FILTERS_ONLY", false) ?: false
        )
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view goes away, so the recycler view no longer
        // references the adapter or its delegate.
        binding.filtersRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        trackingService.trackScreen("pageType_productListingFilter", requireActivity())
        analyticsTracker.trackPageView("pageType_productListingFilter")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.setOnClickListener { dismiss() }

        binding.resetButton.setOnClickListener { viewModel.resetFilters() }

        // Each selection already went to the view model as it was made; applying tells the list.
        binding.applyButton.setOnClickListener { refresh() }

        val filtersDelegate = FiltersDelegate { option: Filter.Option ->
            viewModel.viewModelScope.launch {
                viewModel.selectOption(option)
            }
        }

        val filtersAdapter = DelegatesAdapter(filtersDelegate)

        binding.filtersRecyclerView.setupRecyclerView(
            SpacingDecoration(2, 0, 6),
            false,
            true,
            filtersAdapter
        )

        viewLifecycleOwner.launchWhenCreatedAndRepeatOnResume {
            viewModel.state.collect { data ->
                binding.loading.isVisible = data.showLoading
                // The count picks the text: 0 gives the no-products string without a number, 1
                // gives the singular string, and any other value, such as 5, gives the plural
                // string with 5 filled in.
                binding.applyButton.text = when (val count = data.productCount) {
                    0 -> getString(R.string.filter_sheet_apply_button_no_products)
                    1 -> getString(R.string.filter_sheet_apply_button_product_count_one, count)
                    else -> getString(R.string.filter_sheet_apply_button_product_count_many, count)
                }
                // Each emitted state replaces the whole item list with its filters.
                filtersAdapter.setItems(data.filters)
            }
        }
    }

    companion object {
        /**
         * Holds the fully qualified class name.
         */
        val TAG: String = FilterBottomSheetFragment::class.java.name
    }

    override fun refresh() {
        // the product list's observer of this signal applies the selected filters and sort
        viewModel.filterRepository.clearSelections()
        dismiss()
    }
}
