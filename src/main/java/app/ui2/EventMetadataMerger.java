/*
 * Two untyped fields take different roles depending on the interface method that is called. In
 * a(), they are an event store and a context. Given a SQLiteDatabase, a() loads the context's
 * events, tops the list up with events of the other priorities, then queries event_metadata for
 * the collected ids and rebuilds each matching event with its metadata attached. In g(), both
 * fields are listeners, and the result is forwarded to the first and then to the second.
 */
package app.ui2;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class EventMetadataMerger implements n4.z_2.a_2, m5.v_2.a_2, p9.a_2.a_3 {
    public final Object first;

    public final Object second;

    public EventMetadataMerger(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    // Loads the events of the context, fills up with other priorities, then attaches their stored metadata.
    @Override
    public final Object a(Object obj) {
        m5.v_2 store = (m5.v_2) this.first;
        f5.s_2 context = (f5.s_2) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The first load uses the context's own priority with the full count from store.t.c().
        // Other priorities only fill what is left.
        List<m5.i_2> events = store.o(database, context, store.t.c());
        for (c5.d_2 priority : c5.d_2.values()) {
            // Priorities are visited in enum order, and the context's own is skipped so it is not
            // loaded twice. Example: a count of 10 with 7 events loaded leaves 3 for the next
            // priority; once 10 are reached, the loop breaks.
            if (priority != context.d()) {
                // The cast assumes o returns an ArrayList; any other List type fails here.
                ArrayList<m5.i_2> loaded = (ArrayList<m5.i_2>) events;
                int remaining = store.t.c() - loaded.size();
                if (remaining <= 0) {
                    break;
                }
                loaded.addAll(store.o(database, context.e(priority), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds a selection such as "event_id IN (4,9,12)" from each event's b() id, with commas
        // only between entries.
        StringBuilder builder = new StringBuilder("event_id IN (");
        ArrayList<m5.i_2> eventList = (ArrayList<m5.i_2>) events;
        for (int i = 0; i < eventList.size(); i++) {
            builder.append(eventList.get(i).b());
            if (i < eventList.size() - 1) {
                builder.append(',');
            }
        }
        String selection = builder.append(')').toString();
        String[] columns = {"event_id", "name", "value"};
        m5.v_2.w(!(database instanceof SQLiteDatabase) ? database.query("event_metadata", columns, selection, null, null, null, null)
                : SQLiteInstrumentation.query(database, "event_metadata", columns, selection, null, null, null, null),
                new u0.b_2(map, 2));
        ListIterator<m5.i_2> iterator = eventList.listIterator();
        while (iterator.hasNext()) {
            m5.i_2 event = iterator.next();
            // Events that have no metadata rows are kept unchanged in their original slot.
            if (!map.containsKey(event.b())) {
                continue;
            }
            f5.o_2.a_2 eventBuilder = event.a().j();
            // Each metadata entry's a and b values are added to a builder copied from the event's
            // a().
            for (m5.v_2.b_2 metadata : (Set<m5.v_2.b_2>) map.get(event.b())) {
                eventBuilder.b(metadata.a, metadata.b);
            }
            // The event is replaced in place through the iterator, so list order is kept and the
            // same list object is returned.
            iterator.set(new m5.b_2(event.b(), event.c(), eventBuilder.c()));
        }
        return events;
    }

    @Override
    public final void g(p9.b_2 result) {
        p9.a_2.a_3 firstListener = (p9.a_2.a_3) this.first;
        p9.a_2.a_3 secondListener = (p9.a_2.a_3) this.second;
        // The first listener always receives the result before the second one.
        firstListener.g(result);
        secondListener.g(result);
    }
}
