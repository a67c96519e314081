package app.welsadex

/** The product details screen's name for the sub-page enum that ProductDetailsSubpageActivity reads. */
typealias ProductDetailsPage = subpage.SubPages
