/*
 * Lets an implementer receive the GarageSelectionListener that it notifies of garage selections.
 */
package app.garage

interface GarageCallbackSetter {
    fun setCallback(callback: GarageSelectionListener)
}
