/*
 * Lets callers show a fragment without knowing which one.
 */
package app.common.ui

import androidx.fragment.app.FragmentManager

interface FragmentLauncher {
    fun launch(fragmentManager: FragmentManager)
}
