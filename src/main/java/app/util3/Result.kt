/*
 * Keeps a raw value that counts as a failure only when it is a Failure instance. Equality and hash
 * code follow that value, so two Results holding equal Failures are equal.
 */
package app.util3

import java.io.Serializable

/**
 * Holds either a successful value or a [Failure].
 */
class Result<T>(val value: Any?) : Serializable {

    override fun equals(other: Any?): Boolean = other is Result<*> && value == other.value

    override fun toString(): String = if (value is Failure) value.toString() else "Success($value)"

    override fun hashCode(): Int = value?.hashCode() ?: 0

    companion object {
        /**
         * Takes the raw value, not a Result, and gives null for any success, null included.
         */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? = if (value is Failure) value.exception else null
    }

    class Failure(val exception: Throwable) : Serializable {
        override fun toString(): String = "Failure($exception)"

        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()
    }
}
