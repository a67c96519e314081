/*
 * Three-argument callable contract whose invoke takes P1, P2 and P3, returning R.
 */
package app.functions

interface Function3<P1, P2, P3, R> : Function<R> {

    fun invoke(arg: P1, arg1: P2, arg2: P3): R
}
