/*
 * Holds a shared lambda that takes nothing, does nothing and returns Unit.
 */
package app.presentation.extensions

val doNothingCallback: () -> Unit = { }
