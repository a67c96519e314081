/*
 * Hands out a ViewModelStore lazily, asking the producer for its owner again on each call and
 * returning that owner's store.
 */
package de.quatadex.app.features.catalog.ui.productdetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
