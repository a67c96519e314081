package app.init

import app.jobs.CartCallbackAdapter
import com.google.firebase.installations.FirebaseInstallations
import de.quatadex.app.domain.models.refactor.Customer
import kotlinx.coroutines.flow.FlowCollector

class CustomerEmailCollector(private val owner: CustomerTrackingHelper) :
    FlowCollector<Customer?> {
    /**
     * A null customer still sends an adapter, with email and id both null.
     */
    override suspend fun emit(value: Customer?) {
        FirebaseInstallations.getInstance().id.addOnCompleteListener(
            CartCallbackAdapter(
            value?.email,
            value?.customerDataHubId
        ))
    }
}
