/*
 * Refreshes suggestions from the search toolbar: each invocation reads the toolbar's current
 * query, lowercases it in the default locale, trims it and passes it to the view model's
 * updateSuggestions. The clicked view is ignored, and requireView throws if the fragment has no
 * view.
 */
package app.search.suggestions

import android.view.View
import de.quatadex.app.R
import de.quatadex.app.features.catalog.ui.suggestions.SearchFragment
import de.quatadex.app.presentation.ui.custom.AppSearchToolbar
import java.util.Locale

class SearchToolbarQueryListener(
    private val fragment: SearchFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.viewModel
            .updateSuggestions(
                fragment
                    .requireView()
                    .findViewById<AppSearchToolbar>(R.id.search_toolbar)
                    .searchViewQuery
                    .toString()
                    .lowercase(Locale.getDefault())
                    .trim()
            )

    }
}
