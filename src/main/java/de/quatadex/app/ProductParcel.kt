/*
 * Carries a product's id and name, a scope ID and an int pair through an Android Parcel; create
 * copies only the id and name from the Product.
 */
package de.quatadex.app

import android.os.Parcelable

import de.quatadex.app.domain.models.Product

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductParcel(
    val productId: String,
    val productName: String,
    val uniqueScopeID: String,
    val pair: Pair<Int, Int>
) : Parcelable {

    companion object {
        fun create(product: Product, scopeId: String, position: Pair<Int, Int>) =
            ProductParcel(product.id, product.name, scopeId, position)
    }
}
