/*
 * Makes the same call as ViewModelFromOwner, but the owner is fixed at construction instead of
 * fetched on each invoke.
 */
package app.garage

import androidx.lifecycle.ViewModelStoreOwner
import ql.f0_2

class ViewModelLazy(private val owner: ViewModelStoreOwner, private val scope: pn.b_2): Function0<GarageViewModel> {
    override fun invoke(): GarageViewModel {
        return f0_2.m(
            owner, GarageViewModel::class,
            null,
            null,
            scope
        );
    }
}
