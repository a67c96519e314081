/*
 * Shows a bottom sheet with a help title, text and image taken from the "title", "info" and "url"
 * arguments, and dismisses itself when the closing button is tapped. The binding exists only
 * between onCreateView and onDestroyView.
 */
package de.quatadex.app.features.garage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding3.HelpDialogBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.quatadex.app.R
import app.ui.CategoryPathHelper

class GarageHelpBottomDialogFragment : BottomSheetDialogFragment() {

    var binding: HelpDialogBindingBase? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewDataBinding.inflateInternal(inflater, R.layout.layout_bottom_sheet, container, false, null) as HelpDialogBindingBase
        // requireArguments throws if the fragment was created without arguments, so callers must
        // supply a Bundle.
        val title = requireArguments().getString("title")
        val info = requireArguments().getString("info")
        val url = requireArguments().getString("url")
        binding!!.helpInfoText.setText(info)
        binding!!.helpText.setText(title)

        binding!!.helpImage.apply {
            CategoryPathHelper.loadImage(this, url)
        }

        binding!!.closingButton.setOnClickListener {

            dismiss()

        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        binding = null

    }
}
