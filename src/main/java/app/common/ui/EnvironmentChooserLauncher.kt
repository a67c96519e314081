/*
 * Implements FragmentLauncher by showing a newly created EnvironmentChooserFragment as a dialog
 * through the supplied FragmentManager.
 */
package app.common.ui

import androidx.fragment.app.FragmentManager
import de.quatadex.app.presentation.ui.environments.EnvironmentChooserFragment

class EnvironmentChooserLauncher: FragmentLauncher {
    override fun launch(fragmentManager: FragmentManager) {
        val fragment = EnvironmentChooserFragment()
        fragment.show(
            fragmentManager,
            fragment.tag
        )
    }
}
