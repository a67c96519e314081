/*
 * Wraps a no-argument callback that, when invoked, has the product details fragment dial the
 * customer service phoneCall number.
 */
package app.ui.listeners

import app.phone.dialPhone
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment

class CallServiceLambda(
    private val fragment: ProductDetailsFragment,
    private val customerServiceData: CustomerServiceData
) : Function0<Unit> {
    override fun invoke() {
        fragment.dialPhone(customerServiceData.phoneCall)
    }
}
