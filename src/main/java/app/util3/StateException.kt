/*
 * Unchecked exception that needs a non-null message.
 */
package app.util3

class StateException(s: String) : RuntimeException(s)
