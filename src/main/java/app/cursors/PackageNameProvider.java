/*
 * Supplies one fixed string through get; Holder keeps a single shared instance.
 */
package app.cursors;

public final class PackageNameProvider implements ii.a_2 {
    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }

    public static final class Holder {
        public static final PackageNameProvider instance = new PackageNameProvider();
    }
}
