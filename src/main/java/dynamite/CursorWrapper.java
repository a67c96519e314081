package dynamite;

import android.database.Cursor;

import database.DbHelper;

public final class CursorWrapper {

    /**
     * Neither constructor sets this, so it stays null until a caller assigns it; the DbHelper
     * argument is not stored.
     */
    public Cursor cursor;

    public CursorWrapper(DbHelper dbHelper) {
    }

    public CursorWrapper() {
    }
}
