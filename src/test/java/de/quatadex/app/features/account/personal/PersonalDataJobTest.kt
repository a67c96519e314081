/*
 * Two tests on the personal data form opened through AccountSteps. One checks the loaded birth
 * date and salutation, edits first name and phone, and waits until CustomerRepository holds the
 * saved values while the last name stays. The other types letters one by one into the first name
 * and checks that the cursor is not moved when the form's state is written back.
 */
package de.quatadex.app.features.account.personal

import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import repository.CustomerRepository

/** J22: the customer's personal data is loaded into the form, edited and saved to the server. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun personalDataIsLoadedEditedAndSaved() {
        val steps = AccountSteps(shop)
        val form = steps.openPersonalData()
        assertEquals("1985-04-12", steps.shown(form.binding.birthDateEditText).text.toString())
        assertTrue(steps.shown(form.binding.maleButton).isChecked)
        steps.shown(form.binding.firstNameEditText).setText("Moritz")
        steps.shown(form.binding.phoneNumberEditText).setText("+4922199999")
        steps.tap(form.binding.saveButton)

        steps.screen<ProfileFragment>()
        val customers = KoinJavaComponent.get<CustomerRepository>(CustomerRepository::class.java)
        // The profile appearing does not mean the reload is done, so the saved first name is
        // awaited before the other fields are read.
        shop.waitUntil { customers.getCurrentCustomer()?.firstName == "Moritz" }
        assertEquals("+4922199999", customers.getCurrentCustomer()?.phoneNumber)
        assertEquals("Mustermann", customers.getCurrentCustomer()?.lastName)
    }

    @Test
    fun lettersTypedIntoANameFollowOneAnother() {
        val steps = AccountSteps(shop)
        val field = steps.shown(steps.openPersonalData().binding.firstNameEditText)
        // The cursor is placed after "Max", so the letters append: "Max" plus "i" plus "m" gives
        // "Maxim", with the cursor at 5.
        field.setSelection(field.length())
        // each letter goes in at the cursor; the form's state, updated from it, must leave the cursor where it was
        for (letter in "im") {
            field.text!!.insert(field.selectionEnd, letter.toString())
            // A wait whose condition is already true, run between letters so the state update from
            // one insert can happen before the next.
            shop.waitUntil { true }
        }
        assertEquals("Maxim", field.text.toString())
        assertEquals(5, field.selectionEnd)
    }
}
