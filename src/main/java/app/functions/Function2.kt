/*
 * Two-argument callable contract whose invoke takes P1 and P2, returning R.
 */
package app.functions

interface Function2<P1, P2, R> : Function<R> {

    fun invoke(arg: P1, arg1: P2): R
}
