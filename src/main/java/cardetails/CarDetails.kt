package cardetails

// What the car details screen shows: the customer's saved car and the catalogue car it belongs to.
typealias CarDetails = app.garage.vehicleinfo.CustomerCarDetailsUiModel
