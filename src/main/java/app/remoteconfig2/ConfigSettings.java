/*
 * Holds the two fetch settings that SettingsWriteTask saves; the timeout is fixed at 60 seconds
 * and only the minimum fetch interval comes from the Builder.
 */
package app.remoteconfig2;

public final class ConfigSettings {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public ConfigSettings(Builder builder) {
        this.fetchTimeoutInSeconds = 60L;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        public long minimumFetchIntervalInSeconds = com.google.firebase.remoteconfig.internal.a_2.i;
    }
}
