/*
 * Turns a query cursor into a RowIdRecord by advancing once and pairing column 0's long with the
 * stored value, so the cursor needs a row left to read.
 */
package app.cursors;

import android.database.Cursor;

import app.records.RowIdRecord;

public final class RowIdCursorMapper implements SqliteEventStore.CursorMapper {
    public final long value;

    @Override
    public final Object apply(Object o) {
        long value = this.value;
        Cursor cursor = (Cursor) o;
        cursor.moveToNext();
        return new RowIdRecord(cursor.getLong(0), value);
    }

    public RowIdCursorMapper(long value) {
        this.value = value;
    }
}
