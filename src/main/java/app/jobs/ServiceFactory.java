/*
 * Builds a new o_2 job on every get from nine values, each taken from a provider. Seven providers
 * come from the constructor. The two o5.a_2 providers are fixed to o5.b_2.a_2.a and o5.c_2.a_2.a
 * inside the constructor, so every factory uses the same pair.
 */
package app.jobs;

import android.content.Context;

import java.util.concurrent.Executor;

import app.jobs.o_2;
import app.jobs.s_2;

public final class ServiceFactory implements ii.a_2 {
    public final ii.a_2<Context> contextProvider;
    public final ii.a_2<g5.e_2> configProvider;
    public final ii.a_2<m5.d_2> apiProvider;
    public final ii.a_2<s_2> repositoryProvider;
    public final ii.a_2<Executor> executorProvider;
    public final ii.a_2<n5.b_2> dispatcherProvider;
    public final ii.a_2<o5.a_2> defaultPolicy;
    public final ii.a_2<o5.a_2> fallbackPolicy;
    public final ii.a_2<m5.c_2> clientProvider;

    /**
     * No parameters exist for the two o5 providers, so callers cannot replace them.
     */
    public ServiceFactory(ii.a_2 contextProvider, ii.a_2 configProvider, ii.a_2 apiProvider, ii.a_2 repositoryProvider, ii.a_2 executorProvider, ii.a_2 dispatcherProvider, ii.a_2 clientProvider) {
        o5.b_2 defaultPolicyFactory = o5.b_2.a_2.a;
        o5.c_2 fallbackPolicyFactory = o5.c_2.a_2.a;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.defaultPolicy = defaultPolicyFactory;
        this.fallbackPolicy = fallbackPolicyFactory;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        g5.e_2 config = configProvider.get();
        m5.d_2 eventStore = apiProvider.get();
        s_2 repository = repositoryProvider.get();
        Executor executor = executorProvider.get();
        n5.b_2 dispatcher = dispatcherProvider.get();
        o5.a_2 defaultValue = defaultPolicy.get();
        o5.a_2 fallbackValue = fallbackPolicy.get();
        m5.c_2 client = clientProvider.get();
        // The argument order has to match the o_2 constructor. defaultValue and fallbackValue
        // share the type o5.a_2, so swapping them would still compile but would pass each value in
        // the other's place.
        return new o_2(context, config, eventStore, repository, executor, dispatcher, defaultValue, fallbackValue, client);
    }
}
