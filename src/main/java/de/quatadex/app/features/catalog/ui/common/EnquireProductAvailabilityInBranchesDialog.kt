/*
 * Shows a branch-availability enquiry as an AlertDialog whose content this fragment builds itself.
 * onCreateDialog runs the view steps by hand: onCreateView reads the required product and the
 * optional garage entry from the arguments and inflates the layout, the result is kept in
 * rootView, and then onViewCreated runs. getView returns rootView, so requireView and setView both
 * see that same content. onViewCreated wires the close button and observes the stores view model's
 * UI state, and onResume reports the screen to both trackers.
 */
package de.quatadex.app.features.catalog.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import app.stores.DismissDialogAction
import app.stores.StoresStateObserver
import app.stores.StoresViewModel

import app.analytics.AdjustTracker
import app.analytics.AnalyticsEvent
import app.analytics.FirebaseTracker
import app.analytics.TrackingEvent

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

import de.quatadex.app.R
import de.quatadex.app.domain.models.GarageEntry
import de.quatadex.app.domain.models.Product

import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class EnquireProductAvailabilityInBranchesDialog : DialogFragment(), TraceFieldInterface {

    private val analyticsTracker: FirebaseTracker by inject()

    private val pageTracker: AdjustTracker by inject()

    /**
     * Scoped to this fragment through ownerProducer, so the view model lives only as long as this
     * dialog.
     */
    private val viewModel: StoresViewModel by viewModel(ownerProducer = { this })

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var product: Product

    var garageEntry: GarageEntry? = null

    private var rootView: View? = null

    // Required by TraceFieldInterface; the trace is not kept.
    override fun _nr_setTrace(trace: Trace?) {
    }

    /**
     * The order matters: rootView must be assigned before onViewCreated, because requireView there
     * resolves through getView to rootView and would throw if it were still null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialogBuilder(requireContext(), theme).apply {
            val inflater = LayoutInflater.from(requireContext())
            // There is no container, so the layout is inflated without a parent and is not
            // attached.
            rootView = onCreateView(inflater, null, savedInstanceState)

            rootView?.let { onViewCreated(it, savedInstanceState) }
            setView(this@EnquireProductAvailabilityInBranchesDialog.view)
        }.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every path out of this method calls exitMethod, including the throwing one, so each
        // enter is matched.
        TraceMachine.enterMethod(null, "EnquireProductAvailabilityInBranchesDialog#onCreateView", null)

        // If there are no arguments or no product under KEY_PRODUCT, creating the dialog fails
        // with IllegalStateException.
        product = arguments?.getParcelable(KEY_PRODUCT)
            ?: run {
                TraceMachine.exitMethod()
                throw IllegalStateException("No Params given".toString())
            }

        // Optional: this stays null when the caller supplied no garage entry.
        garageEntry = arguments?.getParcelable(KEY_GARAGE_ENTRY)

        val view = inflater.inflate(
            R.layout.customview_product_availability_in_branches_dialog,
            container,
            false
        )
        TraceMachine.exitMethod()
        return view
    }

    override fun onResume() {
        super.onResume()
        // The tracking event is set before trackScreen, and both run on every resume, not just the
        // first.
        analyticsTracker.setTracker(
            TrackingEvent(AnalyticsEvent.PRODUCT_DETAIL_BRANCH_AVAILABILITY, null, null, null)
        )
        analyticsTracker.trackScreen(
            "pageType_branchAvailability",
            requireActivity(),
        )
        pageTracker.trackPageView("pageType_branchAvailability")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeButton =
            requireView().findViewById<AppCompatImageView>(R.id.enquiry_dialog_close_button)
        closeButton.setOnClickListener(DismissDialogAction(this@EnquireProductAvailabilityInBranchesDialog))

        // This fragment is the lifecycle owner, so updates are delivered only while the fragment
        // is at least started.
        viewModel.uiState.observe(
            this@EnquireProductAvailabilityInBranchesDialog,
            StoresStateObserver(this)
        )
    }

    // The dialog inflates its own content, so that view is exposed as the fragment's view.
    override fun getView(): View? = rootView

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        /**
         * Argument keys; the bundle the caller builds must use these exact strings.
         */
        private const val KEY_PRODUCT = "KEY_PRODUCT"
        private const val KEY_GARAGE_ENTRY = "KEY_GARAGE_ENTRY"
    }
}
