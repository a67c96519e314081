/*
 * Receives a GenderOption choice and passes it to the view model's updateAddress, together with
 * the fragment's current form data.
 */
package de.quatadex.app.features.account.editaddress

import country.GenderOption

class EditAddressSelectionHandler(private val fragment: EditAddressFragment) : (GenderOption?) -> Unit {
    override fun invoke(gender: GenderOption?) {
        fragment.viewModel.updateAddress(
            uiModel = fragment.collectFormData(),
            countryCode = gender
        )
    }
}
