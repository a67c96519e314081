/*
 * Shows an address form that either creates a new address or edits an existing one, depending on
 * whether the navigation arguments carry an address id. Rendering flows from the view model's
 * state into the binding, while input flows the other way: collectFormData reads and trims the
 * fields into an EditAddressUiModel, the view model validates it, and a valid form becomes an
 * AddressDto passed to updateAddressCoroutine. The country field opens a CountryPickerBottomSheet
 * seeded with the current country's code. Clicking the title opens a delete confirmation dialog.
 */
package de.quatadex.app.features.account.editaddress

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.AddressFormBinding
import de.quatadex.app.R
import de.quatadex.app.domain.clean.dto.editAddress.AddressDto
import de.quatadex.app.domain.models.refactor.Salutation
import de.quatadex.corex.presentation.BaseBindingFragment
import de.quatadex.corex.presentation.custom.countryPicker.CountryPickerBottomSheet
import app.editaddress.AddressCheckedListener
import app.editaddress.EditAddressFragmentArgs
import app.editaddress.EditAddressUiModel
import app.editaddress.DeleteAddressAction
import app.editaddress.updateAddressCoroutine
import java.util.Locale
import kotlinx.coroutines.launch
import app.util2.FragmentUiHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import country.GenderOption
import util.bindErrorLayouts
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import androidx.lifecycle.repeatOnLifecycle

