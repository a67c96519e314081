/*
 * Promotion adapter view types; only INTERACTIVE exists, with value 1.
 */
package app.promotions

import adapter.ItemViewType

enum class PromotionViewType(override val value: Int) : ItemViewType {
    INTERACTIVE(1);
}
