/*
 * Shows every entry of the Countries enum as a single-choice list in a bottom sheet and reports
 * the confirmed choice through countrySelectedListener. onCreateView reads an optional preselected
 * code from the arguments and builds the row models. onViewCreated hands those rows to the adapter
 * and replays the preselection through onItemClick. Each tap rebuilds the whole list around the
 * tapped row, and submitting reads the selected row back out of the adapter before dismissing.
 */
package de.quatadex.corex.presentation.custom.countryPicker

import adapter.DelegatesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.CategoryItemFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.quatadex.app.R
import de.quatadex.app.databinding.FragmentCountryPickerBinding
import app.ui.selection.ItemSpacingDecoration
import app.view.dpToPx
import java.util.Locale

class CountryPickerBottomSheet : BottomSheetDialogFragment() {

    /**
     * Rows are drawn by the delegates that CategoryItemFactory(1) supplies, and the list is
     * replaced as a whole through setItems each time it changes.
     */
    private val adapter = DelegatesAdapter(CategoryItemFactory(1))
    private lateinit var binding: FragmentCountryPickerBinding
    private var countries: List<CountryItemModel> = emptyList()
    var countrySelectedListener: ((Countries) -> Unit)? = null
    /**
     * Starts as the raw argument value and is overwritten with the tapped country's countryCode.
     */
    private var selectedCountry: String? = null

    private fun onItemClick(country: Countries) {
        // first throws if the country has no row, so callers must pass an enum value that was
        // mapped into countries; the position found here decides which neighbour drops its top
        // line.
        val index = countries.indexOf(countries.first { it.option == country })

        // For a tap on position 2, row 2 gets the radio, both lines and the highlight, row 3 loses
        // its top line, and all other rows keep their top line. Only the row of the last enum
        // entry keeps a bottom line, unless it is the tapped one, which always shows it.
        countries = countries.mapIndexed { internalIndex, item ->
            if (item.option == country) {
                selectedCountry = country.countryCode
                // Picking any row is what enables submitting.
                binding.btnPickerSubmit.isEnabled = true
                item.copy(
                    showRadio = true,
                    showTopLine = true,
                    showBottomLine = true,
                    selectRadio = true,
                    isHighlighted = true
                )
            } else if (internalIndex == index + 1) {
                // The selected item above already draws the separating line
                item.copy(
                    showRadio = false,
                    showTopLine = false,
                    showBottomLine = item.option.countryCode == Countries.values().last().countryCode,
                    selectRadio = false,
                    isHighlighted = false
                )
            } else {
                item.copy(
                    showRadio = false,
                    showTopLine = true,
                    showBottomLine = item.option.countryCode == Countries.values().last().countryCode,
                    selectRadio = false,
                    isHighlighted = false
                )
            }
        }
        adapter.setItems(countries)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // runCatching turns a failure while reading the arguments into null, so a missing or
        // unreadable preselection leaves nothing selected.
        selectedCountry = runCatching {
            arguments?.getString("SELECTED_COUNTRY")
        }.getOrNull()

        binding = FragmentCountryPickerBinding.inflate(inflater, container, false)

        // The local copy gives the mapping lambda one fixed value to compare against instead of
        // the mutable field.
        val selectedCountry = selectedCountry

        // In the initial rows every top line is shown, and only the last entry has a bottom line.
        // The radio is shown where countryCode equals the argument, but no row starts with
        // selectRadio set until onViewCreated replays the preselection.
        countries = Countries.values().map {
            CountryItemModel(
                PickerItemType.COUNTRY,
                it,
                countryCode = it.countryName,
                showRadio = it.countryCode == selectedCountry,
                showTopLine = true,
                showBottomLine = it.countryCode == Countries.values().last().countryCode,
                selectRadio = false,
                isHighlighted = false,
                onCountrySelected = ::onItemClick
            )
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        countrySelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(adapter) {
            setItems(countries)
            binding.rvPickerList.adapter = this
        }

        with(binding.rvPickerList) {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, replacing every row on each tap redraws the list in place
            // without change animations.
            itemAnimator = null
            addItemDecoration(
                ItemSpacingDecoration(
                    horizontalSpacing = activity?.let {
                        it.dpToPx(
                            0
                        )
                    } ?: 0, verticalSpacing = activity?.let {
                        it.dpToPx(
                            0
                        )
                    } ?: 0
                )
            )
        }

        // The preselection is matched against the enum constant name, ignoring case. It goes
        // through onItemClick, so it gets the same styling and submit enabling as a tap; the
        // binding and adapter that onItemClick uses are already set up at this point.
        selectedCountry?.let { selected ->
            Countries.values().firstOrNull {
                it.name.uppercase(Locale.ROOT) == selected.uppercase(Locale.ROOT)
            }?.let { onItemClick(it) }
        }

        binding.btnPickerSubmit.setOnClickListener { submitClick() }
        binding.btnPickerClose.setOnClickListener { close() }
    }

    private fun submitClick() {
        // The selected row is found by selectRadio among the adapter's current items, then mapped
        // back to the enum by countryCode.
        with(adapter.items.firstOrNull {
            (it as? CountryItemModel)?.selectRadio == true
        } as? CountryItemModel) {
            if (this != null) {
                Countries.values().find { this.option.countryCode == it.countryCode }
                    ?.let {
                        countrySelectedListener?.invoke(it)
                    }
            }
        }
        // Dismisses whether or not a row was selected, so submitting with nothing picked just
        // closes the sheet without a callback.
        close()
    }

    private fun close() {
        dismiss()
    }

    override fun getTheme() = R.style.AppRoundedBottomSheetDialogTheme
}
