/*
 * Builds a new DatabaseHelper on each get() call, reading the context, name and size from three
 * stored providers at that moment rather than at construction.
 */
package app.cursors;

import android.content.Context;

/**
 * Provides a {@link DatabaseHelper} built from the given providers.
 */
public final class DatabaseHelperFactory implements ii.a_2 {
    public final Object contextProvider;
    public final Object nameProvider;
    public final Object sizeProvider;

    public DatabaseHelperFactory(Object contextProvider, Object nameProvider, Object sizeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public Object get() {
        // Each provider must be an ii.a_2 whose get() returns a Context, a String and an Integer
        // in turn, or these casts throw ClassCastException.
        return new DatabaseHelper((Context) ((ii.a_2) contextProvider).get(), (String) ((ii.a_2) nameProvider).get(), (Integer) ((ii.a_2) sizeProvider).get());
    }
}
