/*
 * Fetches a status from the user repository and calls onBeforeSingleSubscribe. It subscribes a
 * wh.d_2 observer built from MainViewModelConsumer index 1 and IndexedErrorConsumer index 4, then
 * returns that observer.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel
import sharedcallbacks.IndexedErrorConsumer

class ObserveBooleanLambda (
    private val viewModel: MainActivityViewModel,
    private val listener: MainView
): () -> Any {

    override fun invoke(): Any {
        val statusSingle = viewModel.userRepository.fetchStatus()
        // This call comes before b and the subscription.
        viewModel.onBeforeSingleSubscribe()
        val scheduledSingle = statusSingle.b()
        val observer = wh.d_2(MainViewModelConsumer(viewModel, 1), IndexedErrorConsumer(listener, 4))
        scheduledSingle.a(observer)
        return observer
    }
}
