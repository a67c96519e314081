/*
 * Shows a form for adding a customer's car, or for editing and deleting an existing one. It wires
 * the binding's fields to watchers and click handlers and observes three LiveData streams from
 * CustomerCarDetailsViewModel. The integer "mode" argument chooses the flow: 1 shows a delete
 * action in the host activity's toolbar and relabels the save button, while saveCar edits for any
 * non-zero mode and adds for MODE_ADD. Saving gathers the fields into a CustomerCar and launches
 * the server call in the view model's scope. The host must call setCallback before the delete
 * action is used.
 */
package de.quatadex.app.features.garage.ui.vehicleInformation

import app.analytics.AnalyticsEvent
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.viewModelScope
import app.editaddress.FragmentClickListener as VinClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import app.common.ui.Resource
import app.databinding3.CarDetailsBindingBase
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import de.quatadex.app.features.garage.ui.GarageItemsListActivity
import de.quatadex.app.presentation.ui.custom.AppToolbar
import de.quatadex.corex.presentation.BaseBindingFragment
import extensions.getTextOrNull
import app.garage.GarageCallbackSetter
import app.garage.GarageSelectionListener
import kotlinx.coroutines.launch
import app.listeners.ViewStateObserver
import app.ui.listeners.FragmentObserver as CarDetailsObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import results.SaveResultObserver
import tracking.ProductDetailTracker
import app.garage.vehicleinfo.addCarToServer
import app.garage.vehicleinfo.CarDetailsExceptionHandler
import vehicleinfo.DatePickerListener
import app.garage.vehicleinfo.deleteCarFromServer
import app.garage.vehicleinfo.referenceId
import app.garage.vehicleinfo.editCarOnServerContinuation
import app.garage.vehicleinfo.SecondaryTextInputErrorResetWatcher
import app.garage.vehicleinfo.TextInputErrorResetWatcher
import app.garage.vehicleinfo.VehicleNameClickHandler
import app.garage.vehicleinfo.VinTextWatcher
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import java.util.Calendar
import java.util.Date

