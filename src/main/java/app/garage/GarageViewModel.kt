/*
 * Exposes a SingleLiveEvent of garage list items; items is the same object as _items.
 */
package app.garage

import app.common.ui.SingleLiveEvent
import app.inject.BaseViewModel2
import de.quatadex.app.domain.models.GarageListItem

class GarageViewModel : BaseViewModel2() {

    private val _items = SingleLiveEvent<GarageListItem>()
    val items = _items
}
