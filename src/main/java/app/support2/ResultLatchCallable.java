/*
 * Callable that runs the shared DefaultExecutor callable, stores its result as the loader's
 * primary value and then counts down the loader's secondary latch if one is set. The countdown
 * sits in finally, so a thread waiting on the latch is released even when the call throws; the
 * exception then propagates and primary is not set.
 */
package app.support2;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import app.sdk.DefaultExecutor;
import app.usecases.StartupLoader;
import kotlin.jvm.internal.Intrinsics;

public final class ResultLatchCallable implements Callable {
    public final Callable callable;
    public final StartupLoader owner;

    public ResultLatchCallable(StartupLoader startupLoader) {
        DefaultExecutor defaultExecutor = DefaultExecutor.instance;
        this.owner = startupLoader;
        this.callable = defaultExecutor;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        StartupLoader loader = owner;
        Callable callable = this.callable;
        Intrinsics.checkNotNullParameter(loader, "this$0");
        Intrinsics.checkNotNullParameter(callable, "$callable");
        try {
            // call() always returns null; the result reaches others only through setPrimary.
            loader.setPrimary(callable.call());
            return null;
        } finally {
            CountDownLatch countDownLatch = (CountDownLatch) loader.getSecondary();
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
        }
    }
}
