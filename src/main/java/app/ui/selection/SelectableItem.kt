/*
 * Item identified by a Long itemId for diffing and selection.
 */
package app.ui.selection

interface SelectableItem {
    val itemId: Long
}
