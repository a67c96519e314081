/*
 * Shared do-nothing action for places that need a () -> Unit.
 */
package app.productcard

object NoOpAction : (() -> Unit) {
    override fun invoke() {
        //nothing
    }
}
