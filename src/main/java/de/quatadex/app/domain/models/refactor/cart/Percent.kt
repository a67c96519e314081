/*
 * Wraps a percentage as a parcelable value and formats it for display in two styles.
 */
package de.quatadex.app.domain.models.refactor.cart

import android.os.Parcelable
import app.common.ui.PriceFormats.decimalFormatter
import app.common.ui.PriceFormats.getPercentFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class Percent(
    val value: Double
) : Parcelable {
    /**
     * Both display strings are formatted on first access and then cached for this instance.
     */
    val displayValue: String by lazy { getPercentFormatter().format(value) }
    val taxPercentDisplayValue: String by lazy { decimalFormatter.value.format(value) }
}
