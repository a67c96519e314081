package app.retrofit.calladapters

import errors.ErrorParser
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Adds error parsing to Rx Single and Completable calls by wrapping the adapters from the Rx
 * factory. Every other return type gets the Rx adapter unchanged, so its errors arrive unparsed.
 */
internal class RxErrorHandlingCallAdapterFactory(private val errorParser: ErrorParser) :
    CallAdapter.Factory() {

    // Underlying Rx adapter factory whose adapters get wrapped with error parsing
    private val factoryLazy = lazy {
        RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
    }

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // A type the Rx factory does not handle (Call, suspend functions) is left to the next factory.
        var callAdapter = factoryLazy.value.get(returnType, annotations, retrofit) ?: return null
        // Only these two raw types are wrapped. Observable, Flowable and Maybe keep their original
        // errors.
        if (rawType == Single::class.java) {
            callAdapter = RxSingleCallAdapterWrapper(callAdapter, errorParser)
        } else if (rawType == Completable::class.java) {
            callAdapter = CompletableCallAdapterWrapper(callAdapter, errorParser)
        }
        return callAdapter
    }

    private class RxSingleCallAdapterWrapper<T>(
        private val wrappedCallAdapter: CallAdapter<T, *>,
        private val errorParser: ErrorParser
    ) : CallAdapter<T, Any> {

        /**
         * Delegates so Retrofit picks the same body converter as the wrapped adapter.
         */
        override fun responseType(): Type = wrappedCallAdapter.responseType()

        override fun adapt(call: Call<T>): Any {
            // Successful values pass through untouched. Any error, from the network or from
            // conversion, is replaced by the result of parse.
            return (wrappedCallAdapter.adapt(call) as Single<T>).onErrorResumeNext { t ->
                Single.error<T>(errorParser.parse(t))
            }
        }
    }

    class CompletableCallAdapterWrapper<T>(
        private val wrappedCallAdapter: CallAdapter<T, *>,
        @JvmField val errorParser: ErrorParser
    ) : CallAdapter<T, Completable> {

        override fun responseType(): Type = wrappedCallAdapter.responseType()

        override fun adapt(call: Call<T>): Completable {
            return (wrappedCallAdapter.adapt(call) as Completable).onErrorResumeNext { t ->
                Completable.error(errorParser.parse(t))
            }
        }
    }

}
