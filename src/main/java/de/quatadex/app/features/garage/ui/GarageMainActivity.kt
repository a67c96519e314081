/*
 * Lets the user identify a car either by picking manufacturer, model and type from lists or by
 * typing a four-character HSN and a three-character TSN key number, and closes with RESULT_OK once
 * a screen it started reports success. Intent extras seed GarageMainViewModel, whose carState,
 * garageListState and userInfoState LiveData, plus GarageViewModel's items, are watched by
 * observer classes registered in onCreate. Taps on the list rows go through openItemsList, which
 * starts GarageItemsListActivity for a result, while the key-number button and the help link
 * launch view model work in viewModelScope. Both the toolbar back arrow and system back finish
 * with RESULT_CANCELED.
 */
package de.quatadex.app.features.garage.ui

import app.analytics.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import app.common.ui.Resource
import app.databinding3.GarageKbaBindingBase
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.car.Car
import de.quatadex.app.presentation.ui.custom.AppToolbar
import tracking.ProductDetailTracker as AdjustEventTracking
import app.garage.GarageViewModel
import kotlinx.coroutines.launch
import app.catalog.categories.CategoryObserver as CarItemsObserver
import app.catalog.categories.ObserverCallback as GarageListObserver
import app.catalog.categories.FragmentStateObserver as UserInfoObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tracking.ProductDetailTracker
import app.view.hideKeyboard
import app.garage.setVisible
import app.productlist.ViewStateObserver as CarStateObserver

class GarageMainActivity : BaseActivity(R.layout.activity_garage_main), AppToolbar.BackListener {

    lateinit var binding: GarageKbaBindingBase

    /**
     * Koin hands these extras to GarageMainViewModel's constructor; a missing extra arrives as
     * null, and the view model starts loading the selection as soon as it is created.
     */
    val viewModel: GarageMainViewModel by viewModel {
        parametersOf(
            GarageItemsListActivity.Request(
                typeId = intent.getStringExtra("car_id"),
                manufacturerId = intent.getStringExtra("car_manufacturer_id"),
                modelId = intent.getStringExtra("car_model_id")
            )
        )
    }
    /**
     * Resolved on first use, which is the items observer registration in onCreate; only that
     * LiveData is read from it here.
     */
    val carViewModel: GarageViewModel by lazy { getViewModel<GarageViewModel>() }

    /**
     * While this stays false, openItemsList opens nothing for the model and type rows (codes 1 and
     * 2), so only the manufacturer row (code 0) starts a list.
     */
    @JvmField var allowAnyRequest = false

