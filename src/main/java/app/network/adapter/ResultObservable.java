/*
 * Adapts a stream of call responses into a stream of AppUtils values. Subscribing wraps the
 * downstream observer in ResultObserver, which passes subscription and completion through
 * unchanged. Each non-null response becomes one fresh AppUtils emission. An upstream error is
 * turned into a normal emission followed by completion.
 */
package app.network.adapter;

import app.network.coroutines.Response;

import app.navigation.NavigationHelper;

import java.util.Objects;

import app.reactive.Observable;
import app.reactive.Observer;

import app.disposables.Disposable;

import app.plugins.Plugins;

import app.failures.CompositeException;

public final class ResultObservable<T> extends Observable<AppUtils> {
    public final Observable<Response<T>> source;

    public ResultObservable(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer<? super AppUtils> observer) {
        source.subscribe(new ResultObserver<T>(observer));
    }

    public static final class ResultObserver<R> implements Observer<Response<R>> {
        public final Observer<? super AppUtils> observer;

        public ResultObserver(Observer<? super AppUtils> observer) {
            this.observer = observer;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            observer.onSubscribe(disposable);
        }

        @Override
        public final void onNext(Response<R> response) {
            // A null response throws here, inside onNext, without being routed to onError.
            Objects.requireNonNull(response, "response == null");
            observer.onNext(new AppUtils());
        }

        /**
         * A non-null error is emitted as a value and then completed. A null error makes
         * requireNonNull throw, and that exception is delivered through onError instead. The
         * return skips onComplete on that path.
         */
        @Override
        public final void onError(Throwable throwable) {
            try {
                Objects.requireNonNull(throwable, "error == null");
                observer.onNext(new AppUtils());
            } catch (Throwable t) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    // Fatal errors are rethrown first. Only non-fatal ones are combined with the
                    // original and sent to the global plugin handler.
                    NavigationHelper.throwIfFatal(inner);
                    Plugins.onError(new CompositeException(t, inner));
                }
                return;
            }
            observer.onComplete();
        }

        @Override
        public final void onComplete() {
            observer.onComplete();
        }
    }
}
