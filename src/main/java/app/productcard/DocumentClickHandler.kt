/*
 * Passes a tapped document on to the owning ProductViewHolder's listener through onDocumentClick.
 */
package app.productcard

import de.quatadex.app.domain.models.Product

class DocumentClickHandler(
    val holder: ProductViewHolder
) : Function1<Product.Document, Unit> {
    override fun invoke(item: Product.Document) {
        holder.callback.onDocumentClick(item)
    }
}
