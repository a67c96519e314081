/*
 * Shows which cars fit a product in an expandable list, for the id passed in the "ProductId"
 * argument. The view model supplies grouped cars, an item count and a load state as LiveData.
 * Every observer funnels into updateState, which switches between the list and a shared error view
 * used for the loading and error looks. The error view's reload button sends a Reload event back
 * to the view model.
 */
package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import de.quatadex.app.R
import de.quatadex.app.presentation.base.BaseFragment
import de.quatadex.app.presentation.ui.errors.ItemErrorView
import app.welsadex.CarCompatibilityState
import app.welsadex.CompatibleCarsAdapter
import java.util.TreeMap
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CarCompatibilityFragment :
    BaseFragment(R.layout.fragment_car_compatibility),
    ExpandableListView.OnChildClickListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var expandableListView: ExpandableListView

    /**
     * Consumes every child click without further action.
     */
    override fun onChildClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        return true
    }

    /**
     * Built on first access, where a missing ProductId argument throws IllegalStateException.
     */
    private val viewModelLazy: CarCompatibilityViewModel by viewModel {

        val productId = arguments?.getString("ProductId")
        parametersOf(
            productId?.let { CarCompatibilityViewModel.Params(it) }
                ?: throw IllegalStateException("No Params could be created!")
        )
    }
    private val viewModel get() = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        expandableListView = view.findViewById(R.id.exp_lv)

        // The list stays hidden until some observer reports content.
        expandableListView.visibility = View.GONE

        // Starts in the loading look before any state from the view model arrives.
        with(requireView().findViewById<ItemErrorView>(R.id.item_error_view)) {
            visibility = View.VISIBLE
            setState(ItemErrorView.ItemState.LOADING)
            binding.itemReloadButton.setOnClickListener { viewModel.sendEvent(CarCompatibilityEvent.Reload) }
        }
        viewModel.carsByGroup.observe(viewLifecycleOwner) { carsByGroup ->
            // Groups in title order; the fragment handles child clicks.
            expandableListView.setAdapter(CompatibleCarsAdapter(requireContext(), carsByGroup.keys.sorted(), TreeMap(carsByGroup)))
            expandableListView.setOnChildClickListener(this)
            updateState(CarCompatibilityState.Content)
        }

        // Any item count, whatever its value, also switches the page to content.
        viewModel.itemCount.observe(viewLifecycleOwner) {
            updateState(CarCompatibilityState.Content)
        }

        viewModel.state.observe(viewLifecycleOwner) { uiState ->
            updateState(uiState)
        }
    }

    /**
     * Hides the list first so only the Content branch shows it. A null state leaves the list
     * hidden and the error view as it was.
     */
    fun updateState(uiState: CarCompatibilityState?) {
        expandableListView.visibility = View.GONE

        when (uiState) {
            CarCompatibilityState.Error -> requireView().findViewById<ItemErrorView>(R.id.item_error_view).apply {
                setState(ItemErrorView.ItemState.LOADED)
                visibility = View.VISIBLE
            }

            CarCompatibilityState.Loading -> requireView().findViewById<ItemErrorView>(R.id.item_error_view).apply {
                setState(ItemErrorView.ItemState.LOADING)
                visibility = View.VISIBLE
            }

            CarCompatibilityState.Content -> {
                requireView().findViewById<ItemErrorView>(R.id.item_error_view).visibility = View.GONE
                expandableListView.visibility = View.VISIBLE
            }

            null -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Track whenever this view is resumed
        firebaseTracker.trackScreen(
            "pageType_productCompatibleCarsTable",
            requireActivity()
        )
        adjustTracker.trackPageView("pageType_productCompatibleCarsTable")
    }
}
