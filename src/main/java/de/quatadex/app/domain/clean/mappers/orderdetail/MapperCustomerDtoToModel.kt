/*
 * Maps a nullable order-detail customer DTO to a Customer made only of string fields. A null DTO
 * or a null field yields an empty string. MapperOrderHeaderDtoToModel therefore gets a Customer
 * back even when the header has no customer.
 */
package de.quatadex.app.domain.clean.mappers.orderdetail

import de.quatadex.app.domain.clean.dto.orderdetail.CustomerDto
import de.quatadex.app.domain.models.refactor.orderdetail.Customer

object MapperCustomerDtoToModel {

    fun map(from: CustomerDto?): Customer {
        return with(from) {
            Customer(
                contactId = this?.contactId?:"",
                customerId = this?.customerId.orEmpty(),
                customerNumber = this?.customerNumber.orEmpty(),
                customerNumberCore = this?.customerNumberCore.orEmpty(),
                customerEmail = this?.customerEmail.orEmpty(),
                customerSegment = this?.customerSegment.orEmpty(),
                vatTaxId = this?.vatTaxId.orEmpty(),
                taxNumberValid = this?.taxNumberValid.orEmpty(),
                customerType = this?.customerType.orEmpty()
            )
        }
    }
}
