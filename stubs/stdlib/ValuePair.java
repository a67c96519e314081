// Stand-in for kotlin.Pair under the name the decompiled Java observers call it by (kotlin.Pair is final): converts to it with toPair().
package stdlib;

import kotlin.Pair;

public final class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public Pair<A, B> toPair() {
        return new Pair<>(first, second);
    }
}