class CustomerCarDetailsFragment :
    BaseBindingFragment<CarDetailsBindingBase, BaseViewAction<BaseView>>(R.layout.fragment_customer_car_details),
    GarageCallbackSetter, AppToolbar.RightActionListener {
    companion object {
        const val MODE_ADD = 0
    }

    /**
     * The setter is renamed on the JVM because its default name,
     * setCallback(GarageSelectionListener), would clash with the overridden setCallback from
     * GarageCallbackSetter. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    @set:JvmName("assignCallback") lateinit var callback: GarageSelectionListener
    /**
     * Resolved lazily through Koin on first access, passing the "request" parcelable from the
     * arguments, or null when there are no arguments or no such key.
     */
    override val viewModel: CustomerCarDetailsViewModel by viewModel {
        parametersOf(
            arguments?.getParcelable<GarageItemsListActivity.Request>("request")
        )
    }
    var carId = ""
    lateinit var toolbar: AppToolbar
    var isCarSaved = false
    /**
     * The bookkeeping, server delete and analytics run only when carDetails currently holds a
     * Resource.Success, so a loading or failed state just resets.
     */
    override fun onRightActionClicked() {
        val resource = viewModel.carDetails.value
        if (resource is Resource.Success) {
            resource.data.garageData.car?.id?.let {
                viewModel.userRepository.countCustomerCars(it, viewModel.requestParams.referenceId, false)
            }
            // The server delete needs both a saved car id on the request and a logged-in user, and
            // it is launched in viewModelScope, so it can continue after this fragment's view is
            // gone.
            viewModel.requestParams.customerCar?.savedCarId?.let { deleteCarId ->
                if (viewModel.userRepository.isLoggedIn()) {
                    viewModel.viewModelScope.launch { viewModel.deleteCarFromServer(deleteCarId) }
                }
            }
            resource.data.garageData.car?.apply {
                // Analytics
                val tracker = viewModel.firebaseTracker
                val event = AnalyticsEvent.CAR_DELETED
                val params = mapOf(
                    "carTitle" to titleComplete,
                    "carManufacturer" to (manufacturer?.name ?: ""),
                    "carModel" to (manufacturerModel?.title ?: ""),
                    "carType" to titleFormatted,
                    "fuelType" to fuelType
                )
                // The Firebase event is skipped when the tracker is not ready, but the
                // ProductDetailTracker event below is still sent.
                if (tracker.isReady()) {
                    val analytics: FirebaseAnalytics = tracker.firebaseAnalytics
                    analytics.logEvent("identifyCar_deleted", tracker.toBundle(params))
                }
                ProductDetailTracker.trackEvent(event, null, null, null, viewModel.adjustTracker)
            }
        }
        // Runs on every click, whatever the carDetails state is.
        callback.onReset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must contain an AppToolbar with the id toolbar, or the cast fails.
        toolbar = requireActivity().findViewById<View>(R.id.toolbar) as AppToolbar
        addCalendarIconWatcher(binding.registrationDateEditText)
        addCalendarIconWatcher(binding.inspectionDateEditText)
        addCalendarIconWatcher(binding.serviceDateEditText)

        viewModel.carDetails.observe(
            viewLifecycleOwner,
            CarDetailsObserver(this, 3)
        )

        viewModel.saveResultLiveData.observe(
            viewLifecycleOwner,
            SaveResultObserver(this, 2)
        )

        viewModel.vinActiveStateLiveData.observe(
            viewLifecycleOwner,
            ViewStateObserver(this, 3)
        )

        // Mode 1 is the only mode that gets the delete action; this fragment then receives the
        // toolbar clicks through onRightActionClicked.
        if (arguments?.getInt("mode", MODE_ADD) == 1) {
            toolbar.setRightActionVisibility(true)
            toolbar.setRightActionText(getString(R.string.vehicle_delete))
            toolbar.setOnRightActionListener(this)
        }

        // With no arguments, the comparison is null != 1, which is true, so the button shows the
        // add-car label.
        if (arguments?.getInt("mode", MODE_ADD) != 1) {
            binding.customerCarDetailsSaveButton.text = getString(R.string.vehicle_information_add_car)
        } else {
            binding.customerCarDetailsSaveButton.text = getString(R.string.vehicle_information_save_changes)
        }

        binding.registrationDateEditText.setOnClickListener { showDatePicker(binding.registrationDateEditText) }
        binding.inspectionDateEditText.setOnClickListener { showDatePicker(binding.inspectionDateEditText) }
        binding.serviceDateEditText.setOnClickListener { showDatePicker(binding.serviceDateEditText) }
        // The separate VIN container starts hidden while the identification number field is shown.
        binding.vinContainer.visibility = View.GONE
        binding.customerCarDetailsIdentificationNumber.visibility = View.VISIBLE
        binding.vinLayout.setEndIconOnClickListener(VinClickListener(this, 2))

        binding.vinEditText.addTextChangedListener(VinTextWatcher(this))
        binding.customerCarDetailsSaveButton.setOnClickListener(VehicleNameClickHandler(this)::invoke)
        binding.vehicleNameEditText.addTextChangedListener(TextInputErrorResetWatcher(this))
        binding.vinEditText.addTextChangedListener(SecondaryTextInputErrorResetWatcher(this))
    }

    override fun setCallback(callback: GarageSelectionListener) {
        this.callback = callback
    }

    private fun addCalendarIconWatcher(text: TextInputEditText) {
        text.addTextChangedListener(CalendarIconWatcher(text))
    }

    /**
     * Swaps the field's end drawable to the filled calendar icon as soon as the text becomes
     * non-empty. Clearing the field does not swap it back.
     */
    private class CalendarIconWatcher(private val text: TextInputEditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //No-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null && s.isNotEmpty()) {
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar_filled, 0)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            //No-op
        }
    }

    fun saveCar() {
        // The name is read with toString, so an empty field gives "", while the other fields go
        // through getTextOrNull.
        val vehicleName = binding.vehicleNameEditText.text.toString()
        var identificationNumber = binding.identificationNumberEditText.getTextOrNull()
        val licensePlate = binding.licensePlateEditText.getTextOrNull()
        val registrationDate = binding.registrationDateEditText.getTextOrNull()
        val inspectionDate = binding.inspectionDateEditText.getTextOrNull()
        val serviceDate = binding.serviceDateEditText.getTextOrNull()
        val addToProfile = binding.vinCheckBox.isChecked

        // Falls back to the VIN field when the identification number is empty: with an empty
        // identification field and "ABC" in vinEditText, the car is built with "ABC".
        if (identificationNumber.isNullOrEmpty()) {
            identificationNumber = binding.vinEditText.getTextOrNull()
        }

        val newCar = CustomerCar(
            displayName = vehicleName,
            vehicleIdentificationNumber = identificationNumber,
            licensePlateNumber = licensePlate,
            registrationDate = registrationDate,
            inspectionDate = inspectionDate,
            serviceDate = serviceDate,
            isVINCheckboxChecked = addToProfile
        )

        // Only the edit path installs CarDetailsExceptionHandler, so failures thrown by
        // editCarOnServerContinuation go to that handler. The add path launches without one.
        if (arguments?.getInt("mode", MODE_ADD) != MODE_ADD) {
            viewModel.viewModelScope.launch(
                CarDetailsExceptionHandler(viewModel),
                block = { viewModel.editCarOnServerContinuation(newCar) }
            )
        } else {
            viewModel.viewModelScope.launch { viewModel.addCarToServer(newCar, null) }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /** The VIN was stored on this device, so the car now counts as saved with it. */
    fun onVinSaved() {
        isCarSaved = true
    }

    fun showDatePicker(text: TextInputEditText) {
        // The dialog always opens on today's date, not on a date already typed in the field. The
        // same Calendar and target field are handed to DatePickerListener.
        val calendar: Calendar = Calendar.getInstance()

        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(
            requireActivity(), DatePickerListener(calendar, text),
            year, month, day
        )
        // Limits the selectable range to dates up to the current moment, so no future date can be
        // picked.
        dialog.datePicker.maxDate = Date().time
        dialog.show()
    }
}
