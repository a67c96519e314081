package collections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetExtensions {
    // Returns a new insertion-ordered set holding the entries of set followed by elements.
    public static final Set plus(Set set, Iterable elements) {
        // The size of elements is known only when it is a Collection.
        Number elementCount;
        if (elements instanceof Collection) {
            elementCount = ((Collection) elements).size();
        } else {
            elementCount = null;
        }
        int expectedSize;
        if (elementCount != null) {
            expectedSize = set.size() + elementCount.intValue();
        } else {
            // When the count is unknown, it is guessed as twice the set's size. For example, a set
            // of 3 plus a sequence reserves room for 6, while a 4-item list reserves room for 7.
            expectedSize = set.size() * 2;
        }
        LinkedHashSet result = new LinkedHashSet<>(MapsKt.mapCapacity(expectedSize));
        // Neither input is modified. A duplicate keeps the position of its first occurrence.
        result.addAll(set);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    // Returns a new insertion-ordered set holding the entries of set followed by element.
    public static final Set plusElement(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet<>(MapsKt.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }
}
