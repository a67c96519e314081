package config.cache;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import v9.l_2;

import w6.c0_2;
import w6.i_2;

/**
 * Reads and writes from a persistent config cache.
 *
 * <p>This class handles synchronous calls to disk on a provided executor. It also avoids the
 * cache roundtrip on the second and successive reads of a given config by storing a reference
 * to the last ConfigContainer persisted to or loaded from disk.
 */
public final class ConfigCacheClient {
    public static final l_2 logger = l_2.c;
    public static final HashMap instances = new HashMap<>();
    public final Executor executor;
    public final ConfigFileStore store;
    /**
     * Guarded by this client's monitor, which both loadCached and ConfigApplyContinuation hold.
     */
    public c0_2 latestTask; // the most recent read or write task

    public ConfigCacheClient(Executor executor, ConfigFileStore store) {
        this.executor = executor;
        this.store = store;
        this.latestTask = null;
    }

    /**
     * Waits up to five seconds for the task to complete and returns its result.
     *
     * @throws ExecutionException if the task did not complete successfully
     * @throws TimeoutException if the task did not complete in time
     */
    public static Object awaitTask(i_2 task) throws ExecutionException, InterruptedException, TimeoutException {
        TimeUnit unit = TimeUnit.SECONDS;
        // The listener is registered three ways so the latch opens whether the task succeeds,
        // fails or is canceled.
        AwaitListener listener = new AwaitListener<>();
        task.e(logger, listener);
        task.d(logger,listener);
        task.a(logger, listener);
        // Blocks the calling thread for at most 5 seconds. False means the latch never opened.
        boolean zAwait = listener.latch.await(5, unit);
        if (zAwait) {
            if (task.o()) {
                return task.k();
            }
            // The task completed without success, so its exception becomes the cause.
            throw new ExecutionException(task.j());
        }
        throw new TimeoutException("Task await timed out.");
    }

    /**
     * Returns a task with the last stored config container or null.
     *
     * <p>A disk read is started on the provided executor when there is no task yet or the last one
     * completed unsuccessfully; otherwise the last task is reused.
     */
    public final synchronized i_2<ConfigContainer> loadCached() {
        // A read still running, or one that succeeded even with a null result, is shared rather
        // than repeated.
        if (latestTask ==  null || (latestTask.n() && !latestTask.o())) {
            latestTask = (c0_2) w6.l_2.c(executor, new ConfigReadTask(store));
        }
        return latestTask;
    }

    /** Writes the config to disk and then makes it the latest cached config. */
    public final i_2<ConfigContainer> fetchConfig(ConfigContainer config) {
        // The write runs first. latestTask is replaced only afterwards, by ConfigApplyContinuation
        // on the same executor.
        return w6.l_2.c(executor, new ConfigWriteTask(this, config))
                .p(executor, new ConfigApplyContinuation(this, config));
    }

    /** Releases the latch once the task succeeds, fails or is canceled. */
    public static final class AwaitListener<TResult> implements w6.f_2<TResult>, w6.e_2, w6.c_2 {
        public final CountDownLatch latch;

        public AwaitListener() {
            this.latch = new CountDownLatch(1);
        }

        @Override
        public final void b() {
            this.latch.countDown();
        }

        @Override
        public final void c(TResult result) {
            this.latch.countDown();
        }

        @Override
        public final void d(Exception exception) {
            this.latch.countDown();
        }
    }
}
