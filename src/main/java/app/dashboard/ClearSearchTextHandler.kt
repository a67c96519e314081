/*
 * Clears the dashboard search field when invoked as a click listener, ignoring the clicked view.
 */
package app.dashboard

import android.view.View
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment

class ClearSearchTextHandler(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding.dashboardSearchAutoComplete.setText("")
    }
}
