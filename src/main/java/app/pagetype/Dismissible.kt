/*
 * Implemented by anything that can be dismissed through one call.
 */
package app.pagetype

interface Dismissible {

    fun dismiss()
}
