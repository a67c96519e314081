/*
 * Builds a new ServiceBundle on every get by taking one value from each of its four providers and
 * passing them to the constructor. Whether those values are shared between bundles or new each
 * time is decided by the providers.
 */
package app.jobs;

import java.util.concurrent.Executor;

import app.jobs.s_2;

public final class ServiceBundleFactory implements ii.a_2 {
    public final ii.a_2<Executor> executorProvider;
    public final ii.a_2<m5.d_2> apiProvider;
    public final ii.a_2<s_2> repositoryProvider;
    public final ii.a_2<n5.b_2> schedulerProvider;

    public ServiceBundleFactory(ii.a_2<Executor> executorProvider, ii.a_2<m5.d_2> apiProvider, ii.a_2<s_2> repositoryProvider, ii.a_2<n5.b_2> schedulerProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        // The values are taken in the order of the constructor arguments: executor, m5.d_2, s_2,
        // then n5.b_2.
        Executor executor = executorProvider.get();
        m5.d_2 eventStore = apiProvider.get();
        s_2 repository = repositoryProvider.get();
        n5.b_2 scheduler = schedulerProvider.get();
        return new ServiceBundle(executor, eventStore, repository, scheduler);
    }
}
