// Stand-in for datatransport's EventStoreConfig base (limits of the local event store, with the library's defaults) under the copy's package.
package app.cursors;

public abstract class EventStoreConfigModel {
    public static final EventStoreConfigModel DEFAULT =
            new EventStoreConfig(10 * 1024 * 1024, 200, 10000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    public abstract long getMaxStorageSizeInBytes();

    public abstract int getLoadBatchSize();

    public abstract int getCriticalSectionEnterTimeoutMs();

    public abstract long getEventCleanUpAge();

    public abstract int getMaxBlobByteSizePerRow();
}
