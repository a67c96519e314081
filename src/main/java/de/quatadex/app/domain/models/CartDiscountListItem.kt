/*
 * Singleton cart list row of view type 2, whose itemId is that type widened to Long, giving 2L.
 */
package de.quatadex.app.domain.models

object CartDiscountListItem : CartListItem {
    const val ITEM_VIEW_TYPE = 2

    override val displayText: String = ""
    override val itemViewType: Int = ITEM_VIEW_TYPE
    override val itemId: Long = itemViewType.toLong()
}
