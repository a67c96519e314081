package promotion

/** The product details screen's name for the promotion banner's row factory. */
typealias PromotionBannerDelegate = app.promotion.ui.PromotionBannerViewHolderFactory
