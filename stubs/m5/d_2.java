// Stand-in for datatransport's EventStore under its obfuscated name (the local store of events waiting for upload).
package m5;

public interface d_2 {
}
