/*
 * Lazy whose value is known from the start; the other lazies serialize as this type.
 */
package app.util3

import java.io.Serializable

class InitializedLazy<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun toString(): String = value.toString()
}
