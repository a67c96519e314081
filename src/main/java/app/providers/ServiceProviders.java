/*
 * Registers RxJava's default single, computation, io and new-thread schedulers through
 * RxJavaPlugins when this class is first initialized, and keeps the computation and io results in
 * public static fields. Each init call gets a Callable whose call() reads a scheduler from a
 * nested holder class, so each scheduler is built only when its holder is first loaded.
 */
package app.providers;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class ServiceProviders {
    public static final Scheduler aTrackingStateProvider;
    public static final Scheduler amOrderProvider;

    static {
        // RxJavaPlugins returns the callable's scheduler unless an init hook is registered, in
        // which case it returns the hook's result instead; the single and new-thread results are
        // discarded here.
        RxJavaPlugins.initSingleScheduler(new LeadingTask());
        aTrackingStateProvider = RxJavaPlugins.initComputationScheduler(new TrackingStateTask());
        amOrderProvider = RxJavaPlugins.initIoScheduler(new OrderTask());
        // static reads only; the values are not used
        TrampolineScheduler instance = TrampolineScheduler.instance();
        TrampolineScheduler sameInstance = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new TrailingTask());
    }

    /**
     * Each task only reads its holder's INSTANCE, so the first call() is what triggers building
     * that scheduler.
     */
    public static final class TrackingStateTask implements Callable {
        @Override
        public final Object call() throws Exception {
            return TrackingStateHolder.INSTANCE;
        }
    }

    public static final class LeadingTask implements Callable {
        @Override
        public final Object call() throws Exception {
            return LeadingHolder.INSTANCE;
        }
    }

    public static final class TrailingTask implements Callable {
        @Override
        public final Object call() throws Exception {
            return TrailingHolder.INSTANCE;
        }
    }

    public static final class OrderTask implements Callable {
        @Override
        public final Object call() throws Exception {
            return OrderHolder.INSTANCE;
        }
    }

    /**
     * A holder's static initializer runs once, on first access, which the JVM performs under a
     * lock, so each scheduler is created a single time even if call() is reached from several
     * threads.
     */
    public static final class TrailingHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

    public static final class OrderHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    public static final class TrackingStateHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public static final class LeadingHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }
}
