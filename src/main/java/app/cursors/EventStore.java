/*
 * Declares storage for persisted events grouped by transport context. Persisting an event returns
 * a model carrying its id, and those models are what failure recording and deletion take back. As
 * a Closeable, the store is released through close().
 */
package app.cursors;

import app.transport.Event;
import app.transport.TransportContext;

import java.io.Closeable;

/**
 * Stores persisted events per {@link TransportContext}.
 */
public interface EventStore extends Closeable {
    Iterable<TransportContext> getTransportContexts();

    Iterable<PersistedEventModel> loadEvents(TransportContext transportContext);

    boolean hasPendingEvents(TransportContext backendName);

    long getLastEventTime(TransportContext backendName);

    PersistedEventModel persist(TransportContext transportContext, Event event);

    void recordFailure(Iterable<PersistedEventModel> events);

    void deleteEvents(Iterable<PersistedEventModel> events);

    void recordNextCallTime(TransportContext transportContext, long nextCallTimeMs);

    int cleanUp();
}
