/*
 * Exception carrying a message and the triggering exception as its cause.
 */
package errors

class CauseException(msg: String, e: Exception) : Exception(msg, e)
