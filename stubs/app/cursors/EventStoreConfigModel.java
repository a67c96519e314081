// Stand-in for datatransport's EventStoreConfig base (limits of the local event store, with the library's defaults) under the copy's package.
package app.cursors;

public abstract class EventStoreConfigModel {
    public static final EventStoreConfigModel DEFAULT = new EventStoreConfigModel() {
        @Override public long getMaxStorageSizeInBytes() { return 10 * 1024 * 1024; }
        @Override public int getLoadBatchSize() { return 200; }
        @Override public int getCriticalSectionEnterTimeoutMs() { return 10000; }
        @Override public long getEventCleanUpAge() { return 7L * 24 * 60 * 60 * 1000; }
        @Override public int getMaxBlobByteSizePerRow() { return 80 * 1024; }
    };

    public abstract long getMaxStorageSizeInBytes();

    public abstract int getLoadBatchSize();

    public abstract int getCriticalSectionEnterTimeoutMs();

    public abstract long getEventCleanUpAge();

    public abstract int getMaxBlobByteSizePerRow();
}
