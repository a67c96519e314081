/*
 * Checks the country field of the address form. The test opens the form from the profile, types a
 * first name, and taps the country field to open CountryPickerBottomSheet in the activity's
 * fragment manager. It then picks the first row and submits, and expects the form to show the
 * country with a left drawable while keeping the typed name.
 */
package de.quatadex.corex.presentation.custom.countryPicker

import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.editaddress.EditAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J33: the address form's country field opens the country picker; the picked country fills the field. */
@RunWith(RobolectricTestRunner::class)
class CountryPickerJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun pickedCountryFillsTheAddressForm() {
        val steps = AccountSteps(shop)
        // The profile's status icon is the way into the address form here.
        steps.tap(steps.openProfile().binding.statusIcon)
        val form = steps.screen<EditAddressFragment>()
        steps.shown(form.binding.firstNameEditText).setText("Erika")
        steps.tap(form.binding.editAddressCountryEditText)

        var sheet: CountryPickerBottomSheet? = null
        shop.waitUntil {
            sheet = steps.activity.supportFragmentManager.fragments.filterIsInstance<CountryPickerBottomSheet>().firstOrNull()
            // The sheet counts as ready only once it is resumed; merely being added is not enough.
            sheet?.isResumed == true
        }
        val rows = sheet!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(de.quatadex.app.R.id.rv_picker_list)!!
        val submit = sheet!!.requireView().findViewById<android.view.View>(de.quatadex.app.R.id.btn_picker_submit)!!
        // Submit stays disabled until a country is picked.
        assertFalse(steps.shown(submit).isEnabled)
        shop.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        // Position 0 of the list is expected to be Deutschland.
        val germany = rows.findViewHolderForAdapterPosition(0) as country.CountryViewHolder
        assertEquals("Deutschland", germany.binding.countryName.text.toString())
        steps.tap(germany.itemView)
        assertTrue(submit.isEnabled)
        shop.waitUntil { rows.findViewHolderForAdapterPosition(0)?.itemView?.isSelected == true } // the row shows its selection
        steps.tap(submit)

        shop.waitUntil { form.binding.editAddressCountryEditText.text.toString() == "Deutschland" }
        // Index 0 of compoundDrawables is the left drawable, which is set together with the picked
        // country.
        assertNotNull(form.binding.editAddressCountryEditText.compoundDrawables[0])
        assertEquals("Erika", form.binding.firstNameEditText.text.toString())
    }
}
