/*
 * Builds and shows shared UI pieces: expandable cards listing PDF documents, popup menus for cart
 * items and Material alert dialogs, plus a Car-to-CarSummary mapping. The object holds no state,
 * and callers pass callbacks that the views invoke on click. The error helpers resolve string
 * resources and delegate to showAlertDialog, which decides which buttons appear and whether the
 * dialog is cancelable.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import app.cart.tracking.CarSummary
import app.cursors.ItemDocumentBinding
import app.expandablecard.ExpandableInfoCardUiModel
import app.expandablecard.ExpandableInfoCardView
import cart.ui.CartItemMenuUiModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.car.Car
import dialog.NegativeClickListener
import dialog.NoOpClickListener
import dialog.PositiveClickListener

object UiUtils {
    /**
     * Returns value + 1 when that lies in 1..3, and 1 otherwise: for example 0 gives 1, 2 gives 3,
     * and 5 or -1 gives 1.
     */
    fun findMatchingValue(value: Int): Int {
        return intArrayOf(1, 2, 3).firstOrNull { it - 1 == value } ?: 1 // default is 1
    }

    fun populatePdfList(
        containerLayout: ViewGroup,
        outputItems: List<ExpandableInfoCardUiModel>,
        onPdfClicked: (String) -> Unit
    ) {
        // Clearing first means a repeat call replaces the cards rather than appending to them.
        containerLayout.removeAllViews()
        outputItems.forEach { info ->
            val expandableCard = ExpandableInfoCardView(containerLayout.context)
            val inflater = LayoutInflater.from(expandableCard.binding.root.context)
            val linearLayout = expandableCard.binding.secondList
            linearLayout.removeAllViews()
            // Adds one clickable row per pdfUrlList entry, also storing the URL as a view tag; an
            // empty list leaves the card with no rows.
            info.pdfUrlList.forEach { metadata ->
                val pdfBinding = ItemDocumentBinding.inflate(inflater, linearLayout)
                pdfBinding.txtTitle.text = metadata.title
                pdfBinding.layoutContainer.setTag(R.id.TAG_PDF_URL_METADATA, metadata.url)
                pdfBinding.layoutContainer.isClickable = true
                pdfBinding.layoutContainer.isFocusable = true
                pdfBinding.layoutContainer.setOnClickListener {
                    onPdfClicked(metadata.url)
                }
                linearLayout.addView(pdfBinding.layoutContainer)
            }

            expandableCard.binding.data = info
            containerLayout.addView(expandableCard)
        }
    }

    fun showPopupMenu(
        anchorView: View,
        items: List<CartItemMenuUiModel>,
        onItemMenuClickListener: (CartItemMenuUiModel) -> Unit
    ) {
        val popup = PopupMenu(anchorView.context, anchorView)
        // Each item's menuItem.value becomes its menu id, which the listener maps back to the
        // model.
        items.forEach { cartItemMenuUiModel ->
            popup.menu.add(1, cartItemMenuUiModel.menuItem.value, 1, cartItemMenuUiModel.text)
        }
        // The first model with a matching value wins, an unmatched id is ignored, and the click is
        // reported as handled either way.
        val listener = PopupMenu.OnMenuItemClickListener { menuItem ->
            val menuUiModel = items.find { cartItemMenuUiModel ->
                cartItemMenuUiModel.menuItem.value == menuItem.itemId
            }
            menuUiModel?.let {
                onItemMenuClickListener(menuUiModel)
            }
            true
        }
        popup.setOnMenuItemClickListener(listener)
        popup.show()
    }

    fun showAlertDialog(
        context: Context,
        title: String?,
        message: String,
        positiveBtnTxt: String? = null,
        positiveBtnClickListener: (() -> Unit)? = null,
        negativeBtnTxt: String? = null,
        negativeBtnClickListener: (() -> Unit)? = null,
        neutralButtonText: String? = null,
    ) {
        MaterialAlertDialogBuilder(context).apply {
            setTitle(title)
            setMessage(message)
            // Each button appears only for non-null, non-empty text, so a listener given without
            // text shows no button.
            if (!positiveBtnTxt.isNullOrEmpty()) {
                setPositiveButton(positiveBtnTxt, PositiveClickListener(positiveBtnClickListener))
            }
            if (!negativeBtnTxt.isNullOrEmpty()) {
                setNegativeButton(
                    negativeBtnTxt,
                    NegativeClickListener(negativeBtnClickListener)
                )
            }
            if (!neutralButtonText.isNullOrEmpty()) {
                setNeutralButton(neutralButtonText, NoOpClickListener)
            }
            // Back press and outside touch dismiss the dialog only when neither click listener is
            // given.
            setCancelable(positiveBtnClickListener == null && negativeBtnClickListener == null)
            show()
        }
    }

    fun showErrorDialog(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButtonText: Int,
        positiveButtonClick: (() -> Unit)?,
        @StringRes negativeButtonText: Int?,
        negativeButtonClick: (() -> Unit)?
    ) {
        val titleText = context.getString(title)
        val messageText = context.getString(message)
        val positive = context.getString(positiveButtonText)
        // A null label means no negative button, and no neutral text is passed, so none shows.
        val negative = negativeButtonText?.let { context.getString(it) }

        showAlertDialog(
            context,
            titleText,
            messageText,
            positive,
            positiveButtonClick,
            negative,
            negativeButtonClick
        )
    }

    fun showGenericError(
        context: Context,
        @StringRes message: Int,
        positiveButtonClick: (() -> Unit)?
    ) {
        // A non-null positiveButtonClick makes this single-OK dialog non-cancelable.
        showErrorDialog(
            context = context,
            title = R.string.error_generic_dialog_title,
            message = message,
            positiveButtonText = R.string.dialog_button_ok,
            positiveButtonClick = positiveButtonClick,
            negativeButtonText = null,
            negativeButtonClick = null
        )
    }

}

/**
 * A null receiver yields null, and a missing manufacturer name or model title becomes an empty
 * string.
 */
fun Car?.toCarInfo() : CarSummary? =
    this?.let { CarSummary(id, manufacturer?.name.orEmpty(), manufacturerModel?.title.orEmpty(), titleFormatted) }
