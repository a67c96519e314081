/*
 * Runnable that carries up to three values and performs one of three actions chosen by its
 * constructor. These are refreshing app gatekeeper data, handing a cache key and entry to a
 * consumer, or reporting a throwable to an error reporter. Each constructor fixes kind and places
 * its arguments in first, second and third in the slots that run() casts them from, so the slot
 * order differs per kind. Kind 0 shares state with GatekeeperCache: it writes the cached data and
 * timestamp and clears the loading flag.
 */
package app.support2;

import android.content.Context;

import app.common.Consumer;
import app.network.coroutines.ReporterOwner;
import app.network.coroutines.ErrorReporter;
import app.config.cache.CacheEntry;
import app.config.cache.CacheUtils;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.regex.Pattern;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTask implements Runnable {
    // Selects which action run() performs with the stored values.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String applicationId = (String) this.first;
                Context context = (Context) this.third;
                String gateKeepersKey = (String) this.second;
                Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(gateKeepersKey, "$gateKeepersKey");
                GatekeeperCache gatekeeperCache = GatekeeperCache.instance;
                boolean hasData = true;
                // An empty JSON object counts as no data: nothing is stored, persisted or
                // timestamped, but the cache is still cleared and the loading flag reset.
                JSONObject fetched = gatekeeperCache.fetch();
                if (fetched.length() == 0) {
                    hasData = false;
                }
                if (hasData) {
                    GatekeeperCache.store(applicationId, fetched);
                    // Persists the fetched JSON as a string under gateKeepersKey in private shared
                    // preferences (mode 0).
                    context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(gateKeepersKey, JSONObjectInstrumentation.toString(fetched)).apply();
                    GatekeeperCache.lastUpdated = System.currentTimeMillis();
                }
                gatekeeperCache.clear();
                // Cleared whether or not data was fetched.
                GatekeeperCache.loading.set(false);
                return;
            case 1:
                Consumer consumer = (Consumer) this.second;
                String key = (String) this.first;
                CacheEntry cacheEntry = (CacheEntry) this.third;
                Pattern pattern = CacheUtils.pattern;
                consumer.accept(key, cacheEntry);
                return;
            default:
                final ReporterOwner reporterOwner = (ReporterOwner) this.first;
                final ErrorReporter errorReporter = (ErrorReporter) this.second;
                final Throwable throwable = (Throwable) this.third;
                // Reports against the owner's outer object, not the owner itself.
                errorReporter.report(reporterOwner.outer, throwable);
                return;
        }
    }

    public MultiTask(ReporterOwner reporterOwner, ErrorReporter errorReporter, Throwable throwable) {
        this.kind = 2;
        this.first = reporterOwner;
        this.second = errorReporter;
        this.third = throwable;
    }

    /**
     * Key goes into first and consumer into second, which matches the casts in case 1.
     */
    public MultiTask(Consumer consumer, String key, CacheEntry cacheEntry) {
        this.kind = 1;
        this.second = consumer;
        this.first = key;
        this.third = cacheEntry;
    }

    public MultiTask(String applicationId, Context context, String gateKeepersKey) {
        this.kind = 0;
        this.first = applicationId;
        this.third = context;
        this.second = gateKeepersKey;
    }
}
