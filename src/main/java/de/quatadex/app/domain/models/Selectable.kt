/*
 * Lets a model expose a read-only selected flag.
 */
package de.quatadex.app.domain.models

interface Selectable {
    val isSelected: Boolean
}
