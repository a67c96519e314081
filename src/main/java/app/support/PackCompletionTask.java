/*
 * Marks one pack as complete. It asks the store to run a mode 0 ReedSolomonDecoder for just this
 * pack name, which yields the entry with the highest session id. It then records the version and
 * timestamp in the store's packStorage and updates that entry's status. It always returns null.
 */
package app.support;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public final class PackCompletionTask implements Job {
    public final PackStore store;
    public final String packName;
    public final int packVersion;
    public final long timestamp;

    public PackCompletionTask(PackStore store, String packName, int packVersion, long timestamp) {
        this.store = store;
        this.packName = packName;
        this.packVersion = packVersion;
        this.timestamp = timestamp;
    }

    @Override
    public final Object get() {
        final PackStore packStore = this.store;
        final String packName = this.packName;
        final int packVersion = this.packVersion;
        final long timestamp = this.timestamp;
        Objects.requireNonNull(packStore);
        final PackEntry packEntry = (PackEntry) ((Map) packStore.execute(new ReedSolomonDecoder(packStore, Arrays.asList(new String[]{packName}), 0))).get(packName);
        // A missing entry, or one whose status makes v8.e_2.J true, is logged and skipped, leaving
        // packStorage untouched.
        if (packEntry == null || v8.e_2.J(packEntry.state.status)) {
            PackStore.logger.error(String.format("Could not find pack %s while trying to complete it", packName));
            return null;
        }
        packStore.packStorage.completePack(packName, packVersion, timestamp);
        packEntry.state.status = 4;
        return null;
    }
}
