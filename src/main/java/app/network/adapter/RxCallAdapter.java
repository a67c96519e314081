/*
 * Turns a Call into the reactive type that the construction-time flags ask for. adapt builds the
 * source stream from isAsync and may wrap it in a result or body observable. It then applies the
 * optional subscribeOn scheduler and converts the stream to Flowable, Completable, Single or
 * Maybe, or returns it as an Observable. The flags are final, so one adapter always produces the
 * same shape.
 */
package app.network.adapter;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import app.network.coroutines.Call;
import app.network.coroutines.CallAdapter;

import app.reactive.Observable;
import app.reactive.Scheduler;

import app.flowable.BufferStrategy;
import app.flowable.FlowableAdapter;

import app.conversions.CompletableAdapter;
import app.conversions.MaybeAdapter;
import app.conversions.SingleAdapter;

public final class RxCallAdapter<R> implements CallAdapter<R, Object> {
    public final Type responseType;
    public final @Nullable Scheduler scheduler;
    public final boolean isAsync;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isCompletable;
    public final boolean isSingle;
    public final boolean isMaybe;

    public RxCallAdapter(Type responseType, @Nullable Scheduler scheduler, boolean isAsync, boolean isResult, boolean isBody,
                  boolean isFlowable, boolean isCompletable, boolean isSingle, boolean isMaybe) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isCompletable = isCompletable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
    }

    @Override
    public final Type getResponseType() {
        return responseType;
    }

    /**
     * isResult wins over isBody when both are set. Among the output types, the first true flag in
     * the order Flowable, Completable, Single, Maybe decides.
     */
    @Override
    public final Object adapt(Call<R> call) {
        Observable<?> observable = isAsync
                ? new CallEnqueueObservable<>(call)
                : new CallExecuteObservable<>(call);
        if (isResult) {
            observable = new ResultObservable<>((Observable) observable);
        }
        else if (isBody) {
            observable = new BodyObservable<>((Observable) observable);
        }

        // subscribeOn is applied before conversion, so it affects every output type.
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        if (isFlowable) {
            // A Flowable output uses a fresh BufferStrategy for each adapted call.
            BufferStrategy strategy = new BufferStrategy<>();
            return new FlowableAdapter<>(observable, strategy);
        }
        if (isCompletable) {
            return new CompletableAdapter(observable);
        }
        if (isSingle) {
            return new SingleAdapter((Observable<AppUtils>) observable);
        }
        if (isMaybe) {
            return new MaybeAdapter((Observable<AppUtils>) observable);
        }
        // With no output flag set, the plain Observable is returned.
        return observable;
    }

}
