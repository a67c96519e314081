package app.listeners

import de.quatadex.app.MainActivityViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class GarageLoadLambda (
    private val viewModel: MainActivityViewModel,
    private val listener: MainView
): () -> Any {

    override fun invoke(): Any {
        val garageFlowable = viewModel.userRepository.observeGarage()
        // Each garage goes to the view model's garage LiveData on the main thread; errors to the view.
        val scheduledFlowable = garageFlowable.observeOn(AndroidSchedulers.mainThread())
        val subscriber = scheduledFlowable.subscribe({ viewModel.garage.value = it }, { listener.onError(it) })
        // Returns the subscription, so the caller holds it.
        return subscriber
    }
}
