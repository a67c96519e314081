package app.cursors;

import com.google.auto.value.AutoValue;

import app.transport.Event;
import app.transport.TransportContext;

/**
 * Immutable model class for a persisted event with its id and transport context.
 */
@AutoValue
public abstract class PersistedEventModel {

    /**
     * In PersistedEvent, the context and event are never null.
     */
    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract Event getEvent();
}
