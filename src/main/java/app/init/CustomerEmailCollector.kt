package app.init

import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.PropertiesList
import com.google.firebase.installations.FirebaseInstallations
import de.quatadex.app.domain.models.refactor.Customer
import kotlinx.coroutines.flow.FlowCollector

class CustomerEmailCollector(private val owner: CustomerTrackingHelper) :
    FlowCollector<Customer?> {
    /**
     * A null customer still sends an adapter, with email and id both null.
     */
    override suspend fun emit(value: Customer?) {
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            // Only a successful task with a mobile id identifies the customer in Exponea; email
            // and customer id are added when present, with an empty property map.
            val mobileId = if (task.isSuccessful) task.result else null
            if (mobileId != null) {
                val customerIds = CustomerIds().withId("MobileID", mobileId)
                value?.email?.let { customerIds.withId("email", it) }
                value?.customerDataHubId?.let { customerIds.withId("CustomerID", it) }
                Exponea.identifyCustomer(customerIds, PropertiesList(HashMap()))
            }
        }
    }
}
