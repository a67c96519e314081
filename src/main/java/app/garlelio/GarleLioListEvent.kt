package app.garlelio

import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import de.quatadex.app.domain.models.Product
import garlelio.GarleLioUiModel

/** The complementary-products list screen (GarleLioListFragment). */
interface GarleLioListView : BaseView {
    fun openProduct(product: Product, position: Int)
}

/** Actions of the complementary-products list view model (GarleLioListViewModel calls them RalraVikView). */
sealed class GarleLioListEvent : BaseViewAction<GarleLioListView>()

typealias RalraVikView = GarleLioListEvent

/** A complementary product was tapped and loaded: the screen opens it. */
class GarleLioClickedAction(val position: Int, val product: Product) : GarleLioListEvent() {
    override fun handle(viewActionHandler: GarleLioListView) = viewActionHandler.openProduct(product, position)
}

/**
 * State of the complementary-products list. The fragment reads isVisible, items and
 * showAdditionalInfo, which are showProducts, products and showLowest30DayPrice.
 */
data class GarleLioListState(
    val isLoading: Boolean = true,
    val showProducts: Boolean = false,
    val products: List<GarleLioUiModel> = emptyList(),
    val showLowest30DayPrice: Boolean = false,
) {
    val isVisible: Boolean get() = showProducts
    val items: List<GarleLioUiModel> get() = products
    val showAdditionalInfo: Boolean get() = showLowest30DayPrice
}
