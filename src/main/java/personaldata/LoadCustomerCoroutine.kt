/*
 * Copies the current customer from getCurrentCustomerUseCase into the UI state and clears the
 * loading flag.
 */
package personaldata

import de.quatadex.app.features.account.personal.PersonalDataViewModel
import kotlinx.coroutines.flow.update

internal class LoadCustomerCoroutine(
    private val viewModel: PersonalDataViewModel
) {
    operator fun invoke() {
        // A null customer skips the update, so isLoading keeps whatever value it had.
        viewModel.getCurrentCustomerUseCase.invoke()?.let { customer ->
            viewModel.mutableState.update {
                // A salutation other than "mr" or "ms" leaves both radio buttons unchecked.
                it.copy(
                    isLoading = false,
                    firstName = customer.firstName,
                    lastName = customer.lastName,
                    email = customer.email,
                    birthday = customer.dateOfBirth,
                    phone = customer.phoneNumber,
                    // Salutation codes: "mr" for male, "ms" for female
                    isMaleRadioButtonChecked = customer.salutation == "mr",
                    isFemaleRadioButtonChecked = customer.salutation == "ms"
                )
            }
        }
    }
}
