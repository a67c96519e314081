/*
 * Single-argument callable contract whose invoke takes one P1 and returns R.
 */
package app.functions

interface Function1<P1, R> : Function<R> {

    fun invoke(arg: P1): R
}
