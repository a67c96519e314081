/*
 * Returns the viewModelStore of the producer's result, which must be a ViewModelStoreOwner.
 */
package checkout

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> Any {
    override fun invoke(): Any {
        val owner = ownerProducer() as ViewModelStoreOwner

        return owner.viewModelStore
    }
}
