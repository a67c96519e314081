package config.cache;

import w6.c0_2;
import w6.i_2;

/** Updates the in-memory cache upon successful persistence to disk. */
public final class ConfigApplyContinuation implements w6.h_2 {
    public final boolean updateCache;
    public final ConfigCacheClient cacheClient;
    public final ConfigContainer config;

    public ConfigApplyContinuation(ConfigCacheClient cacheClient, ConfigContainer config) {
        this.cacheClient = cacheClient;
        this.updateCache = true;
        this.config = config;
    }

    @Override
    public final i_2 c(Object unused) {
        ConfigCacheClient cacheClient = this.cacheClient;
        boolean updateCache = this.updateCache;
        ConfigContainer config = this.config;

        if (updateCache) {
            // Same lock as loadCached, so its check and replacement of latestTask cannot
            // interleave with this update.
            synchronized (cacheClient) {
                cacheClient.latestTask = (c0_2) w6.l_2.e(config);
            }
        }
        // The caller's chain receives the written config as its result.
        return w6.l_2.e(config);
    }
}
