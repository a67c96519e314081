// Stand-in for Dagger's javax.inject.Provider under its obfuscated name (datatransport's shaded Provider): hands on to javax.inject.Provider.
package ii;

public interface a_2<T> extends javax.inject.Provider<T> {
}
