/*
 * A no-argument callback that, when run, has the product list fragment dial the customer service
 * phoneCall value.
 */
package de.quatadex.app.features.catalog.ui.productslist

import de.quatadex.app.domain.models.CustomerServiceData
import app.phone.dialPhone

class PhoneCallAction(private val fragment: ProductListFragment, private val serviceData: CustomerServiceData) :
    () -> Unit {
    override fun invoke() {
        fragment.dialPhone(serviceData.phoneCall)
    }
}
