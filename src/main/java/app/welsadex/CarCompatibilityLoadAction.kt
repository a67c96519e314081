/*
 * Builds the compatible-cars request for the view model's product id. Results are mapped,
 * delivered on the main thread, cached and passed to the success or error consumer. The returned
 * Disposable cancels the subscription.
 */
package app.welsadex

import app.consumers.CarsErrorConsumer
import app.consumers.CarsSuccessConsumer
import app.core.CarCompatibilityMapper
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.CarCompatibilityViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CarCompatibilityLoadAction(private val model: CarCompatibilityViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        val model = model
        // apply calls showLoading once while the chain is built, before subscribe, on the caller's
        // thread.
        return model.catalogRepository.getCompatibleCars(model.params.productId)
            .map(CarCompatibilityMapper.INSTANCE)
            .observeOn(AndroidSchedulers.mainThread())
            .apply { model.showLoading() }
            .cache()
            .subscribe(
                CarsSuccessConsumer(model, 6),
                CarsErrorConsumer(model, 3),
            )
    }

}
