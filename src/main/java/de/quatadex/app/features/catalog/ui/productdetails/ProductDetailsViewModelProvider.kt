/*
 * Resolves a ProductDetailsViewModel on demand: each call fetches the owner anew and passes it
 * with the class, null, the parameter producer and the scope to f0_2.m, returning the result as
 * Any.
 */
package de.quatadex.app.features.catalog.ui.productdetails

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope
import ql.f0_2

internal class ProductDetailsViewModelProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val parameters: () -> Any,
    private val scope: Scope
) : () -> Any {
    override fun invoke(): Any = f0_2.m(
        ownerProducer.invoke(),
        ProductDetailsViewModel::class,
        null,
        parameters,
        scope
    )
}
