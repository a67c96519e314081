package app.elrevex

import de.quatadex.app.domain.models.Product

/** The product's first gallery image (Product.getThumbnailImage), read as a property. */
val Product.thumbnailImage: String? get() = getThumbnailImage()
