/*
 * Lists garage items with a single binding type, showing the item at selectedPosition in bold
 * primary colour and every other item in regular black. Each bind attaches a
 * GarageItemClickListener built from the holder, this adapter and the item.
 */
package app.garage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ListItemBindingBase
import de.quatadex.app.R
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.refactor.car.Car

class GarageListAdapter(
    val items: List<GarageListItem>, val onEmpty: () -> Unit
) : RecyclerView.Adapter<GarageListAdapter.GarageListViewHolder>() {

    var selectedItem: GarageListItem? = null
    /**
     * -1 matches no position, so nothing is highlighted until this is set.
     */
    var selectedPosition: Int = -1

    inner class GarageListViewHolder(val binding: ListItemBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: GarageListViewHolder, position: Int) {
        val item: GarageListItem = items[position]
        /**
         * Both branches set the appearance and the colour, so a recycled view never keeps the
         * previous row's style.
         */
        if (selectedPosition == position) {
            holder.binding.itemTitle.setTextAppearance(R.style.TextAppearance_H5_Bold)
            holder.binding.itemTitle.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.colorPrimary
                )
            )
        } else {
            holder.binding.itemTitle.setTextAppearance(R.style.TextAppearance_H5_Regular)
            holder.binding.itemTitle.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.black_out
                )
            )
        }

        holder.binding.root.setOnClickListener(
            GarageItemClickListener(
                holder,
                this,
                item
            )
        )

        when (item) {
            is Car -> {
                // Only Car items get their text set here. A null manufacturer or model becomes an
                // empty string, and titleFormatted is added with no space, so name "A", model "B"
                // and titleFormatted "C" give "A BC".
                holder.binding.itemTitle.text = String.format(
                    (item.manufacturer?.name ?: "") + " " + (item.manufacturerModel?.title ?: "") + item.titleFormatted
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarageListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ListItemBindingBase =
            ListItemBindingBase.inflate(inflater, parent, false)
        return GarageListViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
