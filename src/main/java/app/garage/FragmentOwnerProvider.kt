/*
 * Returns the same fragment given at construction on every call.
 */
package app.garage

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
