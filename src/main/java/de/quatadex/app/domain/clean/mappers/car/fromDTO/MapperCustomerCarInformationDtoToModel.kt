/*
 * Converts one customer car DTO into a CustomerCar, copying identifiers and names unchanged and
 * running the registration, inspection and service dates through reformatDate. Each formatted date
 * goes into the field with the plain name, while the model keeps the original strings alongside
 * them.
 */
package de.quatadex.app.domain.clean.mappers.car.fromDTO

import de.quatadex.app.domain.clean.dto.car.CustomerCarInformationDto
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import de.quatadex.app.domain.models.reformatDate

object MapperCustomerCarInformationDtoToModel {

    /**
     * The DTO's savedCarId and displayName are kept under the same names.
     */
    fun map(customerCarInformationDto: CustomerCarInformationDto): CustomerCar {

        val savedCarId = customerCarInformationDto.savedCarId
        // carTypeNumber and legacyIdVehicle get no special handling; they and the other identifier
        // fields pass to the model exactly as the DTO holds them.
        val carTypeNumber = customerCarInformationDto.carTypeNumber
        val displayName = customerCarInformationDto.displayName
        val vehicleIdentificationNumber = customerCarInformationDto.vehicleIdentificationNumber
        val licensePlateNumber = customerCarInformationDto.licensePlateNumber
        // All three dates go through reformatDate with the same pattern pair: a timestamp with
        // milliseconds and a literal 'Z', and yyyy/MM/dd. A change to one pattern belongs in all
        // three calls to keep the dates consistent.
        val formattedRegistrationDate = reformatDate(
            customerCarInformationDto.registrationDate,
            format1 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            format2 = "yyyy/MM/dd"
        )
        val formattedInspectionDate = reformatDate(
            customerCarInformationDto.inspectionDate,
            format1 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            format2 = "yyyy/MM/dd"
        )
        val formattedServiceDate = reformatDate(
            customerCarInformationDto.serviceDate,
            format1 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            format2 = "yyyy/MM/dd"
        )
        val legacyIdVehicle = customerCarInformationDto.legacyIdVehicle
        // The unformatted date strings are kept as well and passed on as the *Unformatted fields. The
        // model therefore holds both the display form and the raw form of each date.
        val registrationDate = customerCarInformationDto.registrationDate
        val inspectionDate = customerCarInformationDto.inspectionDate
        val serviceDate = customerCarInformationDto.serviceDate

        return CustomerCar(
            savedCarId = savedCarId,
            displayName = displayName,
            vehicleIdentificationNumber = vehicleIdentificationNumber,
            licensePlateNumber = licensePlateNumber,
            registrationDate = formattedRegistrationDate,
            inspectionDate = formattedInspectionDate,
            serviceDate = formattedServiceDate,
            carTypeNumber = carTypeNumber,
            legacyIdVehicle = legacyIdVehicle,
            registrationDateUnformatted = registrationDate,
            inspectionDateUnformatted = inspectionDate,
            serviceDateUnformatted = serviceDate
        )
    }
}
