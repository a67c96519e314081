/*
 * Callable that stores a ConfigSettings snapshot in the metadata client's preference store and
 * returns null.
 */
package app.remoteconfig2;

import java.util.concurrent.Callable;

public final class SettingsWriteTask implements Callable {
    public final RemoteConfigContext context;
    public final ConfigSettings settings;

    public SettingsWriteTask(RemoteConfigContext context, ConfigSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final Object call() {
        com.google.firebase.remoteconfig.internal.b_2 metadataClient = context.metadataClient;
        // Holding the lock on b keeps these two keys from interleaving with other writers that
        // lock the same object, and both keys are saved in one commit.
        synchronized (metadataClient.b) {
            metadataClient.a.edit().putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                    .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                    .commit();
            return null;
        }
    }
}
