/*
 * Serves two bindings from one class, chosen by index: 0 builds an AppComponent and any other
 * value builds a PackDataStore, with each call returning a new object. The nine providers play a
 * different role in each branch, so the field names only fit the index 0 case. Some dependencies
 * are passed on wrapped by ProviderUtils.lazy instead of being resolved during get().
 */
package app.support;

import android.content.Context;
import inject.Provider;
import inject.ProviderUtils;

public final class IndexedProvider implements Provider {
    public final int index;
    public final Provider contextProvider;
    public final Provider stateProvider;
    public final Provider settingsProvider;
    public final Provider dataProvider;
    public final Provider cacheProvider;
    public final Provider handlerProvider;
    public final Provider parserProvider;
    public final Provider listenerProvider;
    public final Provider configProvider;

    public IndexedProvider(Provider contextProvider, Provider stateProvider, Provider settingsProvider, Provider dataProvider,
                           Provider cacheProvider, Provider handlerProvider, Provider parserProvider,
                           Provider listenerProvider, Provider configProvider, int index) {
        this.index = index;
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
        this.settingsProvider = settingsProvider;
        this.dataProvider = dataProvider;
        this.cacheProvider = cacheProvider;
        this.handlerProvider = handlerProvider;
        this.parserProvider = parserProvider;
        this.listenerProvider = listenerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Negative or out-of-range indexes fall through to the default branch rather than raising
        // an error.
        switch (this.index) {
            case 0:
                // Index 0 needs contextProvider to be a ContextHolder. It is cast and asked for
                // its context directly, and get() is never called on it, so any other provider
                // type fails here with a ClassCastException.
                Context context = ((ContextHolder) this.contextProvider).getContext();
                return new AppComponent(
                        context,
                        (PackStore) this.stateProvider.get(),
                        (PackDataStore) this.settingsProvider.get(),
                        ProviderUtils.lazy(this.dataProvider),
                        (UserSettings) this.cacheProvider.get(),
                        (ResourceLoader) this.handlerProvider.get(),
                        ProviderUtils.lazy(this.parserProvider),
                        ProviderUtils.lazy(this.listenerProvider),
                        (PackageInstaller) this.configProvider.get());
            default:
                // In this branch contextProvider yields the PackStore and stateProvider is the
                // lazily wrapped one, unlike the index 0 mapping.
                return new PackDataStore(
                        (PackStore) this.contextProvider.get(),
                        ProviderUtils.lazy(this.stateProvider),
                        (ConfigSource) this.settingsProvider.get(),
                        (NetworkClient) this.dataProvider.get(),
                        (FileCache) this.cacheProvider.get(),
                        (EventBus) this.handlerProvider.get(),
                        (PackFactory) this.parserProvider.get(),
                        (Analytics) this.listenerProvider.get(),
                        (Preferences) this.configProvider.get());
        }
    }
}
