/*
 * Supplies the shared default EventStoreConfigModel through get and throws NullPointerException if
 * that default is null; Holder keeps one shared instance.
 */
package app.cursors;

import java.util.Objects;

public final class EventStoreConfigProvider implements ii.a_2 {
    @Override
    public Object get() {
        return Objects.requireNonNull(EventStoreConfigModel.DEFAULT, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class Holder {
        public static final EventStoreConfigProvider instance = new EventStoreConfigProvider();
    }
}
