/*
 * Supplies DatabaseHelper.SCHEMA_VERSION through get, with Holder keeping one shared instance.
 */
package app.cursors;

public final class StringConstantProvider implements ii.a_2 {
    @Override
    public Object get() {
        return DatabaseHelper.SCHEMA_VERSION;
    }

    public static final class Holder {
        public static final StringConstantProvider instance = new StringConstantProvider();
    }
}
