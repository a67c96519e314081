// Stand-in for datatransport's EventInternal (transport name, times, payload, code) under the package the copied event store imports it from.
package app.transport;

public abstract class Event {
    public abstract String getTransportName();

    public abstract long getEventMillis();

    public abstract long getUptimeMillis();

    public abstract Integer getCode();
}
