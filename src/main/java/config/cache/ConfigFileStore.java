/*
 * Names the private file, through context and namespace, that ConfigReadTask and ConfigWriteTask
 * open, and is the lock both hold, so reads and writes on one store never overlap.
 */
package config.cache;

import android.content.Context;

import java.util.HashMap;

public final class ConfigFileStore {
    public final Context context;
    public final String namespace;
    public static final HashMap instances = new HashMap<>();

    public ConfigFileStore(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }
}
