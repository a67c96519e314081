/*
 * Computes a value once under a lock on the instance, with double-checked locking. The volatile
 * read of r skips the lock once a value is set, and the second check inside the lock stops a
 * thread that was waiting from running the initializer again.
 */
package app.util3

import java.io.Serializable
import lazyinit.UNINITIALIZED_VALUE

class SynchronizedLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var r: Any? = UNINITIALIZED_VALUE
    private val lock = this

    override val value: T
        get() {
            val t = r
            if (t !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return t as T
            }
            return synchronized(lock) {
                val t2 = r
                if (t2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST")
                    t2 as T
                } else {
                    // If the initializer throws, r stays unset and the next read runs it again.
                    val t3 = initializer!!()
                    r = t3
                    initializer = null
                    t3
                }
            }
        }

    override fun toString(): String = if (r !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedLazy(value)
}
