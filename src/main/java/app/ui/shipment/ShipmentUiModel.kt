/*
 * Holds a shipment amount as display-ready text for the binding.
 */
package app.ui.shipment

data class ShipmentUiModel(val amount: String)
