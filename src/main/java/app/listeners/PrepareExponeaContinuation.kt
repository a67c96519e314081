/*
 * Feeds customer updates from the repository into a CustomerEmailCollector.
 */
package app.listeners

import app.init.CustomerEmailCollector
import de.quatadex.app.App

suspend fun prepareExponea(app: App) {
    // collect suspends for as long as the customer flow keeps emitting, and each value goes to the
    // collector.
    app.coreService.let { customerTrackingHelper ->
        customerTrackingHelper.customerRepository.observeCustomer().collect(
            CustomerEmailCollector(customerTrackingHelper)
        )
    }
}
