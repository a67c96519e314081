/*
 * Fetches a flag from the user repository and calls onBeforeSingleSubscribe. It subscribes a
 * wh.d_2 observer built from FlagConsumer index 2 and IndexedFailureConsumer index 4, then returns
 * that observer.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel
import flagcallbacks.FlagConsumer
import sharedcallbacks.IndexedFailureConsumer

class ObserveFlagLambda (
    private val viewModel: MainActivityViewModel,
    private val listener: MainView
): () -> Any {

    override fun invoke(): Any {

        val flagSingle = viewModel.userRepository.fetchFlag()
        // This call comes before b and the subscription.
        viewModel.onBeforeSingleSubscribe()
        val scheduledSingle = flagSingle.b()
        val observer = wh.d_2(FlagConsumer(viewModel, 2), IndexedFailureConsumer(listener, 4))
        scheduledSingle.a(observer)
        return observer

    }
}
