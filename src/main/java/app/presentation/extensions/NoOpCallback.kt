/*
 * A no-argument lambda with an empty body, for places that need a callback but have no work to do.
 */
package app.presentation.extensions

val noOpCallback: () -> Unit = { }
