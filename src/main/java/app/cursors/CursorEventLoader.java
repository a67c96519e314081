/*
 * Reads event rows from a cursor and turns each one into a PersistedEvent, which is appended to a
 * list the caller supplies. The payload comes from one of two places: it is either stored in the
 * event row itself or read back from the event_payloads table through the store's database. The
 * store, the target list and the transport context are fixed at construction and shared by every
 * row. apply therefore fills the list as a side effect and returns null.
 */
package app.cursors;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.List;
import java.util.Objects;

import lambdas.Functions;
import transport.EncodedPayload;
import transport.Event;
import transport.EventImpl;
import transport.TransportContext;
import transportapi.Encoding;

public final class CursorEventLoader implements EventStore.CursorMapper {
    public final EventStore store;
    public final List events;
    public final TransportContext source;

    public CursorEventLoader(EventStore store, List events, TransportContext source) {
        this.store = store;
        this.events = events;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = this.store;
        List events = this.events;
        TransportContext source = this.source;
        Cursor cursor = (Cursor) obj;
        // Fails with a NullPointerException before any row is read if no store was given, even
        // though only non-inline payloads use it.
        Objects.requireNonNull(store);
        // The cursor starts before its first row, so this loop visits every row once; an empty
        // cursor leaves the events list unchanged.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // Non-zero when the payload is kept in the event row itself, otherwise it is read from event_payloads
            boolean inlinePayload = cursor.getInt(7) != 0;
            Event.Builder builder = Event.builder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));

            if (inlinePayload) {
                String str = cursor.getString(4);
                // A null encoding column falls back to EventStore.DEFAULT_ENCODING rather than
                // building an Encoding from null.
                Encoding encoding = str == null ? EventStore.DEFAULT_ENCODING : new Encoding(str);
                byte[] blob = cursor.getBlob(5);
                ((EventImpl.BuilderImpl) builder).encodedPayload = new EncodedPayload(encoding, blob);
            } else {
                String str2 = cursor.getString(4);
                Encoding encoding = str2 == null ? EventStore.DEFAULT_ENCODING : new Encoding(str2);
                SQLiteDatabase database = store.getDb();
                String[] projection = {"bytes"};
                String selection = "event_id = ?";
                // The event id is bound to the ? placeholder as a string, so only payload chunks
                // of this event are selected.
                String[] selectionArgs = {String.valueOf(eventId)};
                // Chunk rows come back in ascending sequence_num order, which is the order
                // READ_PAYLOAD_BYTES receives them in.
                String orderBy = "sequence_num";
                SQLiteDatabase querier = database;
                String table = "event_payloads";
                Cursor eventPayloadsCursor;
                if (querier instanceof SQLiteDatabase) {
                    // Sends the same query through New Relic's SQLiteInstrumentation wrapper.
                    eventPayloadsCursor = SQLiteInstrumentation.query(querier, table, projection, selection, selectionArgs, null, null, orderBy);
                } else {
                    eventPayloadsCursor = querier.query(table, projection, selection, selectionArgs, null, null, orderBy);
                }
                // tryWithCursor applies READ_PAYLOAD_BYTES to the chunk cursor, and its result
                // becomes this event's payload bytes.
                byte[] payloadBytes = (byte[]) EventStore.tryWithCursor(eventPayloadsCursor, Functions.READ_PAYLOAD_BYTES);
                ((EventImpl.BuilderImpl) builder).encodedPayload = new EncodedPayload(encoding, payloadBytes);
            }

            // Column 6 is optional; the builder's code is set only when the column is not SQL
            // NULL, so a missing code stays unset.
            if (!cursor.isNull(6)) {
                Integer code = cursor.getInt(6);
                ((EventImpl.BuilderImpl) builder).code = code;
            }

            Event event = builder.build();
            // Each event keeps its row id and the shared transport context so later steps can
            // identify the stored row.
            events.add(new PersistedEvent(eventId, source, event));
        }
        return null;
    }
}
