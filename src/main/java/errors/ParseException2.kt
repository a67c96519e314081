/*
 * Exception carrying only the given string as its message.
 */
package errors

class ParseException2(s: String) : Exception(s)
