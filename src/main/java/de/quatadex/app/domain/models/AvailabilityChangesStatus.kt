/*
 * Lists the outcomes of an availability change, each bound to a string resource for its text.
 */
package de.quatadex.app.domain.models

import androidx.annotation.StringRes

import de.quatadex.app.R

enum class AvailabilityChangesStatus(
    @StringRes val textResId: Int
) {
    NothingChanged(R.string.nothing_changed),
    BackToDefault(R.string.back_to_default),
    TimeChanged(R.string.product_delivery_time_updated),
    AvailabilityChanged(R.string.product_availability_updated)
}
