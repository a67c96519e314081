/*
 * Holds a mutable Cursor reference; neither constructor sets it, so it starts null.
 */
package dynamite;

import android.database.Cursor;

import com.google.android.gms.dynamite.zzm;

public final class CursorWrapper {

    public Cursor cursor;

    public CursorWrapper(zzm dbHelper) {
    }

    public CursorWrapper() {
    }
}
