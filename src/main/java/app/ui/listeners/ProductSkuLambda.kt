/*
 * An index callback that opens the image gallery over the given SKU list at the tapped index. The
 * gallery is titled with the product name and its formatted display SKU.
 */
package app.ui.listeners

import de.quatadex.app.R
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment

class ProductSkuLambda(
    private val fragment: ProductDetailsFragment,
    private val skus: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        ProductDetailsFragment.openImageGallery(
            fragment,
            skus,
            index,
            fragment.product.name,
            fragment.getString(R.string.product_format_sku, fragment.product.displaySku)
        )
    }
}
