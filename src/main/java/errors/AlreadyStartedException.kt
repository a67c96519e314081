/*
 * Exception whose message always says a Koin application already started.
 */
package errors

class AlreadyStartedException : Exception("A Koin Application has already been started")
