/*
 * Error subclass with a message; a catch of Exception does not catch it.
 */
package app.util3

class ImplementationError(message: String) : Error(message)
