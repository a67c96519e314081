/*
 * Receives the chosen garage path as a list of keys, or a reset.
 */
package app.garage

interface GarageSelectionListener {

    fun onPathSelected(selectedKeys: List<String>)

    fun onReset()
}
