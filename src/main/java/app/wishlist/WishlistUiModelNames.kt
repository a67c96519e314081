package app.wishlist

// The wishlist view model and its helpers name the row models this way.
typealias WishlistItemUiModel = WishlistItemUIModel
typealias WishlistGroupUiModel = WishlistGroupUIModel
