// Stand-in for datatransport's SQLiteEventStore.Function (a step applied to a cursor or database) under the copy's package.
package app.cursors;

public final class SqliteEventStore {
    public interface CursorMapper {
        Object apply(Object input);
    }

    private SqliteEventStore() {
    }
}
