/*
 * Computes a value on first read without locking: threads that race may each run the initializer,
 * but a compare-and-set lets only the first result into r, and every caller then returns that
 * single stored value. After publication the initializer is dropped, and the object serializes as
 * an InitializedLazy holding the value.
 */
package app.util3

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import lazyinit.UNINITIALIZED_VALUE

class SafePublicationLazy <T>(initializer: () -> T) : Lazy<T>, Serializable {

    @Volatile private var initializer: (() -> T)? = initializer
    @Volatile private var r: Any? = UNINITIALIZED_VALUE

    override val value: T
        get() {
            val t = r
            if (t !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return t as T
            }
            val initializerValue = initializer
            // Null means another thread has already published a value and dropped the initializer,
            // so r is read below.
            if (initializerValue != null) {
                val newValue = initializerValue()
                // Retry only while no other thread has published a value yet
                while (true) {
                    if (VALUE_UPDATER.compareAndSet(this, UNINITIALIZED_VALUE, newValue)) {
                        initializer = null
                        return newValue
                    }
                    // A failed compare-and-set while r is still unset leads to another try with
                    // the same newValue.
                    if (VALUE_UPDATER.get(this) !== UNINITIALIZED_VALUE) {
                        break
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return r as T
        }

    override fun toString(): String = if (r !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedLazy(value)

    companion object {
        private val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy::class.java, Any::class.java, "r")
    }
}
