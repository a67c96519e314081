/*
 * Behaves exactly like CallServiceLambda: a no-argument function object that dials the customer
 * service phoneCall number through the product details fragment.
 */
package app.ui.listeners

import app.phone.dialPhone
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment

class CustomerServicePhoneLambda(
    private val fragment: ProductDetailsFragment,
    private val customerServiceData: CustomerServiceData
) : Function0<Unit> {
    override fun invoke() {
        fragment.dialPhone(customerServiceData.phoneCall)
    }
}
