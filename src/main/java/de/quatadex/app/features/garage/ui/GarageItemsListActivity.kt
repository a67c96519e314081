/*
 * Hosts a toolbar and a fragment container for garage lists and customer car details, driven by a
 * Request in the launching intent. On first creation it opens CustomerCarDetailsFragment when the
 * request code is 3 and GarageItemsListFragment otherwise, packing the request's fields into the
 * fragment arguments. Selecting a path through GarageSelectionListener opens a details fragment
 * for that path. A reset from a fragment ends the activity with RESULT_OK.
 */
package de.quatadex.app.features.garage.ui

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2
import app.databinding3.ToolbarBindingBase
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment
import de.quatadex.app.presentation.ui.custom.AppToolbar
import app.garage.GarageCallbackSetter
import app.garage.GarageSelectionListener
import base.BaseActivity
import kotlinx.parcelize.Parcelize

class GarageItemsListActivity : BaseActivity(R.layout.activity_garage_itemslist),
        GarageSelectionListener, AppToolbar.BackListener {

    override fun onPathSelected(path: List<String>) {
        // The path needs at least three entries, read as manufacturer, model and type. Code 3
        // marks the details view, as in onCreate.
        val request = Request(3, path[0], path[1], path[2])
        val fragment = CustomerCarDetailsFragment()
        fragment.callback = this
        val bundle = Bundle().apply {
            putParcelable("request", request)
            // A missing "car_id" extra is passed on as an empty string.
            putString("car_id", intent.getStringExtra("car_id").orEmpty())
        }
        fragment.arguments = bundle

        val transaction = a_2(supportFragmentManager)
        transaction.f(
            R.id.container_frame_back,
            fragment,
            request.requestCode.toString()
        )
        transaction.c(null)
        transaction.d()

    }

    private lateinit var binding: ToolbarBindingBase

    private fun openFragment(fragment: Fragment, request: Request) {
        val ft = a_2(supportFragmentManager)

        val bundle = Bundle()
        bundle.putInt("FragmentId", request.requestCode)
        // The launching intent's "mode" extra, 0 when absent, is forwarded unchanged to the
        // fragment.
        val index = intent.getIntExtra("mode", 0)
        bundle.putString("carMakerId", request.manufacturerId)
        bundle.putString("modeleId", request.modelId)
        bundle.putString("typId", request.typeId)
        bundle.putString("title", request.listTitle)
        bundle.putInt("mode", index)
        bundle.putParcelable("request", request)
        fragment.arguments = bundle
        ft.e(R.id.container_frame_back, fragment, request.requestCode.toString(), 1)
        ft.h()

    }

    override fun onReset() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Any attached fragment that implements GarageCallbackSetter receives this activity as its
     * callback, so restored fragments get wired up too.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is GarageCallbackSetter) {
            fragment.setCallback(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_garage_itemslist, null, false, null) as ToolbarBindingBase
        setContentView(binding.root)

        // The intent must carry a Request under "request", or the cast fails. The toolbar is set
        // up from it even on recreation.
        val request = intent?.extras?.get("request") as Request

        with(binding) {
            toolbar.setBackVisibility(true)
            toolbar.backListener = this@GarageItemsListActivity
            toolbar.setTitleVisibility(true)
            toolbar.setTitle(request.listTitle)
        }
        // After recreation the fragment manager restores the earlier fragments, so adding one
        // again would stack a duplicate.
        if (savedInstanceState != null) return
        if (request.requestCode == 3) {
            openFragment(CustomerCarDetailsFragment(), request)
        } else {
            openFragment(GarageItemsListFragment(), request)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_menu, menu)
        val search = menu.findItem(R.id.action_search)
        val searchView = search?.actionView as SearchView
        searchView.setOnQueryTextListener(GarageSearchQueryListener())

        return true
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Parcelable so it can travel in intent extras and fragment argument bundles. Every field has
     * a default, so Request() is a plain list request with code 0.
     */
    @Parcelize
    data class Request(
        val requestCode: Int = 0,
        val manufacturerId: String? = null,
        val modelId: String? = null,
        val typeId: String? = null,
        val listTitle: String? = null,
        val isFromKBA: Boolean = false,
        val customerCar: CustomerCar? = null,
        val garageEntryId: String? = null
    ) : Parcelable
}
