// Stand-in for kotlin.collections.MapsKt.mapOf under the name the decompiled Java observers call it by: hands on to mapOf.
package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import stdlib.ValuePair;

public final class MapFactory {
    private MapFactory() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map mapOf(ValuePair... pairs) {
        Pair[] kotlinPairs = new Pair[pairs.length];
        for (int index = 0; index < pairs.length; index++) {
            kotlinPairs[index] = pairs[index].toPair();
        }
        return MapsKt.mapOf(kotlinPairs);
    }
}
