/*
 * Marker interface that makes promotion models adapter items, adding no members.
 */
package app.promotions

import adapter.AdapterItem

interface PromotionUiModel : AdapterItem
