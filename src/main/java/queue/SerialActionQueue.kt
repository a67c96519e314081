package queue

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs each enqueued action at once, in the order given, and keeps the Rx subscription it returns,
 * so cancel() ends them all together.
 */
class SerialActionQueue {
    private val subscriptions = CompositeDisposable()

    fun enqueue(action: () -> Any) {
        val result = action()
        if (result is Disposable) subscriptions.add(result)
    }

    fun <T> applySchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    fun cancel() = subscriptions.clear()
}
