package app.garage

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.databinding3.GarageListBindingBase
import app.ui.CategoryPathHelper
import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.ManufacturerModel

// The model rows of GarageItemsAdapter are bound by GarageListViewHolder.
typealias ModelViewHolder = GarageListViewHolder


// Row titles as the next list level shows them.
val Manufacturer.displayText: String get() = name
val ManufacturerModel.displayText: String get() = title

// Views of fragment_garage_itemslist under the names GarageItemsListFragment reads.
val GarageListBindingBase.garageSearchClearButton: ImageView get() = searchClearButton
val GarageListBindingBase.garageMainListTitleContainer: FrameLayout get() = titleContainer
val GarageListBindingBase.garageMainListTitle: TextView get() = title

fun View.setVisible(visible: Boolean) = CategoryPathHelper.setVisible(this, visible)
