// Stand-in for kotlin.collections' collectionSizeOrDefault under its obfuscated name (o_2.t).
package ki;

import java.util.Collection;

public final class o_2 {
    private o_2() {
    }

    public static int t(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
