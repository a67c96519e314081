/*
 * Calls the user repository's syncGarage and checks it, the view model's schedulers and gi.a_2.b
 * for null. It passes them through xh.f_2 and xh.d_2, then returns the result of c with the shared
 * CompleteAction and ErrorConsumer instances.
 */
package app.listeners

import am.m_2
import de.quatadex.app.MainActivityViewModel
import rxcallbacks.CompleteAction
import rxcallbacks.ErrorConsumer
import java.util.Objects

class GarageSubscriptionLambda(private val viewModel: MainActivityViewModel): () -> Any {

    override fun invoke(): Any {
        val garageSyncer = viewModel.userRepository.syncGarage()
        // Throws before anything is subscribed when schedulers is null or not an m_2.
        Objects.requireNonNull(viewModel.subscriptions.schedulers as m_2)
        Objects.requireNonNull(garageSyncer)
        val ioScheduler = gi.a_2.b
        // A null scheduler fails here with NullPointerException carrying the message "scheduler is
        // null".
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        val subscribedCompletable = xh.f_2(garageSyncer, ioScheduler)
        val mainScheduler = ph.a_2.a()
        return xh.d_2(subscribedCompletable, mainScheduler).c(CompleteAction.INSTANCE, ErrorConsumer.INSTANCE)
    }
}
