/*
 * Lists the subcategories of a category whose parcel arrives in the navigation arguments. Koin
 * builds the view model from that parcel. onViewCreated sets up the toolbar and the list adapter,
 * then observes three streams: the list contents, the screen state and navigation targets. Taps
 * are wrapped in CategoryClickAction and go through clickHandler. That action writes a navigation
 * target, and the navigation observer acts on it. Load errors appear in an error view whose button
 * reloads the subcategories.
 */
package de.quatadex.app.features.catalog.ui.categories

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.categories.CategoryItemUIModel
import app.catalog.categories.SubCategoriesFragmentArgs
import app.catalog.categories.SubCategoriesViewModel
import app.catalog.categories.prepareSelectedCar
import de.quatadex.app.R
import de.quatadex.app.presentation.base.BaseFragment
import de.quatadex.app.presentation.ui.custom.AppToolbar
import de.quatadex.app.presentation.ui.errors.AppErrorView
import app.inject.ErrorHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.productcard.CategoryListAdapter
import app.ui.selection.ItemClickListener
import app.ui.selection.SelectionAdapter

class SubCategoriesFragment : BaseFragment(R.layout.fragment_subcategories), ErrorHandler, AppToolbar.SearchIconListener {

    /**
     * Lazily created on first access, which happens in onViewCreated through viewModel.params. It
     * fails with "No Viewmodel could be created!" when the fragment has no arguments bundle, and
     * with the CategoryParcel message when the bundle lacks the parcel.
     */
    val viewModel: SubCategoriesViewModel by viewModel {
        val parcel = arguments?.let {
            SubCategoriesFragmentArgs.fromBundle(it).categoryParcel
                ?: error("No CategoryParcel passed to SubCategoriesFragment!")
        } ?: error("No Viewmodel could be created!")
        parametersOf(parcel)
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var categoriesAdapter: SelectionAdapter<CategoryItemUIModel>

    override fun onSearchIconClicked() {
        findNavController().navigate(
            R.id.action_fragment_subcategories_to_fragment_search,
            Bundle(),
            null,
            null
        )
    }

    /**
     * Each error shows the throwable and tracks the error page. It then replaces the retry
     * button's listener, so only one reload listener is active.
     */
    override fun onError(throwable: Throwable) {
        requireView().findViewById<AppErrorView>(R.id.subcategories_error)
            .showThrowable(throwable)
        requireView().findViewById<AppErrorView>(R.id.subcategories_error)
            .trackErrorPage(requireActivity())
        requireView().findViewById<AppErrorView>(R.id.subcategories_error).binding.button
            .setOnClickListener { viewModel.loadSubCategories() }
    }


    /**
     * Runs before super.onDestroyView, while requireView still returns the view. It clears the
     * adapter's mode and listener and detaches it from the RecyclerView, so the list no longer
     * holds the click listener that refers to this fragment.
     */
    override fun onDestroyView() {
        with(requireView().findViewById<RecyclerView>(R.id.subcategories_recyclerview_categories)) {
            (adapter as? SelectionAdapter<CategoryItemUIModel>)?.apply {
                mode = null
                listener = null
            }
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Tracked on every resume, including when returning to this screen from the back stack.
        firebaseTracker.trackScreen("pageType_catalogWithoutProducts", requireActivity())
        adjustTracker.trackPageView("pageType_catalogWithoutProducts")

        viewModel.prepareSelectedCar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireView().findViewById<AppToolbar>(R.id.subcategories_toolbar)) {
            setBackVisibility(true)
            setBackListener(this@SubCategoriesFragment)
            setSearchIconVisibility(true)
            searchIconListener = this@SubCategoriesFragment
            setTitleVisibility(true)
            setTitle(viewModel.params.categoryName)
        }

        categoriesAdapter = SelectionAdapter(
            delegate = CategoryListAdapter(),
            listener = object : ItemClickListener<CategoryItemUIModel> {
                override fun onItemClicked(
                    item: CategoryItemUIModel,
                    selected: Boolean,
                    itemView: View,
                    position: Int
                ) {
                    // The item is captured in the action now, so clickHandler can run it later
                    // without needing the position.
                    clickHandler.handle(CategoryClickAction(this@SubCategoriesFragment, item))
                }
            }
        )

        with(requireView().findViewById<RecyclerView>(R.id.subcategories_recyclerview_categories)) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be loaded.
                setDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.dividerdrawable_w_padding)!!
                )
            })
            adapter = categoriesAdapter
        }

        // All three observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed and are re-added on the next onViewCreated.
        viewModel.categories.observe(viewLifecycleOwner) { categoriesAdapter.submitList(it) }
        viewModel.mutableState.observe(viewLifecycleOwner) { setState(it) }
        // Null navigation values are ignored, and only non-null targets reach the NavController.
        viewModel.navigation.observe(viewLifecycleOwner) { if (it != null) findNavController().navigate(it) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
