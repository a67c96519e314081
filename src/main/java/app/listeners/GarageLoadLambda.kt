package app.listeners

import de.quatadex.app.MainActivityViewModel
import viewcallbacks.ViewErrorConsumer
import viewmodelcallbacks.GarageConsumer

class GarageLoadLambda (
    private val viewModel: MainActivityViewModel,
    private val listener: MainView
): () -> Any {

    override fun invoke(): Any {
        val garageFlowable = viewModel.userRepository.observeGarage()
        // Called before subscribing, as the other subscribe paths do.
        viewModel.onBeforeFlowableSubscribe()
        val scheduledFlowable = garageFlowable.e()
        val subscriber = wh.f_2(GarageConsumer(viewModel, 5), ViewErrorConsumer(listener, 1))
        scheduledFlowable.c(subscriber)
        // Returns the subscriber that was passed to c(), so the caller holds the live
        // subscription.
        return subscriber
    }
}
