/*
 * A reusable lambda whose call has no effect and only returns Unit.
 */
package app.presentation.extensions

val emptyCallback: () -> Unit = { }
