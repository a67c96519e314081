package app.garage

import android.view.View
import app.ui.CategoryPathHelper
import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.ManufacturerModel

// The model rows of GarageItemsAdapter are bound by GarageListViewHolder.
typealias ModelViewHolder = GarageListViewHolder


// Row titles as the next list level shows them.
val Manufacturer.displayText: String get() = name
val ManufacturerModel.displayText: String get() = title


fun View.setVisible(visible: Boolean) = CategoryPathHelper.setVisible(this, visible)
