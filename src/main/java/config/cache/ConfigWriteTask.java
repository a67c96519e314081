/*
 * Writes the config's string form as UTF-8 bytes to the namespace file under the store lock and
 * returns null; the stored text is what ConfigReadTask later parses as JSON.
 */
package config.cache;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/** Knows how to write the current config to a file in a separate thread. */
public final class ConfigWriteTask implements Callable {
    public final ConfigCacheClient cacheClient;
    public final ConfigContainer config;

    public ConfigWriteTask(ConfigCacheClient cacheClient, ConfigContainer config) {
        this.cacheClient = cacheClient;
        this.config = config;
    }

    @Override
    public final Object call() throws IOException {
        ConfigCacheClient cacheClient = this.cacheClient;
        ConfigContainer config = this.config;
        ConfigFileStore configFileStore = cacheClient.store;
        synchronized (configFileStore) {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file content.
            FileOutputStream fileStream = configFileStore.context.openFileOutput(
                    configFileStore.namespace,
                    0
            );
            try {
                String json = config.toString();
                fileStream.write(json.getBytes("UTF-8"));
            } finally {
                // The stream is closed even when the write fails; the exception then fails the
                // task, so ConfigApplyContinuation is not run and latestTask is not updated by
                // this write.
                fileStream.close();
            }
        }
        return null;
    }
}
