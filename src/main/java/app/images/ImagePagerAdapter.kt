/*
 * Shows full-size images one page at a time: each bind loads an ImageItem's URL, sized for
 * imageScreenSource, into a PhotoView, and a tap reports the page position through onImageClick.
 */
package app.images

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import de.quatadex.app.R
import app.network.adapter.withImageWidth
import app.ui.CategoryPathHelper

class ImagePagerAdapter(
    private val context: Context,
    @LayoutRes private val layoutResId: Int,
    private val imageModelArrayList: List<ImageItem>,
    private val imageScreenSource: ImageScreenSource,
) : RecyclerView.Adapter<ImagePagerAdapter.ImagePageViewHolder>() {

    /**
     * Read at tap time, so it can be set after holders exist; while it is null, taps do nothing.
     */
    var onImageClick: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePageViewHolder {
        val inflater = LayoutInflater.from(context)
        val imagePage = inflater.inflate(layoutResId, parent, false)
        return ImagePageViewHolder(imagePage)
    }

    override fun onBindViewHolder(holder: ImagePageViewHolder, position: Int) {
        // position comes from RecyclerView and stays below getItemCount, so the list must not
        // change without the adapter being notified.
        val viewItem = imageModelArrayList[position]

        val imageUrl = viewItem.imageUrl
        val pageImage: PhotoView = holder.photoView

        CategoryPathHelper.loadImage(pageImage, imageUrl.withImageWidth(imageScreenSource))
    }

    override fun getItemCount(): Int = imageModelArrayList.size

    inner class ImagePageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var photoView: PhotoView = view.findViewById(R.id.pager_image)

        init {
            // adapterPosition can be RecyclerView.NO_POSITION, which is -1, while the holder is
            // being removed or relaid out.
            photoView.setOnClickListener { onImageClick?.invoke(adapterPosition) }
        }
    }
}
