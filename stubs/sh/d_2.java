// Stand-in for RxJava 2's io.reactivex.functions.Function under its obfuscated name (a = apply).
package sh;

public interface d_2 extends io.reactivex.functions.Function<Object, Object> {
    Object a(Object value) throws Exception;

    @Override
    default Object apply(Object value) throws Exception {
        return a(value);
    }
}
