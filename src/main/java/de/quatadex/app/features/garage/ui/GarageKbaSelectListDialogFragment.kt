/*
 * Shows a bottom sheet list built from the parcelables passed under the "list" argument. The view
 * model is scoped to the activity and made on first access, so it is shared with the other screens
 * of that activity. The apply button starts disabled and gets its click handler from
 * SelectedItemClickAction, while the adapter receives an EnableButtonAction built on this
 * fragment.
 */
package de.quatadex.app.features.garage.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding3.KbaDialogBindingBase
import de.quatadex.app.R
import app.ui.selection.DividerDecoration
import app.garage.BottomSheetShowListener
import app.garage.EnableButtonAction
import app.garage.GarageListAdapter
import app.garage.GarageViewModel
import app.garage.SelectedItemClickAction
import de.quatadex.app.domain.models.GarageListItem
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

class GarageKbaSelectListDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_ITEM_ID = 0
    }

    val viewModel: GarageViewModel by lazy { getActivityViewModel() }
    private lateinit var itemDecoration: DividerDecoration
    lateinit var adapter: GarageListAdapter
    var binding: KbaDialogBindingBase? = null

    /**
     * The dialog from the superclass is cast to BottomSheetDialog so that BottomSheetShowListener
     * runs when the sheet appears.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            (it as BottomSheetDialog).setOnShowListener(BottomSheetShowListener(0))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = KbaDialogBindingBase.inflate(
            inflater,
            container,
            false
        )

        val rootView = binding!!.root
        // requireArguments throws when no bundle is set, and the later items!! throws when the
        // "list" key is missing.
        val items = requireArguments().getParcelableArrayList<Parcelable>("list")

        with(binding!!) {
            closingButton.setOnClickListener {
                dismiss()
            }

            applyButton.isEnabled = false

            with(kbaRecyclerView) {
                layoutManager = LinearLayoutManager(requireContext())
            }
            // The !! throws if the divider drawable cannot be loaded.
            itemDecoration = DividerDecoration(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_gallery
                )!!
            )
            kbaRecyclerView.addItemDecoration(itemDecoration)
            // filterIsInstance silently drops any parcelable that is not a GarageListItem, so the
            // list can be shorter than the passed argument.
            adapter = GarageListAdapter(items!!.filterIsInstance<GarageListItem>(), EnableButtonAction(this@GarageKbaSelectListDialogFragment))
            kbaRecyclerView.adapter = adapter
            applyButton.setOnClickListener(
                SelectedItemClickAction(this@GarageKbaSelectListDialogFragment)::invoke
            )
        }
        return rootView
    }
}
