/*
 * Maps customer and auth-token DTOs into domain objects, and maps a saved customer car into its
 * DTO. The car mapping sends each date through reformatDate, which turns slash-separated dates
 * into timestamp text. A missing or unparseable date becomes null instead of failing the whole
 * mapping.
 */
package de.quatadex.app.domain.models

import de.quatadex.app.domain.clean.dto.car.CustomerCarInformationDto
import de.quatadex.app.domain.clean.mappers.MapperCompanyDtoToModel
import de.quatadex.app.domain.models.refactor.Customer
import de.quatadex.app.domain.models.refactor.car.CustomerCar

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Missing text fields become empty strings, and a missing salutation falls back to "mr". Company
 * stays null unless the DTO carries one.
 */
fun CustomerDto.map(): Customer {
    val dto = this
    return Customer(
        email = dto.email ?: "",
        firstName = dto.firstName ?: "",
        lastName = dto.lastName ?: "",
        salutation = dto.salutation ?: "mr",
        dateOfBirth = dto.dateOfBirth ?: "",
        phoneNumber = dto.phoneNumber ?: "",
        customerDataHubId = dto.customerDataHubId ?: "",
        company = dto.company?.let { MapperCompanyDtoToModel.map(it) }
    )
}

/**
 * Converts [inputDate] from the pattern [format1] to the pattern [format2].
 * Returns null when the date is null or cannot be parsed.
 */
fun reformatDate(inputDate: String?, format1: String, format2: String): String? {
    // An invalid pattern throws IllegalArgumentException here, outside the try, so the caller gets
    // that exception rather than null.
    val inputFormat = SimpleDateFormat(format1, Locale.US)
    return try {
        val outputFormat = SimpleDateFormat(format2, Locale.US)
        // Example with the car patterns: "2021/03/05" parses to midnight and formats as
        // "2021-03-05T00:00:00.000Z". The quoted 'Z' is a literal character, not a time-zone
        // conversion.
        inputDate?.let { outputFormat.format(inputFormat.parse(inputDate)) }
    } catch (e: ParseException) {
        null
    }
}

/**
 * The registration, inspection and service dates go from "yyyy/MM/dd" to the timestamp pattern and
 * may come out null. The other fields are copied unchanged.
 */
fun CustomerCar.map(): CustomerCarInformationDto {
    val customerCar = this
    return CustomerCarInformationDto(
        savedCarId = customerCar.savedCarId,
        carTypeNumber = customerCar.carTypeNumber,
        displayName = customerCar.displayName,
        vehicleIdentificationNumber = customerCar.vehicleIdentificationNumber,
        licensePlateNumber = customerCar.licensePlateNumber,
        registrationDate = reformatDate(customerCar.registrationDate, "yyyy/MM/dd","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        inspectionDate = reformatDate(customerCar.inspectionDate, "yyyy/MM/dd","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        serviceDate = reformatDate(customerCar.serviceDate,"yyyy/MM/dd", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        legacyIdVehicle = customerCar.legacyIdVehicle
    )
}

/**
 * The only change is that refresh is renamed to refreshToken.
 */
fun AuthTokenDto.map(): AuthToken {
    val dto = this
    return AuthToken(
        token = dto.token,
        refreshToken = dto.refresh
    )
}
