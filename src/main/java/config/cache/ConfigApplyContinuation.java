/*
 * Runs after a successful disk write and stores a completed task holding the written config as the
 * client's latestTask, so later loadCached calls reuse it without reading the file.
 */
package config.cache;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Updates the in-memory cache upon successful persistence to disk. */
public final class ConfigApplyContinuation implements SuccessContinuation {
    public final boolean updateCache;
    public final ConfigCacheClient cacheClient;
    public final ConfigContainer config;

    public ConfigApplyContinuation(ConfigCacheClient cacheClient, ConfigContainer config) {
        this.cacheClient = cacheClient;
        // updateCache is always true, so the cache update in then always runs.
        this.updateCache = true;
        this.config = config;
    }

    @Override
    public final Task then(Object unused) {
        ConfigCacheClient cacheClient = this.cacheClient;
        boolean updateCache = this.updateCache;
        ConfigContainer config = this.config;

        if (updateCache) {
            // Locking the client matches the synchronized loadCached, so the swap is ordered with
            // its check of latestTask.
            synchronized (cacheClient) {
                cacheClient.latestTask = Tasks.forResult(config);
            }
        }
        return Tasks.forResult(config);
    }
}
