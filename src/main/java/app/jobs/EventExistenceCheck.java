/*
 * Groups three callbacks by entry point. a tells whether any stored event row belongs to a
 * transport context. d records the outcome of a remote-config fetch in the fetch metadata. execute
 * passes an event collection to job.c.l.
 */
package app.jobs;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Date;
import java.util.Objects;

import app.jobs.o_2;

import app.cursors.v_2;

import app.events.t_2;

public final class EventExistenceCheck implements n5.b_2.a_2, v_2.a_2, w6.a_2 {
    public final Object owner;
    public final Object payload;

    public EventExistenceCheck(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object a(Object o) {
        v_2 store = (v_2) this.owner;
        f5.s_2 transportContext = (f5.s_2) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) o;
        c5.b_2 defaultInstance = v_2.v;
        // A context with no stored id gives FALSE at once and skips the events query.
        Long contextId = store.k(database, transportContext);
        Boolean exists;
        if (contextId == null) {
            exists = Boolean.FALSE;
        } else {
            // The query runs on the database from store.g(), not on the database passed in, which
            // is used only to look up the context id.
            SQLiteDatabase readDatabase = store.g();
            String[] args = {contextId.toString()};
            // A SQLiteDatabase instance goes through SQLiteInstrumentation.rawQuery. LIMIT 1 stops
            // at the first match, and v_2.w with t_2.r turns the cursor into the Boolean.
            exists = (Boolean) v_2.w(!(readDatabase instanceof SQLiteDatabase)
                    ? readDatabase.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", args)
                    : SQLiteInstrumentation.rawQuery(readDatabase, "SELECT 1 FROM events WHERE context_id = ? LIMIT 1", args),
                    t_2.r);
        }
        return exists;
    }

    @Override
    public final Object d(w6.i_2 task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.owner;
        Date fetchTime = (Date) this.payload;
        int[] unusedTable = com.google.firebase.remoteconfig.internal.a_2.j;
        Objects.requireNonNull(fetchHandler);
        // A successful task stores -1 with the given fetch time. A failed task stores 2 for a
        // y9.f_2 exception and 1 for any other exception, and stores nothing when the exception is
        // null.
        if (task.o()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
            // Each edit is made while holding metadata.b and saved with apply.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.j();
            if (exception != null) {
                if (exception instanceof y9.f_2) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task is returned unchanged, so the next step in the chain sees the same result.
        return task;
    }

    @Override
    public final Object execute() {
        o_2 job = (o_2) this.owner;
        Iterable events = (Iterable) this.payload;
        job.c.l(events);
        return null;
    }
}
