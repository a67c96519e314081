// Stand-in for datatransport's row-id/value pair record (a row id with the value it was read for).
package app.records;

public final class RowIdRecord {
    public final long rowId;
    public final long value;

    public RowIdRecord(long rowId, long value) {
        this.rowId = rowId;
        this.value = value;
    }
}
