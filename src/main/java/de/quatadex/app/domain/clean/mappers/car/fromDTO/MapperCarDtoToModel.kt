/*
 * Builds a Car from its DTO, with null text fields turned into empty strings.
 */
package de.quatadex.app.domain.clean.mappers.car.fromDTO

import de.quatadex.app.domain.clean.dto.car.CarDto
import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.ManufacturerModel
import de.quatadex.app.domain.models.refactor.car.Car

object MapperCarDtoToModel {

    /**
     * Manufacturer and model come from the caller, not the DTO, and may be null; the DTO's modelId
     * and manufacturerId are copied alongside them unchanged.
     */
    fun map(
        dto: CarDto,
        manufacturer: Manufacturer?,
        model: ManufacturerModel?
    ) : Car {

        return Car(
            id = dto.id,
            title = dto.title.orEmpty(),
            titleComplete = dto.titleComplete.orEmpty(),
            titleFormatted = dto.titleFormatted.orEmpty(),
            fuelType = dto.fuelType.orEmpty(),
            manufacturer = manufacturer,
            manufacturerModel = model,
            modelId = dto.modelId,
            manufacturerId = dto.manufacturerId
        )
    }
}
