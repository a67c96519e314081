/*
 * Forwards a tapped product document to whatever listener the holder has when tapped, if any.
 */
package app.wiring

import de.quatadex.app.domain.models.Product

class ProductDocumentHandler(private val owner: WishlistItemHolder) : (Product.Document) -> Unit {
    override fun invoke(document: Product.Document) {
        owner.listener?.onDocumentClick(document)
    }
}