class EditAddressFragment :
    BaseBindingFragment<AddressFormBinding, BaseViewAction<BaseView>>(
        layoutResId = R.layout.fragment_edit_address
    ) {

    /**
     * Koin passes navArgs as the view model's constructor parameter, so the first access to
     * viewModel also reads the fragment arguments; requireArguments throws if the fragment was
     * created without a bundle.
     */
    override val viewModel: EditAddressViewModel by viewModel<EditAddressViewModel> { parametersOf(navArgs) }

    private val navArgs: EditAddressNavArgs by lazy {
        requireArguments().let { EditAddressFragmentArgs.fromBundle(it).editAddressNavArgs }
    }

    /**
     * Maps radio button ids to salutation keys; with no button checked, RadioGroup reports -1, the
     * lookup yields null, and collectFormData falls back to an empty string.
     */
    private val salutationByRadioId = mapOf(
        R.id.edit_address_type_man_radiobtn to Salutation.KEY_SALUTATION_MALE.value,
        R.id.edit_address_type_woman_radiobtn to Salutation.KEY_SALUTATION_FEMALE.value,
        R.id.edit_address_type_company_radiobtn to Salutation.KEY_SALUTATION_COMPANY.value
    )

    /**
     * Reads the live view text, so it may only be called while the binding exists, between
     * onViewCreated and onDestroyView.
     */
    fun collectFormData(): EditAddressUiModel {
        val salutation =
            salutationByRadioId[binding.genderRadioGroup.checkedRadioButtonId].orEmpty()
        val houseNumber = binding.houseNumberEditText.text.toString().trim()
        val city = binding.cityEditText.text.toString().trim()
        val street = binding.streetEditText.text.toString().trim()
        val lastName = binding.lastNameEditText.text.toString().trim()
        val phone = binding.phoneEditText.text.toString().trim()
        val zipCode = binding.postalCodeEditText.text.toString().trim()
        val email = binding.emailEditText.text.toString().trim()
        val firstName = binding.firstNameEditText.text.toString().trim()
        val vatNumber = binding.vatEditText.text.toString().trim()
        // Not trimmed, unlike the other fields; the match is case-insensitive under Locale.ROOT,
        // so "germany" matches a countryName of "Germany", and an unmatched name gives an empty
        // countryCode.
        val country = binding.editAddressCountryEditText.text.toString()
        val countryCode = GenderOption.values().firstOrNull { it.countryName.uppercase(
            Locale.ROOT) == country.uppercase(Locale.ROOT)
        }?.countryCode.orEmpty()
        val additionalDetails = binding.noteEditText.text.toString().trim()

        return EditAddressUiModel(
            salutation = salutation,
            houseNumber = houseNumber,
            city = city,
            street = street,
            lastName = lastName,
            phoneNumber = phone,
            zipCode = zipCode,
            company = email,
            firstName = firstName,
            vatIdNumber = vatNumber,
            countryCode = countryCode,
            additionalDetails = additionalDetails
        )
    }

    /**
     * Undoes the setBackListener(this) from onViewCreated before the view goes away, so the
     * toolbar no longer refers to this fragment.
     */
    override fun onDestroyView() {
        binding.toolbar.setBackListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // An empty addressId means a new address; for example, a default EditAddressNavArgs()
        // reports "pageType_newAddress". This is tracked on every resume, not only the first.
        val pageType =
            if (navArgs.addressId.isNotEmpty()) {
                "pageType_editAddress"
            } else {
                "pageType_newAddress"
            }
        firebaseTracker.trackScreen(pageType, requireActivity())
        analyticsTracker.trackPage(pageType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view is at least STARTED and restarts on each start.
        // Because it is scoped to viewLifecycleOwner, it stops with the view, so the binding is
        // never touched after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { model ->
                    binding.setAddressFormModel(model)
                }
            }
        }

        binding.toolbar.setBackVisibility(true)
        binding.toolbar.setBackListener(this)

        // Pairs each input with the layout that holds it and shows its error (EditAddressBinding
        // binds each field's error to that layout, whatever its name).
        val fieldErrorsLayout = mapOf(
            binding.houseNumberEditText to binding.streetLayout,
            binding.cityEditText to binding.postalCodeLayout,
            binding.streetEditText to binding.stateLayout,
            binding.lastNameEditText to binding.countryLayout,
            binding.phoneEditText to binding.phoneLayout,
            binding.postalCodeEditText to binding.houseNumberLayout,
            binding.emailEditText to binding.emailLayout,
            binding.firstNameEditText to binding.firstNameLayout,
            binding.editAddressCountryEditText to binding.companyLayout,
            binding.noteEditText to binding.cityLayout,
            binding.vatEditText to binding.vatLayout
        )
        bindErrorLayouts(fieldErrorsLayout)

        // Deletion needs an explicit confirmation; a DeleteAddressAction built on this fragment is
        // passed to the dialog along with the title, message and button strings.
        binding.titleTextView.setOnClickListener { FragmentUiHelper.showDestructiveConfirmDialog(this, R.string.edit_address_delete_address_title, R.string.edit_address_delete_address_confirmation, R.string.edit_address_delete, DeleteAddressAction(this)) }

        binding.editAddressButton.setOnClickListener(
            View.OnClickListener {
                // Reads the delegated property once for the whole click handler.
                val viewModel = viewModel
                val addressFormData = collectFormData()
                // When validation fails, nothing is sent from here.
                if (viewModel.validateFields(addressFormData)) {
                    // The id comes from the view model's params rather than from navArgs directly.
                    val addrId = viewModel.params.addressId
                    // The id is only sent when an existing address is edited
                    val dto = AddressDto(
                        id = addrId.takeIf { it.isNotEmpty() },
                        street1 = addressFormData.street,
                        street2 = addressFormData.houseNumber,
                        street3 = addressFormData.additionalDetails,
                        zipCode = addressFormData.zipCode,
                        city = addressFormData.city,
                        countryCode = addressFormData.countryCode,
                        company = addressFormData.company,
                        salutation = addressFormData.salutation,
                        firstName = addressFormData.firstName,
                        lastName = addressFormData.lastName,
                        phoneNumber1 = addressFormData.phoneNumber,
                        vat = addressFormData.vatIdNumber
                    )
                    // The DTO is handed to updateAddressCoroutine inside viewModel.launch, so the
                    // request is not tied to this click listener.
                    viewModel.launch { updateAddressCoroutine(viewModel, dto) }
                }
            }
        )

        binding.editAddressCountryEditText.setOnClickListener {
            val selectedCountry = binding.editAddressCountryEditText.text.toString()
            // This is the same lookup as in collectFormData, but without orEmpty, so an unmatched
            // name puts null under SELECTED_COUNTRY.
            val countryCode = GenderOption.values().firstOrNull { it.countryName.uppercase(
                Locale.ROOT) == selectedCountry.uppercase(Locale.ROOT)
            }?.countryCode
            val selectionHandler = EditAddressSelectionHandler(this)
            val supportFragmentManager = requireActivity().supportFragmentManager
            val bundle = Bundle()
            bundle.putString("SELECTED_COUNTRY", countryCode)
            // Each click creates a fresh sheet, with the selection callback going to an
            // EditAddressSelectionHandler built on this fragment.
            val sheet = CountryPickerBottomSheet()
            sheet.arguments = bundle
            sheet.countrySelectedListener = selectionHandler
            sheet.show(supportFragmentManager, sheet.tag)
        }
        // Salutation changes are handled by AddressCheckedListener, which receives this fragment.
        binding.genderRadioGroup.setOnCheckedChangeListener(AddressCheckedListener(this))
    }

    companion object {

        const val REQUEST_CODE_COUNTRY = 0
    }
}
