/*
 * Binds one warehouse stock entry into a row: address, opening hours, availability text with a
 * tinted icon, branch name, and optional email, phone and disclaimer lines. Email and phone are
 * built as HTML strings and made tappable through LinkMovementMethod. Each optional line is shown
 * only when its field is non-empty and set to GONE otherwise, so a recycled row never keeps the
 * previous branch's contact details.
 */
package app.productcard

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.selection.ItemViewHolder
import app.view.fromHtml2
import de.quatadex.app.R
import de.quatadex.app.domain.models.WarehouseStockItemUiModel
import kotlinx.android.synthetic.main.itemview_branch_availability.view.*
import java.net.URLEncoder
import java.util.regex.Pattern

class BranchAvailabilityViewHolder(itemView: View) : ItemViewHolder<WarehouseStockItemUiModel>(itemView) {

    override fun bind(item: WarehouseStockItemUiModel) {
        itemView.item_branch_address.text = item.warehouse.getFullAddress()
        itemView.item_branch_openingWeekdays.text = item.warehouse.getAllOpeningHours()

        itemView.item_product_availability_in_branch.text =
                itemView.context.getString(item.availability.fallbackTextResId)
        // compoundDrawables holds left, top, right and bottom, so only the left drawable is
        // tinted. If it is not set, the call is skipped.
        itemView.item_product_availability_in_branch.compoundDrawables.firstOrNull()?.setTint(
                ContextCompat.getColor(
                        itemView.context,
                        item.availability.labelColorResId
                )
        )

        val warehouse = item.warehouse.warehouseDto
        itemView.item_branch_title.text = warehouse.name
        if (!warehouse.email.isNullOrEmpty()) {
            itemView.item_branch_email.visibility = View.VISIBLE

            // The email body names the garage entry's title, or a fixed "no car details" text when
            // there is no entry.
            val subtitle = item.garageEntry?.title ?: itemView.context.getString(R.string.productdetails_availability_email_no_car_details)
            // The subject is URL-encoded, with spaces as %20, so it stays intact inside the link.
            val prescribedSubject = URLEncoder.encode(itemView.context.getString(R.string.productdetails_availability_email_subject, item.product.name)).replace("+", "%20")
            // The body is filled with product name, SKU and subtitle, then encoded like the
            // subject.
            val prescribedContent =
                    URLEncoder.encode(itemView.context.getString(R.string.productdetails_availability_email_body, item.product.name, item.product.sku, subtitle)).replace("+", "%20")

            // The address fills two of the four format slots, around subject and body. The string
            // resource decides where each one appears in the HTML.
            itemView.item_branch_email.text =
                    itemView.context.getString(R.string.productdetails_availability_email, warehouse.email, prescribedSubject, prescribedContent, warehouse.email).fromHtml2()
            // Without a movement method, the links parsed from the HTML would not react to taps.
            itemView.item_branch_email.movementMethod = LinkMovementMethod.getInstance()
        } else {
            itemView.item_branch_email.visibility = View.GONE
        }

        if (!warehouse.phone.isNullOrEmpty()) {
            itemView.item_branch_tel.visibility = View.VISIBLE

            warehouse.phone?.let { phoneNumber ->
                val withoutPrefix = phoneNumber.removePrefix("0")
                val countryCode = itemView.context.getString(R.string.german_country_code)
                val allowedChars = Pattern.compile("[^0-9+]")
                val cleaned = allowedChars.matcher(withoutPrefix).replaceAll("")
                val resolvedEntry = if(cleaned.startsWith("+")){
                    cleaned
                } else {
                    "${countryCode}${cleaned}"
                }
                // Both the normalised number and the number as stored go into the formatted HTML
                // string.
                itemView.item_branch_tel.text =
                itemView.context.getString(R.string.productdetails_availability_mobile, resolvedEntry, phoneNumber).fromHtml2()
            }

            itemView.item_branch_tel.movementMethod = LinkMovementMethod.getInstance()
        } else {

            itemView.item_branch_tel.visibility = View.GONE
        }
        // The disclaimer is inserted into a resource string and parsed as HTML.
        if (!warehouse.disclaimer.isNullOrEmpty()) {
            itemView.item_branch_disclaimer.visibility = View.VISIBLE
            itemView.item_branch_disclaimer.text = itemView.context.getString(R.string.productdetails_availability_disclaimer, warehouse.disclaimer).fromHtml2()
        } else {
            itemView.item_branch_disclaimer.visibility = View.GONE
        }
    }
}
