/*
 * Handles the reload button. It disables the button, hides the thumbnail, shows loading and calls
 * the listener's onExpandClick with the product id.
 */
package app.elrevex

import android.view.View

import de.quatadex.app.domain.models.ElreVexUiModel
import de.quatadex.app.presentation.ui.errors.ItemErrorView

class ReloadButtonAction(
    val holder: ElreVexViewHolder,
    val model: ElreVexUiModel
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        view?.isEnabled = false
        holder.thumbnail.visibility = View.GONE
        holder.errorView.setState(ItemErrorView.ItemState.LOADING)

        holder.listener?.run {
            model.elreVex.productId.let {
                onExpandClick(it)
            }
        }
        // Re-enabled as soon as onExpandClick returns.
        view?.isEnabled = true
    }
}
