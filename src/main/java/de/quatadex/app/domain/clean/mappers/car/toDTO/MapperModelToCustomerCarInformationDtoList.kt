/*
 * Maps each CustomerCar with the single-car mapper and keeps the list order, so an empty list
 * gives an empty list.
 */
package de.quatadex.app.domain.clean.mappers.car.toDTO

import de.quatadex.app.domain.clean.dto.car.CustomerCarInformationDto
import de.quatadex.app.domain.models.refactor.car.CustomerCar

object MapperModelToCustomerCarInformationDtoList {

    fun map(customerCar: List<CustomerCar>): List<CustomerCarInformationDto> =
        customerCar.map {
            MapperModelToCustomerCarInformationDto.map(customerCar = it)
        }
}
