package app.init

import app.jobs.CartCallbackAdapter
import de.quatadex.app.domain.models.refactor.Customer
import kotlinx.coroutines.flow.FlowCollector

class CustomerEmailCollector(private val owner: CustomerTrackingHelper) :
    FlowCollector<Customer?> {
    /**
     * A null customer still sends an adapter, with email and id both null.
     */
    override suspend fun emit(value: Customer?) {
        q9.e_2.f().getId().c(
            CartCallbackAdapter(
            value?.email,
            value?.customerDataHubId
        ))
    }
}
