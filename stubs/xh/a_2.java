// Stand-in for RxJava 2's CompletableError under its obfuscated name: a Completable that fails with the given error.
package xh;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class a_2 extends Completable {
    private final Throwable error;

    public a_2(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.error(error).subscribe(observer);
    }
}
