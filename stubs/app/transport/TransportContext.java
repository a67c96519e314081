// Stand-in for datatransport's TransportContext (backend name, extras, priority) under the package the copied event store imports it from.
package app.transport;

public abstract class TransportContext {
    public abstract String getBackendName();

    public abstract byte[] getExtras();

    public abstract int getPriority();
}
