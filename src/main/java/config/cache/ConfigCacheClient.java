package config.cache;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Reads and writes from a persistent config cache.
 *
 * <p>This class handles synchronous calls to disk on a provided executor. It also avoids the
 * cache roundtrip on the second and successive reads of a given config by storing a reference
 * to the last ConfigContainer persisted to or loaded from disk.
 */
public final class ConfigCacheClient {
    public static final Executor logger = Runnable::run;
    public static final HashMap instances = new HashMap<>();
    public final Executor executor;
    public final ConfigFileStore store;
    /**
     * Guarded by this client's monitor, which both loadCached and ConfigApplyContinuation hold.
     */
    public Task latestTask; // the most recent read or write task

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
    public static Object awaitTask(Task task) throws ExecutionException, InterruptedException, TimeoutException {
        TimeUnit unit = TimeUnit.SECONDS;
        // The listener is registered three ways so the latch opens whether the task succeeds,
        // fails or is canceled.
        AwaitListener listener = new AwaitListener<>();
        task.addOnSuccessListener(logger, listener);
        task.addOnFailureListener(logger, listener);
        task.addOnCanceledListener(logger, listener);
        // Blocks the calling thread for at most 5 seconds. False means the latch never opened.
        boolean zAwait = listener.latch.await(5, unit);
        if (zAwait) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            // The task completed without success, so its exception becomes the cause.
            throw new ExecutionException(task.getException());
        }
        throw new TimeoutException("Task await timed out.");
    }

    /**
     * Returns a task with the last stored config container or null.
     *
     * <p>A disk read is started on the provided executor when there is no task yet or the last one
     * completed unsuccessfully; otherwise the last task is reused.
     */
    public final synchronized Task<ConfigContainer> loadCached() {
        // A read still running, or one that succeeded even with a null result, is shared rather
        // than repeated.
        if (latestTask ==  null || (latestTask.isComplete() && !latestTask.isSuccessful())) {
            latestTask = Tasks.call(executor, new ConfigReadTask(store));
        }
        return latestTask;
    }

    /** Writes the config to disk and then makes it the latest cached config. */
    public final Task<ConfigContainer> fetchConfig(ConfigContainer config) {
        // The write runs first. latestTask is replaced only afterwards, by ConfigApplyContinuation
        // on the same executor.
        return Tasks.call(executor, new ConfigWriteTask(this, config))
                .onSuccessTask(executor, new ConfigApplyContinuation(this, config));
    }

    /** Releases the latch once the task succeeds, fails or is canceled. */
    public static final class AwaitListener<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        public final CountDownLatch latch;

        public AwaitListener() {
            this.latch = new CountDownLatch(1);
        }

        @Override
        public final void onCanceled() {
            this.latch.countDown();
        }

        @Override
        public final void onSuccess(TResult result) {
            this.latch.countDown();
        }

        @Override
        public final void onFailure(Exception exception) {
            this.latch.countDown();
        }
    }
}
