/*
 * Wraps one fragment as a no-argument producer that hands back the same instance on every call.
 */
package de.quatadex.app.features.catalog.ui.productdetails

import androidx.fragment.app.Fragment

/**
 * Returns the given fragment.
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
