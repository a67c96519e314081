// Stand-in for datatransport's SynchronizationGuard under its obfuscated name (runs a unit of work under the event store's lock).
package n5;

public interface b_2 {
}
