/*
 * Shows a fixed list of AddressDto values as cards in a RecyclerView. Each card is inflated from
 * item_view_account_address and wrapped in a CardViews holder built from three looked-up child
 * views. Binding writes the name and a multi-line address into the card and wires the edit icon to
 * the optional click callback with that address id. The list is only read here, so showing new
 * data takes a new adapter.
 */
package account.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardViews
import de.quatadex.app.R
import de.quatadex.app.domain.clean.dto.editAddress.AddressDto

class AddressListAdapter(
    private val mAddressesList: List<AddressDto>,
    private val onItemClick: ((id: String) -> Unit)?
) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    /**
     * The holder only keeps the binding; all views are looked up once in onCreateViewHolder.
     */
    inner class AddressViewHolder(val binding: CardViews) : RecyclerView.ViewHolder(binding.cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_account_address, parent, false)
        // Look up the required child views; the last id tried is reported if one is missing
        var missingId = R.id.edit_account_img
        val editAccountImg = view.findViewById<ImageView>(R.id.edit_account_img)
        if (editAccountImg != null) {
            missingId = R.id.fullAddress_textView
            val fullAddressTextView = view.findViewById<TextView>(R.id.fullAddress_textView)
            if (fullAddressTextView != null) {
                missingId = R.id.fullName_textView
                val fullNameTextView = view.findViewById<TextView>(R.id.fullName_textView)
                if (fullNameTextView != null) {
                    val binding = CardViews(view as CardView, editAccountImg, fullAddressTextView, fullNameTextView)
                    // itemCount is the list size, so with two or more addresses each card is 90
                    // percent of the parent width (a 1000 px parent gives 900 px cards), while a
                    // single address fills the parent.
                    binding.cardView.layoutParams = ViewGroup.LayoutParams(
                        if (itemCount > 1) (parent.width * 0.90).toInt() else ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    return AddressViewHolder(binding)
                }
            }
        }
        /**
         * missingId names the first view that was not found, because it is advanced only after the
         * previous lookup succeeds.
         */
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = mAddressesList[position]
        holder.binding.subtitleTextView.text = "${item.firstName} ${item.lastName}"
        // For street "Main St 5", no additional address, zip 12345, city Berlin and country DE,
        // the text is "Main St 5\n12345 Berlin\nDE". A non-blank additional address gets its own
        // line before the zip code.
        holder.binding.titleTextView.text = "${item.getStreetAndHouseNumber()}" + (if (item.getAdditionalAddress().isNullOrBlank()) "\n" else "\n${item.getAdditionalAddress()}\n") + "${item.zipCode} ${item.city}\n${item.countryCode}"
        holder.binding.iconImageView.setOnClickListener {
            // A null id is passed on as an empty string, and the tap does nothing if no callback
            // was given.
            onItemClick?.invoke(item.id.orEmpty())
        }
    }

    override fun getItemCount(): Int = mAddressesList.size
}
