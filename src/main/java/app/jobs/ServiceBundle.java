/*
 * Holds the executor, m5.d_2, s_2 and n5.b_2 values that ServiceBundleFactory passes in, each set
 * once in the constructor and final afterwards.
 */
package app.jobs;

import java.util.concurrent.Executor;

import app.jobs.s_2;

public final class ServiceBundle {
    public final Executor executor;
    public final m5.d_2 apiClient;
    public final s_2 repository;
    public final n5.b_2 scheduler;

    public ServiceBundle(Executor executor, m5.d_2 apiClient, s_2 repository, n5.b_2 scheduler) {
        this.executor = executor;
        this.apiClient = apiClient;
        this.repository = repository;
        this.scheduler = scheduler;
    }
}
