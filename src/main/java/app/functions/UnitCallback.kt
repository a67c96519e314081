/*
 * Zero-argument callable contract whose invoke takes nothing and returns a value of R.
 */
package app.functions

interface UnitCallback<R> : Function<R> {

    fun invoke(): R
}
