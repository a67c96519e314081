// Stand-in for RxJava 2's io.reactivex.functions.Consumer under its obfuscated name (f = accept).
package sh;

public interface c_2 extends io.reactivex.functions.Consumer<Object> {
    void f(Object value) throws Exception;

    @Override
    default void accept(Object value) throws Exception {
        f(value);
    }
}
