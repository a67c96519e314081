/*
 * Builds and binds the rows of the garage car list. The factory inflates layout_garage_entry and
 * gives every holder the same Listener. Row taps arrive through onItemClicked and are forwarded to
 * onGarageEntryClicked, while the edit button calls openGarageItems directly.
 */
package garage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.layouts.GarageEntryBinding
import app.ui.selection.ItemClickListener
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R
import de.quatadex.app.domain.models.GarageEntry

/** Rows of the garage backdrop's car list (layout_garage_entry). */
class GarageEntryViewHolderFactory(private val listener: Listener) : ItemViewFactory<GarageEntry>() {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_garage_entry, parent, false)
        return GarageEntryViewHolder(GarageEntryBinding.bind(view), listener)
    }

    /** A tap on a row reaches [onGarageEntryClicked]; its edit button opens the garage screens. */
    interface Listener : ItemClickListener<GarageEntry> {
        fun onGarageEntryClicked(item: GarageEntry, selected: Boolean, itemView: View, position: Int)

        fun openGarageItems(entry: GarageEntry)

        /**
         * The longClick flag is passed on as the selected argument, so selected means a long click
         * here.
         */
        override fun onItemClicked(item: GarageEntry, longClick: Boolean, view: View, position: Int) =
            onGarageEntryClicked(item, longClick, view, position)
    }
}

class GarageEntryViewHolder(
    private val binding: GarageEntryBinding,
    private val listener: GarageEntryViewHolderFactory.Listener
) : ItemViewHolder<GarageEntry>(binding.root) {

    /**
     * Holds the last bound item, and only bind sets it.
     */
    var entry: GarageEntry? = null
        private set

    override fun bind(item: GarageEntry) {
        entry = item
        binding.title.text = item.title
        binding.subtitle.text = item.subtitle
        // Highlighted entries get the checked car icon and a visible highlight. The highlight
        // otherwise turns INVISIBLE, not GONE, so it keeps its space.
        binding.carIcon.setImageResource(if (item.isHighlighted) R.drawable.ic_car_checked else R.drawable.ic_car)
        binding.carPlusIcon.visibility = View.GONE
        binding.highlight.visibility = if (item.isHighlighted) View.VISIBLE else View.INVISIBLE
        binding.arrowButton.visibility = View.GONE
        binding.finStatus.visibility = View.GONE
        binding.editButton.setImageResource(R.drawable.ic_car)
        // The click listener is set again on each bind, so a recycled holder opens the entry it
        // now shows.
        binding.editButton.setOnClickListener { listener.openGarageItems(item) }
    }
}
