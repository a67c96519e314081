/*
 * Shows one step of a drill-down vehicle list whose level comes from the "FragmentId" argument;
 * the level picks the toolbar title, the search hint and the page name sent to both trackers.
 * openNextLevel stacks a new instance one level deeper and passes the ids picked so far as
 * arguments. onViewCreated reads those arguments, attaches the observers to the view model's
 * LiveData, marks the list as loading and starts updateGarageItemsList in the view model's scope.
 * Each edit of the search field writes the text into searchQuery, so the query lives in the view
 * model rather than in the view.
 */
package de.quatadex.app.features.garage.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.GarageListBindingBase
import de.quatadex.app.R
import de.quatadex.app.presentation.ui.custom.AppToolbar
import de.quatadex.corex.presentation.BaseBindingFragment
import app.garage.GarageCallbackSetter
import app.garage.GarageDividerDecoration
import app.garage.updateGarageItemsList
import app.garage.GarageObserver
import app.garage.GarageSelectionListener
import kotlinx.coroutines.launch
import app.cart.viewmodel.FragmentObserver
import app.ui.listeners.FragmentStateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import app.common.ui.Resource

class GarageItemsListFragment :
    BaseBindingFragment<GarageListBindingBase, BaseViewAction<out BaseView>>(R.layout.fragment_garage_itemslist),
    GarageCallbackSetter {

    companion object {
        /**
         * Level 0 is the level that onResume reports as the manufacturer page.
         */
        const val DEFAULT_FRAGMENT_ID = 0

        /**
         * fragmentId is parsed with toInt, so a non-numeric string throws NumberFormatException; a
         * value of "1" gives the new fragment level 2, which onResume tracks as the type page.
         */
        fun openNextLevel(
            fragment: GarageItemsListFragment,
            fragmentId: String,
            carMakerId: String?,
            modelId: String?,
            typeId: String?,
            carInfo: String
        ) {
            val garageFragmentList = GarageItemsListFragment()
            val bundle = Bundle()
            // These bundle keys must stay identical to the ones read in onViewCreated and to those
            // returned by getSearchParams.
            bundle.putInt("FragmentId", fragmentId.toInt() + 1)
            bundle.putString("carMakerId", carMakerId)
            bundle.putString("modeleId", modelId)
            bundle.putString("typId", typeId)
            bundle.putString("title", carInfo)
            garageFragmentList.arguments = bundle
            // allowStateLoss lets the commit run after the activity saved its state, at the cost
            // of the transaction being dropped on restore.
            fragment.requireActivity().supportFragmentManager.commit(
                allowStateLoss = true
            ) {
                // add rather than replace keeps the previous level under the new one, so a back
                // press pops back to it; the tag is the caller's container id as text.
                add(
                    R.id.container_frame_back, garageFragmentList, fragment.id.toString()
                )
                addToBackStack(null)
            }
        }
    }

    override val viewModel: GarageItemsListViewModel by viewModel()

    var carMakerId: String? = null
    var modelId: String? = null
    var typeId: String? = null
    var title: String? = null
    /**
     * When true, onViewCreated keeps the four fields above instead of reading them again from the
     * arguments.
     */
    var argumentsLoaded: Boolean = false
    @JvmField var itemDecoration: GarageDividerDecoration? = null
    @JvmField var callback: GarageSelectionListener? = null

    /**
     * requireArguments throws IllegalStateException when no bundle is set, and getInt returns 0
     * for a missing key, so such a fragment acts as level 0.
     */
    fun getRequestCode(): Int = requireArguments().getInt("FragmentId")

    override fun onResume() {
        // Any level above 2 is tracked under an empty page name.
        val pageType: String = when (getRequestCode()) {
            0 -> "pageType_addCar_selectManufacturer"
            1 -> "pageType_addCar_selectModel"
            2 -> "pageType_addCar_selectType"
            else -> ""
        }
        firebaseTracker.trackScreen(pageType, requireActivity())
        adjustTracker.trackPageView(pageType)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedState)
        val arrayIds = resources.getStringArray(R.array.garage_array_car_data)
        val arrayHintIds = resources.getStringArray(R.array.garage_search_array)
        // The cast throws if no toolbar view exists or if it is not an AppToolbar.
        val toolbar = requireActivity().findViewById<View>(R.id.toolbar) as AppToolbar
        // The level indexes both string arrays directly, so a level past the end of either array
        // throws ArrayIndexOutOfBoundsException.
        val toolbarId = arrayIds[getRequestCode()]
        toolbar.setTitle(toolbarId)

        if (!argumentsLoaded) {
            carMakerId = arguments?.getString("carMakerId")
            modelId = arguments?.getString("modeleId")
            typeId = arguments?.getString("typId")
            title = arguments?.getString("title")
        }

        // setText fires onTextChanged below, which resets searchQuery to "" and hides this button.
        garageSearchClearButton.setOnClickListener { searchEditText.setText("") }

        // A null or blank title hides the whole title container instead of showing an empty one.
        if (title == null || title!!.isBlank()) {
            garageMainListTitleContainer.visibility = View.GONE
        } else {
            garageMainListTitleContainer.visibility = View.VISIBLE
            garageMainListTitle.text = title
        }
        with(recyclerView) { layoutManager = LinearLayoutManager(context) }
        // A new decoration is made on every view creation, because the RecyclerView it is added to
        // is new each time.
        itemDecoration = GarageDividerDecoration(requireContext())
        recyclerView.addItemDecoration(itemDecoration!!)
        // The observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // while the view model lives on.
        viewModel.allItems.observe(
            viewLifecycleOwner,
            GarageObserver(
                this@GarageItemsListFragment.binding,
                this@GarageItemsListFragment
            )
        )
        viewModel.filteredItems.observe(
            viewLifecycleOwner,
            FragmentStateObserver(
                this@GarageItemsListFragment,
                1
            )
        )
        viewModel.searchQuery.observe(
            viewLifecycleOwner,
            FragmentObserver(
                this@GarageItemsListFragment,
                3
            )
        )

        // Shows the loading state, then loads the list for the current selection level
        val requestCode = getRequestCode()
        // The query is read before the coroutine starts, so a value kept across view recreation is
        // reused for the reload.
        val searchValue = viewModel.searchQuery.value ?: ""
        viewModel.allItems.value = Resource.Loading()
        viewModel.viewModelScope.launch(
            block = { updateGarageItemsList(
                requestCode,
                viewModel,
                searchValue,
                carMakerId,
                modelId
            ) }
        )

        searchEditText.hint = arrayHintIds[getRequestCode()]
        // onTextChanged runs on every edit, typed or set in code, and the clear button uses
        // INVISIBLE so it keeps its layout space.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.searchQuery.value = s.toString()
                garageSearchClearButton.visibility =
                    if (!s.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            }
        })
    }

    /**
     * The listener is only stored here; this class never calls it.
     */
    override fun setCallback(callback: GarageSelectionListener) {
        this.callback = callback
    }

    /**
     * Returns the current fields under the same keys the arguments bundle uses.
     */
    fun getSearchParams(): Map<String,String?> = mapOf(
        "carMakerId" to carMakerId,
        "modeleId" to modelId,
        "typId" to typeId
    )
}
