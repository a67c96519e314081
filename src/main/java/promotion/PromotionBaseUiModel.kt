package promotion

/** The dashboard's name for a promotion list item. */
typealias PromotionBaseUiModel = app.promotions.PromotionUiModel
