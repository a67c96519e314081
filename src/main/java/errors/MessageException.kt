/*
 * Exception built from a single message string, with no wrapped cause.
 */
package errors

class MessageException(msg: String) : Exception(msg)
