/*
 * Exception holding only a caller-supplied message and no cause.
 */
package errors

class ConfigException(msg: String) : Exception(msg)
