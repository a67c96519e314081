/*
 * Immutable persisted event pairing a numeric id with its transport context and event. The
 * constructor rejects a null context or event, so equals, hashCode and toString can dereference
 * both without checks.
 */
package app.cursors;

import app.transport.Event;
import app.transport.TransportContext;

import java.util.Objects;

public final class PersistedEvent extends PersistedEventModel {
    public final long id;
    public final TransportContext transportContext;
    public final Event event;

    public PersistedEvent(long id, TransportContext transportContext, Event event) {
        this.id = id;
        Objects.requireNonNull(transportContext, "Null transportContext");
        this.transportContext = transportContext;
        Objects.requireNonNull(event, "Null event");
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any PersistedEventModel through its getters, so two events are equal only
        // when the id, context and event all match.
        if (o instanceof PersistedEventModel) {
            PersistedEventModel that = (PersistedEventModel) o;
            return id == that.getId()
                    && transportContext.equals(that.getTransportContext())
                    && event.equals(that.getEvent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The id is folded to 32 bits by xoring its halves, then the context and event hashes are
        // mixed in by multiply-and-xor, covering the same three fields that equals compares.
        return (((int) (id ^ id >>> 32) ^ 0xf4243) * 1000003 ^ transportContext.hashCode()) * 1000003 ^ event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + id + ", transportContext=" + transportContext + ", event=" + event + "}";
    }

    @Override
    public final Event getEvent() {
        return event;
    }

    @Override
    public final long getId() {
        return id;
    }

    @Override
    public final TransportContext getTransportContext() {
        return transportContext;
    }
}
