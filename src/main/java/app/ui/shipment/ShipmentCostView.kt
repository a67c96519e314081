/*
 * A ConstraintLayout built in code that inflates the single-text layout into itself and binds the
 * given shipment model once, at construction.
 */
package app.ui.shipment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SingleTextBinding

/**
 * The lint check is silenced because the view has no XML-usable constructor and needs a model.
 */
@SuppressLint("ViewConstructor")
class ShipmentCostView(
    context: Context,
    shipmentUiModel: ShipmentUiModel
) :
    ConstraintLayout(context, null, 0) {
    init {
        val binding = SingleTextBinding.inflate(LayoutInflater.from(context), this, true)
        binding.viewModel = shipmentUiModel
    }
}
