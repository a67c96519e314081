/*
 * Click handler that navigates from the dashboard to the search screen through the
 * dashboard-to-search action, with an empty argument bundle. The clicked view is not used.
 */
package app.dashboard

import android.os.Bundle
import android.view.View
import navigation.NavigationHelper
import de.quatadex.app.R
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment

class SearchClickHandler(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        NavigationHelper.findNavController(
            fragment
        ).navigate(
            R.id.action_fragment_dashboard_to_fragment_search,
            Bundle()
        )
    }
}
