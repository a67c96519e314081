/*
 * Exception with just a caller-supplied message; no cause is attached.
 */
package errors

class LookupException(msg: String) : Exception(msg)
