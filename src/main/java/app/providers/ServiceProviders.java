package app.providers;

import ci.k_2;

import java.util.concurrent.Callable;

import oh.j_2;

/**
 * Each task returns a holder singleton. The holder class, and so its instance, is initialised only
 * when call first touches it.
 */
public final class ServiceProviders {
    public static final j_2 aTrackingStateProvider;
    public static final j_2 amOrderProvider;

    static {
        // The tasks are passed in declaration order: LeadingTask, TrackingStateTask, OrderTask,
        // then TrailingTask. Only the second and third results are kept in fields.
        fi.a_2.a(new LeadingTask());
        aTrackingStateProvider = fi.a_2.a(new TrackingStateTask());
        amOrderProvider = fi.a_2.a(new OrderTask());
        // static reads only; the values are not used
        k_2 instance = k_2.a;
        k_2 sameInstance = k_2.a;
        fi.a_2.a(new TrailingTask());
    }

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

    public static final class TrailingHolder {
        public static final ci.d_2 INSTANCE = new ci.d_2();
    }

    public static final class OrderHolder {
        public static final ci.c_2 INSTANCE = new ci.c_2();
    }

    public static final class TrackingStateHolder {
        public static final ci.b_2 INSTANCE = new ci.b_2();
    }

    public static final class LeadingHolder {
        public static final ci.j_2 INSTANCE = new ci.j_2();
    }
}
