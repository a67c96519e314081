package app.common.ui

import androidx.fragment.app.x_2
import de.quatadex.app.presentation.ui.environments.EnvironmentChooserFragment

class EnvironmentChooserLauncher: FragmentLauncher {
    override fun launch(fragmentManager: x_2) {
        // A new fragment is built on every call; repeated launches are not merged here.
        val fragment = EnvironmentChooserFragment()
        fragment.c0(
            fragmentManager,
            fragment.tag
        )
    }
}
