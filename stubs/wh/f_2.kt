// Stand-in for RxJava2's LambdaObserver under its obfuscated name: an Observer that hands each item and error to its callbacks.
package wh

import io.reactivex.observers.DisposableObserver

open class f_2<T : Any>(
    private val onNextCallback: (T) -> Unit,
    private val onErrorCallback: (Throwable) -> Unit
) : DisposableObserver<T>() {
    override fun onNext(t: T) = onNextCallback(t)

    override fun onError(e: Throwable) = onErrorCallback(e)

    override fun onComplete() {}
}
