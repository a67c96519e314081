package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

// The list helpers that the observers call: a copy of any iterable as a list, and a naturally sorted copy.
public final class CollectionExtensions {
    public static final List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static final List sortedList(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }
}
