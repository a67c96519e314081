/*
 * Contract for a selectable garage entry's id, label and selection state.
 */
package app.common.ui

interface GarageActions {
    fun getSelectedId(): String
    fun clearSelection()

    fun isSelected(): Boolean
    fun select()
    fun getLabel(): String
}
