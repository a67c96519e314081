/*
 * NullPointerException subtype that can be built with or without a message.
 */
package app.util3

class NullValueException : NullPointerException {
    constructor() : super()
    constructor(s: String?) : super(s)
}
