package app.cart.mapping

import android.content.Context
import app.expandablecard.ExpandableInfoCardUiModel
import app.pdf.PdfUrlModel
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product

/**
 * The info card of a hazardous product in the cart: signal word, hazard statements and the
 * safety data sheets. Other products get no card.
 */
class ProductCartInfoMapper(private val appContext: Context) {

    fun map(product: Product): List<ExpandableInfoCardUiModel> {
        if (!product.isHazardousGood) return emptyList()
        val information = product.hazardousGoodInformation
        val statements = information?.statements?.hazard.orEmpty().mapNotNull { it.label }
        return listOf(
            ExpandableInfoCardUiModel(
                header = appContext.getString(R.string.dangerous_goods_regulation_label),
                contentTitle = information?.signalWord ?: appContext.getString(R.string.danger),
                contentDescription = statements.joinToString("\n"),
                pdfUrlList = product.getSafetyDataDocuments().mapNotNull { document ->
                    document.url?.let { PdfUrlModel(it, document.title.orEmpty()) }
                }
            )
        )
    }
}
