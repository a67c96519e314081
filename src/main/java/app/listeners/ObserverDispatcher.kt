/*
 * Reacts to LiveData emissions by treating the target and value according to kind.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.jobs.collectProductListLiveData
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.domain.models.Garage
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment
import de.quatadex.app.presentation.adapter.SimpleItemAdapter
import de.quatadex.app.presentation.adapter.SimplestListItem
import kotlinx.coroutines.launch

/**
 * Kind 0 renders the garage header and list on a MainActivity. Any other kind starts product-list
 * collection on a ProductListFragment. target and value must match the kind, or the casts throw.
 */
class ObserverDispatcher(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val state = value as Garage
                (activity.binding.recyclerView.adapter as SimpleItemAdapter<SimplestListItem>)
                    .submitList(state.asDisplayList())

                // These three visibilities are reset on every emission, whatever the garage state.
                activity.binding.garageEntry.itemGarageEntryArrowButton.visibility = View.VISIBLE
                activity.binding.garageEntry.itemGarageEntryEditButton.visibility = View.GONE
                activity.binding.garageEntry.itemGarageFinAktiv.visibility = View.GONE

                // There are three header states: a selected car, no cars at all, or cars but none
                // selected.
                state.selectedCar.let {
                    if (it != null) {
                        activity.binding.garageEntry.title.text = it.title

                        // With a plate "AB 123" and subtitle "Golf", the text becomes "AB 123,
                        // Golf". Without a plate, only "Golf" is shown.
                        if (it.customerCar?.licensePlateNumber != null) {
                            activity.binding.garageEntry.subtitle.text =
                                "${it.customerCar!!.licensePlateNumber}, ${it.subtitle}"
                        } else {
                            activity.binding.garageEntry.subtitle.text = it.subtitle
                        }

                        activity.binding.garageEntry.image.setImageResource(R.drawable.ic_car_checked)
                        // The arrow is turned 90 degrees when a car is selected and when cars
                        // exist but none is chosen. It is 0 only in the add-car state.
                        activity.binding.garageEntry.itemGarageEntryArrowButton.rotation = 90f

                        // the VIN state is read but not shown
                        it.customerCar?.isVINActive
                    } else {
                        if (state.hasCars().not()) {
                            activity.binding.garageEntry.title.text =
                                activity.getString(R.string.garage_entry_add_car_title)
                            activity.binding.garageEntry.subtitle.text =
                                activity.getString(R.string.garage_entry_add_car_subtitle)
                            activity.binding.garageEntry.image.setImageResource(R.drawable.ic_addcar)
                            activity.binding.garageEntry.itemGarageEntryArrowButton.rotation = 0f
                        } else {
                            activity.binding.garageEntry.title.text =
                                activity.getString(R.string.garage_entry_no_car_selected_title)
                            activity.binding.garageEntry.subtitle.text =
                                activity.getString(R.string.garage_entry_no_car_selected_subtitle)
                            activity.binding.garageEntry.image.setImageResource(R.drawable.ic_car)
                            activity.binding.garageEntry.itemGarageEntryArrowButton.rotation = 90f
                        }
                    }
                }
            }

            else -> {
                val fragment = target as ProductListFragment
                // Each such emission launches another collection coroutine. Earlier ones are not
                // cancelled here.
                e.a_2.h(fragment).launch {
                    collectProductListLiveData(fragment)
                }
            }
        }
    }
}
