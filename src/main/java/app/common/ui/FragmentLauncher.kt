package app.common.ui

import androidx.fragment.app.x_2

interface FragmentLauncher {
    /**
     * Implementers get only the manager to show their own fragment with.
     */
    fun launch(fragmentManager: x_2)
}
