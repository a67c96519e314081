/*
 * Passes an observable stream on as it is; the stateless transformer is shared through one
 * INSTANCE.
 */
package transform

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Identity transformer: hands the upstream on unchanged.
 */
class PassthroughTransformer : ObservableTransformer<Any, Any> {

    override fun apply(upstream: Observable<Any>): ObservableSource<Any> = upstream

    companion object {
        /**
         * Exposed as a static field to Java code.
         */
        @JvmField
        val INSTANCE = PassthroughTransformer()
    }
}
