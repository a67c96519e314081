/*
 * Search screen that shows suggestions while the user types and opens a product list or a link for
 * a chosen suggestion. The toolbar reports typed and submitted queries; both are lowercased with
 * the default locale and trimmed into searchText before going to the view model. onViewCreated
 * wires the toolbar listeners, a recycler view with a padded divider, and observers that refresh
 * the list from suggestionsLiveData and pass navigationEvents to handleNavigationEvent. Selecting
 * a suggestion writes its term into the search view and either follows its target link through the
 * hosting MainView or opens the product list with the car filter overruled.
 */
package de.quatadex.app.features.catalog.ui.suggestions

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.quatadex.app.ProductlistParcel
import de.quatadex.app.R
import de.quatadex.app.domain.models.Suggestion
import de.quatadex.app.presentation.base.BaseFragment
import de.quatadex.app.presentation.ui.custom.AppSearchToolbar
import app.listeners.MainView
import java.io.Serializable
import java.util.Locale
import navigation.NavigationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search.suggestions.SuggestionClickListener
import app.search.suggestions.SuggestionsAdapter

class SearchFragment : BaseFragment(R.layout.fragment_search), SuggestionClickListener, AppSearchToolbar.SearchViewListener, AppSearchToolbar.BackListener {

    /**
     * Provided by Koin and created lazily on first access.
     */
    val viewModel by viewModel<SuggestionsViewModel>()
    private lateinit var viewManager: LinearLayoutManager
    lateinit var viewAdapter: SuggestionsAdapter
    /**
     * Last normalized query, for example "  Brake PADS " becomes "brake pads".
     */
    var searchText = ""

    override fun onQuerySubmitted(newText: String) {
        searchText = newText.lowercase(Locale.getDefault()).trim()
        viewModel.submitSearchText(searchText)
    }

    override fun onQueryChanged(query: String) {
        searchText = query.lowercase(Locale.getDefault()).trim()
        // Typed changes refresh the (debounced) suggestions, while a submitted query goes through
        // submitSearchText.
        viewModel.updateSuggestions(searchText)
    }

    internal fun navigateToProductList(searchTerm: String, overruleFilterCar: Boolean) {
        val navController = NavigationHelper.findNavController(this)
        val productListParcel = ProductlistParcel.createSearch(searchTerm, overruleFilterCar)
        // Store the parcel in the form its type supports
        val arguments = Bundle()
        // The check is made on the class, not the instance, so every call takes the same branch;
        // if ProductlistParcel implements neither interface, the bundle is sent without the
        // parcel.
        if (Parcelable::class.java.isAssignableFrom(ProductlistParcel::class.java)) {
            arguments.putParcelable("productListParcel", productListParcel)
        } else if (Serializable::class.java.isAssignableFrom(ProductlistParcel::class.java)) {
            arguments.putSerializable("productListParcel", productListParcel as Serializable)
        }
        // Null options and extras mean no overrides beyond what the action itself defines.
        navController.navigate(
            R.id.action_fragment_search_to_fragment_productlist,
            arguments,
            null, null
        )
    }

    override fun onSuggestionSelected(suggestion: Suggestion) {
        // Passing false only fills the field, so no query submit is triggered.
        requireView().findViewById<AppSearchToolbar>(R.id.search_toolbar).binding.searchView.setQuery(suggestion.term, false)
        // An empty target link means a plain search; if the activity is not a MainView, the link
        // is dropped without navigating.
        if (suggestion.targetLink.isNotEmpty()) {
            (requireActivity() as? MainView)?.navigateTo(suggestion.targetLink)
        } else {
            navigateToProductList(suggestion.term, true)
        }
    }

    override fun onDestroyView() {
        // Detaches the query listener and the adapter before the view is torn down, so they no
        // longer point back at this fragment.
        requireView().findViewById<AppSearchToolbar>(R.id.search_toolbar).binding.searchView.setOnQueryTextListener(null)
        requireView().findViewById<RecyclerView>(R.id.suggestions_recyclerview).adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<AppSearchToolbar>(R.id.search_toolbar).binding.searchView.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<AppSearchToolbar>(R.id.search_toolbar).setBackListener(this)
        requireView().findViewById<AppSearchToolbar>(R.id.search_toolbar).setSearchViewListener(this)
        setHasOptionsMenu(true)

        viewManager = LinearLayoutManager(requireContext())
        viewAdapter = SuggestionsAdapter(this)

        requireView().findViewById<RecyclerView>(R.id.suggestions_recyclerview).apply {
            layoutManager = viewManager
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be loaded.
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.dividerdrawable_w_padding)!!)
            })
            adapter = viewAdapter
        }

        viewModel.suggestionsLiveData.observe(viewLifecycleOwner) {
            viewAdapter.submitList(it)
            // The full refresh is requested after submitList, so every row is rebound on each
            // emission.
            viewAdapter.notifyDataSetChanged()
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            handleNavigationEvent(it)
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
