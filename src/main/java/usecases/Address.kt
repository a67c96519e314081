/*
 * Lets this package's code, such as LoadAddressesUseCase, call AddressDto Address.
 */
package usecases

import de.quatadex.app.domain.clean.dto.editAddress.AddressDto

typealias Address = AddressDto
