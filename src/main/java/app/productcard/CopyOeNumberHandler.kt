/*
 * Copies a product's OE number to the system clipboard as plain text labelled "oeNumber" and then
 * shows a short confirmation toast; returning true marks the view event as handled.
 */
package app.productcard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product

class CopyOeNumberHandler(
    val holder: OeNumberViewHolder,
    val oeNumber: Product.OeNumber
) : Function1<View, Boolean> {
    override fun invoke(view: View): Boolean {
        // The context comes from the holder's item view, not from the view passed to invoke.
        val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("oeNumber", oeNumber.oeNumber)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            holder.itemView.context,
            R.string.oe_numbers_copied_to_clip_board,
            Toast.LENGTH_SHORT
        ).show()
        return true
    }
}
