package app.garage.vehicleinfo

import de.quatadex.app.features.garage.ui.GarageItemsListActivity

// The car details helpers read the list request under these names.
val GarageItemsListActivity.Request.manufacturerModelId: String? get() = modelId
val GarageItemsListActivity.Request.kbaNumberEntered: Boolean get() = isFromKBA
// The garage entry the screen edits (or deletes) in the local garage.
val GarageItemsListActivity.Request.referenceId: String? get() = garageEntryId
val GarageItemsListActivity.Request.savedCarDetailsPageKey: String? get() = garageEntryId
