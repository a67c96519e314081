/*
 * Click handler that dismisses the forced log-out banner via the view model, then hides the forced
 * log-out view.
 */
package app.dashboard

import android.view.View
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment

class HideLoadingClickHandler(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.interactWithForceLogoutBanner.dismiss()
        fragment.setForcedLogOutVisible(false)
    }
}
