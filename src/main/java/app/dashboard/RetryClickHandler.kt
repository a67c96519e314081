/*
 * Retry click handler that reruns the view model's startup jobs, ignoring the clicked view.
 */
package app.dashboard

import android.view.View
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment

class RetryClickHandler(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.launchStartupJobs()
    }
}
