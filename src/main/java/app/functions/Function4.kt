/*
 * Four-argument callable contract whose invoke takes P1 through P4, returning R.
 */
package app.functions

interface Function4<P1, P2, P3, P4, R> : Function<R> {

    fun invoke(arg: P1, arg1: P2, arg2: P3, arg3: P4): R
}
