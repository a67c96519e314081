/*
 * Calls f0_2.m with an owner fetched anew on each invoke, the GarageViewModel class, two nulls and
 * the stored scope, and returns its result.
 */
package app.garage

import androidx.lifecycle.ViewModelStoreOwner
import ql.f0_2

class ViewModelFromOwner(
  private val ownerProducer: Function0<ViewModelStoreOwner>,
  private val scope: pn.b_2
) :Function0<GarageViewModel>{
 override fun invoke():GarageViewModel {
    return f0_2.m(ownerProducer(), GarageViewModel::class,
        null,
        null,
        scope);
  }
}
