/*
 * Copies a CustomerCar into a CustomerCarInformationDto one field at a time and converts no
 * values.
 */
package de.quatadex.app.domain.clean.mappers.car.toDTO

import de.quatadex.app.domain.clean.dto.car.CustomerCarInformationDto
import de.quatadex.app.domain.models.refactor.car.CustomerCar

object MapperModelToCustomerCarInformationDto {

    /**
     * The three DTO date fields are filled from the model's Unformatted date properties, not from
     * any formatted ones, and the rest are passed through unchanged.
     */
    fun map(customerCar: CustomerCar) =
        CustomerCarInformationDto(
            savedCarId = customerCar.savedCarId,
            carTypeNumber = customerCar.carTypeNumber,
            displayName = customerCar.displayName,
            vehicleIdentificationNumber = customerCar.vehicleIdentificationNumber,
            licensePlateNumber = customerCar.licensePlateNumber,
            registrationDate = customerCar.registrationDateUnformatted,
            inspectionDate = customerCar.inspectionDateUnformatted,
            serviceDate = customerCar.serviceDateUnformatted,
            legacyIdVehicle = customerCar.legacyIdVehicle
        )
}
