/*
 * Converts each customer car DTO with the single-item mapper, keeping list order; an empty list
 * yields an empty list.
 */
package de.quatadex.app.domain.clean.mappers.car.fromDTO

import de.quatadex.app.domain.clean.dto.car.CustomerCarInformationDto
import de.quatadex.app.domain.models.refactor.car.CustomerCar

object MapperCustomerCarInformationDtoListToModel {

    fun map(customerCarInformationDto: List<CustomerCarInformationDto>): List<CustomerCar> {
        return customerCarInformationDto.map { MapperCustomerCarInformationDtoToModel.map(it) }
    }
}
