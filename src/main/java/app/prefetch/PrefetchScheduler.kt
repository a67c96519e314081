package app.prefetch

import io.reactivex.disposables.Disposable

/**
 * Runs a subscription task as soon as it is set and holds the subscription until cancel.
 */
class PrefetchScheduler {

    private var subscription: Disposable? = null

    var isStarted = false
        private set

    var task: (() -> Disposable)? = null
        set(value) {
            field = value
            subscription?.dispose()
            subscription = value?.invoke()
        }

    fun start() {
        isStarted = true
    }

    fun cancel() {
        isStarted = false
        subscription?.dispose()
        subscription = null
    }
}
