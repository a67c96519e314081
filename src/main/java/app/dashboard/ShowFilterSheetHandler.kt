/*
 * Click handler that asks the hosting activity, which must implement FragmentLauncher, to launch
 * using its support fragment manager.
 */
package app.dashboard

import android.view.View
import app.common.ui.FragmentLauncher
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment

class ShowFilterSheetHandler(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        (fragment.requireActivity() as FragmentLauncher).launch(fragment.requireActivity().supportFragmentManager)
    }
}
