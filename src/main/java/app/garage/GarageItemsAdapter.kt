/*
 * Shows a mixed garage list in a RecyclerView by mapping each item's runtime type to one of five
 * view types and a matching holder. getItemViewType picks the type, onCreateViewHolder inflates
 * the layout and builds the binding for it, and onBindViewHolder passes the item, the section
 * titles map and the click callback to the holder's bind. The items list is read by position and
 * is never changed here.
 */
package app.garage

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding3.SimpleItemBinding
import app.databinding.CarItemBinding
import app.databinding.SubSectionItemBinding
import app.databinding.LayoutSectionBinding
import de.quatadex.app.R
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.ManufacturerModel
import de.quatadex.app.domain.models.SectionItem
import de.quatadex.app.domain.models.SubSectionItem

class GarageItemsAdapter(
    val sectionTitles: Map<String, String>,
    val items: List<GarageListItem>,
    val onItemClick: (GarageListItem) -> Unit
) :
    RecyclerView.Adapter<BaseGarageViewHolder>() {

    /**
     * Sections use the literal type 0, so these four fields must stay distinct from it and from
     * each other, because onCreateViewHolder branches on the same numbers.
     */
    val subSectionViewType = 1
    val manufacturerViewType = 2
    val modelViewType = 3
    val carViewType = 4

    override fun getItemViewType(position: Int): Int {
        // Any other item type, such as a car, falls through to carViewType, so a new item class
        // shows as a car unless a branch is added.
        return when (items[position]) {
            is SectionItem -> 0
            is SubSectionItem -> subSectionViewType
            is Manufacturer -> manufacturerViewType
            is ManufacturerModel -> modelViewType
            else -> carViewType
        }
    }

    override fun onBindViewHolder(holder: BaseGarageViewHolder, position: Int) {
        // Binding is left to the holder, which gets the whole sectionTitles map rather than a
        // single title.
        holder.bind(items[position], sectionTitles, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseGarageViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.layout_section, parent, false)
                val sectionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.section_title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.section_title)
                    )
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                SectionViewHolder(LayoutSectionBinding(view as ConstraintLayout, sectionTitle))
            }
            subSectionViewType -> {
                val view = inflater.inflate(R.layout.layout_subsection, parent, false)
                val subSectionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.subsection_title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.subsection_title)
                    )
                SubSectionViewHolder(SubSectionItemBinding(view as ConstraintLayout, subSectionTitle))
            }
            manufacturerViewType -> {
                val view = inflater.inflate(R.layout.layout_maufacturer, parent, false)
                val layout = view as ConstraintLayout
                // Tracks the id of the first required view that could not be found
                var missingId = R.id.manufacturer_check_mark_view
                val checkMark = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.manufacturer_check_mark_view)
                if (checkMark != null) {
                    // This is reached only after the check mark is found, so a layout with a check
                    // mark but no image reports manufacturer_image_id.
                    missingId = R.id.manufacturer_image_id
                    val image = ViewBindings.findChildViewById<ImageView>(view, R.id.manufacturer_image_id)
                    if (image != null) {
                        missingId = R.id.manufacturer_title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.manufacturer_title)
                        if (title != null) {
                            return ManufacturerViewHolder(
                                SimpleItemBinding(layout, checkMark, image, title)
                            )
                        }
                    }
                }
                // Reached only when one of the three lookups returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Models and cars share CarItemBinding, and only the holder class differs.
            modelViewType -> ModelViewHolder(
                CarItemBinding.inflate(inflater, parent)
            )
            else -> CarViewHolder(
                CarItemBinding.inflate(inflater, parent)
            )
        }

    }

    override fun getItemCount(): Int = items.size
}