    val hsnTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) = Unit

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        // Runs on every edit, so the button follows the exact lengths: HSN "1234" with TSN "AB"
        // stays disabled, and typing a third TSN character enables it. Reaching four HSN
        // characters also moves focus to the TSN field so typing continues there.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.addKbaButton.isEnabled = binding.hsnEditText.text!!.length == 4 && binding.tsnEditText.text!!.length == 3
            if (binding.hsnEditText.text.toString().length == 4)
                binding.tsnEditText.requestFocus()
        }
    }
    val tsnTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) = Unit

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        // Repeats the HSN watcher's check so that editing only the TSN field, including deleting
        // from it, also updates the button.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.addKbaButton.isEnabled = binding.hsnEditText.text!!.length == 4 && binding.tsnEditText.text!!.length == 3
        }
    }

    /**
     * Starts the item list for an already resolved car, flagged isFromKBA and given an empty
     * title; its outcome is handled by onActivityResult like any other list.
     */
    fun openCarItems(car: Car) {
        with(Intent(this, GarageItemsListActivity::class.java)) {
            putExtra(
                "request",
                GarageItemsListActivity.Request(
                    requestCode = 3,
                    manufacturerId = car.manufacturer?.id,
                    modelId = car.manufacturerModel?.id,
                    typeId = car.id,
                    listTitle = "",
                    isFromKBA = true
                )
            )
            startActivityForResult(this, 3)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only resultCode is checked: any started screen that returns RESULT_OK, whatever its
        // request code, passes success up and closes this one, while cancelled or other results
        // leave it open.
        when (resultCode) {
            Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Overridden so both the toolbar back arrow (via onBackClicked) and system back report
     * RESULT_CANCELED to the caller before closing.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned here before any listener or observer can touch it; the watchers and
        // onDestroy depend on it being initialized.
        binding = GarageKbaBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        binding.garageToolbar.setBackVisibility(true)
        binding.garageToolbar.backListener = this
        binding.hsnEditText.addTextChangedListener(hsnTextWatcher)
        binding.tsnEditText.addTextChangedListener(tsnTextWatcher)

        // Starts disabled, because the watchers only fire on later edits and would otherwise not
        // have set the state yet.
        binding.addKbaButton.isEnabled = false
        binding.run {
            androidModelViewItem.setVisible(false)
            androidTypeViewItem.setVisible(false)
        }

        // Observers are tied to this activity's lifecycle, so LiveData stops delivering to them
        // once it is destroyed.
        viewModel.carState.observe(this, CarStateObserver(this, 1))
        viewModel.garageListState.observe(this, GarageListObserver(this, 4))
        carViewModel.items.observe(this, CarItemsObserver(this, 3))

        // Manual identification is logged to both trackers before the manufacturer list opens;
        // code 0 lies outside 1..3, so allowAnyRequest never blocks this row.
        binding.androidManufacturerViewItem.setOnClickListener {
            val event = AnalyticsEvent.IDENTIFY_CAR_START_MANUAL
            ProductDetailTracker.trackEvent(event, null, null, null, getFirebaseTracker())

            AdjustEventTracking.trackEvent(event, null, null, null, getAdjustTracker())

            openItemsList(
                this@GarageMainActivity,
                0
            )
        }
        // The chosen manufacturer name becomes the list title; the type row below does the same
        // with the model name.
        binding.androidModelViewItem.setOnClickListener {
            openItemsList(
                this@GarageMainActivity,
                1,
                binding.manufacturerText.text.toString()
            )
        }
        binding.androidTypeViewItem.setOnClickListener {
            openItemsList(
                this@GarageMainActivity,
                2,
                binding.modelText.text.toString()
            )
        }

        // The Firebase event is sent directly, and only when the tracker reports ready, while
        // Adjust receives the same HSN and TSN through trackEvent. The lookup runs in
        // viewModelScope, so it outlives a configuration change, and its outcome reaches the
        // screen only through the observed LiveData.
        binding.addKbaButton.setOnClickListener {
            val hsnInput = binding.hsnEditText.text.toString()
            val tsnInput = binding.tsnEditText.text.toString()

            val firebaseTracker = getFirebaseTracker()
            val event = AnalyticsEvent.IDENTIFY_CAR_START_KEY_NO
            val params = mapOf("HSN" to hsnInput, "TSN" to tsnInput)
            if (firebaseTracker.isReady()) {
                firebaseTracker.firebaseAnalytics.logEvent("identifyCar_startKeyNo", firebaseTracker.toBundle(params))
            }

            AdjustEventTracking.trackEvent(
                event,
                mapOf("HSN" to hsnInput, "TSN" to tsnInput),
                null,
                null,
                getAdjustTracker()
            )

            val hsn = binding.hsnEditText.text.toString()
            val tsn = binding.tsnEditText.text.toString()

            hideKeyboard()

            viewModel.viewModelScope.launch {
                viewModel.updateCarList(hsn, tsn)
            }
        }

        viewModel.userInfoState.observe(this, UserInfoObserver(this, 3))

        // Local to onCreate but captured by the listener, so it persists between taps and restarts
        // at 0 when the activity is recreated.
        var lastClickTime = 0L
        binding.garageHelpButton.paintFlags = binding.garageHelpButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.garageHelpButton.setOnClickListener {
            // Ignores repeated taps within one second
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                viewModel.viewModelScope.launch {
                    viewModel.updateCarId()
                }
            }
            // Updated on every tap, including ignored ones: taps at 5000, 5600 and 6400 ms run
            // only the first, since each gap is under 1000 ms, and a tap at 7500 ms runs again.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * The watchers are detached while binding is still usable, before the base class tears down.
     */
    override fun onDestroy() {
        binding.hsnEditText.removeTextChangedListener(hsnTextWatcher)
        binding.tsnEditText.removeTextChangedListener(tsnTextWatcher)
        super.onDestroy()
    }

    /**
     * Screen views are sent on every resume, so returning from a list screen counts again.
     */
    override fun onResume() {
        super.onResume()
        getFirebaseTracker().trackScreen("pageType_addCar", this)
        getAdjustTracker().trackPageView("pageType_addCar")
    }

    /**
     * Passes the current selection's manufacturer, model and type ids along with the title. The
     * result comes back through onActivityResult, with requestCode as its code.
     */
    private fun openItemsList(
        activity: GarageMainActivity,
        requestCode: Int,
        listTitle: String? = null
    ) {
        // Request codes 1 to 3 open the list only when allowAnyRequest is set
        val requestCodeInRange = requestCode in 1..3

        if (!requestCodeInRange || allowAnyRequest) {
            with(Intent(activity, GarageItemsListActivity::class.java)) {
                // Any state other than Resource.Success, including no value yet, sends a request
                // that carries only the code, with no ids or title.
                val garageData = (viewModel.carState.value as? Resource.Success)?.data
                val request = if (garageData != null) {
                    GarageItemsListActivity.Request(
                        requestCode = requestCode,
                        manufacturerId = garageData.car?.manufacturer?.id,
                        modelId = garageData.car?.manufacturerModel?.id,
                        typeId = garageData.car?.id,
                        listTitle = listTitle
                    )
                } else {
                    GarageItemsListActivity.Request(requestCode = requestCode)
                }
                putExtra("request", request)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
