/*
 * Computes its value on first read with no lock or volatile field, then drops the initializer. An
 * initializer that throws leaves r unset, so the next read runs it again, and the object
 * serializes as an InitializedLazy.
 */
package app.util3

import java.io.Serializable
import lazyinit.UNINITIALIZED_VALUE

class UnsafeLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var r: Any? = UNINITIALIZED_VALUE
    override val value: T
        get() {
            if (r === UNINITIALIZED_VALUE) {
                r = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return r as T
        }
    override fun toString(): String = if (r !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."
    private fun writeReplace(): Any = InitializedLazy(value)
}
