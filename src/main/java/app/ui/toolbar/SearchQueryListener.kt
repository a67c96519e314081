/*
 * Forwards search text changes and submissions to the toolbar's search listener, if one is set.
 */
package app.ui.toolbar

import androidx.appcompat.widget.SearchView
import de.quatadex.app.presentation.ui.custom.AppSearchToolbar

class SearchQueryListener(
    private val toolbar: AppSearchToolbar
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String): Boolean {
        toolbar.searchViewListener?.onQueryChanged(newText)
        // Returning false leaves the SearchView's own default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        toolbar.searchViewListener?.onQuerySubmitted(query)
        return false
    }
}
