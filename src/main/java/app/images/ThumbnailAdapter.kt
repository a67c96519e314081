/*
 * Shows a strip of image thumbnails as a ListAdapter and draws a primary-colour border on the item
 * whose isSelected flag is set, grey on the rest. A tap reports the position through onItemClick,
 * and the caller passes it back to updateSelection, which submits a rebuilt list so DiffUtil
 * rebinds only the thumbnails whose selection changed.
 */
package app.images

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import de.quatadex.app.R
import app.network.adapter.withImageWidth
import app.ui.CategoryPathHelper

class ThumbnailAdapter: ListAdapter<ImageItem, ThumbnailAdapter.ThumbnailViewHolder>(ThumbnailDiffCallback()) {

    var onItemClick: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.itemview_thumbnail, parent, false)
        return ThumbnailViewHolder(view)
    }

    /**
     * Marks exactly one index as selected. For example, with three items and position 1 the flags
     * become false, true, false. An out-of-range position clears every flag. A new list is needed
     * because submitList diffs against currentList.
     */
    fun updateSelection(position: Int) {
        val newList = currentList.mapIndexed { index, item ->
            ImageItem(item.imageUrl, index == position)
        }
        submitList(newList)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val viewItem = getItem(position)
        val itemView = holder.itemView
        val card = holder.card

        val thumbnail = holder.thumbnail
        CategoryPathHelper.loadImage(thumbnail, viewItem.imageUrl.withImageWidth(ImageScreenSource.THUMBNAIL))
        if (viewItem.isSelected) {
            card.strokeColor = ContextCompat.getColor(itemView.context, R.color.colorPrimary)
        } else {
            card.strokeColor = ContextCompat.getColor(itemView.context, R.color.french_grey)
        }
        // Reassigned on every bind, so a recycled holder never reports its previous item's
        // position.
        thumbnail.setOnClickListener { onItemClick?.invoke(holder.adapterPosition) }
    }

    class ThumbnailDiffCallback: DiffUtil.ItemCallback<ImageItem>() {
        override fun areItemsTheSame(oldItem: ImageItem, newItem: ImageItem): Boolean {
            // Identity is the URL alone, so two entries with the same URL are treated as one item.
            return oldItem.imageUrl == newItem.imageUrl
        }

        override fun areContentsTheSame(oldItem: ImageItem, newItem: ImageItem): Boolean {
            // Only selection is compared: once the URLs match, a change in selection is the only
            // thing that triggers a rebind.
            return oldItem.isSelected == newItem.isSelected

        }

    }

    inner class ThumbnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val thumbnail: ImageView = itemView.findViewById(R.id.image)
        val card: MaterialCardView = itemView.findViewById(R.id.card)
    }
}
