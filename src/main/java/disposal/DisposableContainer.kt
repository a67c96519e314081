package disposal

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds a view model's Rx subscriptions until [dispose]; [helper] is an optional object the
 * owner keeps with them.
 */
class DisposableContainer {

    private val subscriptions = CompositeDisposable()

    var helper: Any? = null

    /**
     * Subscribes by running [disposable] and keeps the subscription it returns.
     */
    fun add(disposable: () -> Disposable) {
        subscriptions.add(disposable())
    }

    fun dispose() {
        subscriptions.dispose()
    }

    /**
     * Throws once [dispose] has run, so no subscription is started after the owner is cleared.
     */
    fun ensureActive() {
        check(!subscriptions.isDisposed) { "The subscriptions were already disposed." }
    }
}
