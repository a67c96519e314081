/*
 * Shows the checkout summary inside a card whose BottomSheetBehavior must be assigned from outside
 * before toggling, expanding, collapsing or setting a model. Assigning uiModel binds it, rebuilds
 * the discount rows and, if the sheet is collapsed, resets fades and offsets through
 * applySlideOffset(0f). applySlideOffset derives every alpha and translation from one slide offset
 * and the shipping progress. Taps on the header, expenses and total switch between expanded and
 * collapsed, and a discount's remove button passes its code to textCallback.
 */
package de.quatadex.app.features.cart.cart.customView.checkoutView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.pow
import app.checkout.sheet.CheckoutBottomSheetCallback
import app.checkout.sheet.CheckoutBottomSheetUiModel
import de.quatadex.app.checkout.sheet.SheetToggleClickListener
import app.databinding.CheckoutSheetBaseBinding
import app.view.AppUtils
import de.quatadex.app.R

class CheckoutBottomSheet(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    internal val binding: CheckoutSheetBaseBinding
    var params: ViewGroup.LayoutParams? = null
    var uiModel: CheckoutBottomSheetUiModel? = null
        set(value) {
            binding.checkoutState = value
            field = value
            // One row per applied discount, in the list the binding shows while there are any; its
            // remove control hands the code to textCallback.
            binding.expensesList.removeAllViews()
            // A null model or discount list leaves the list empty after the clear above.
            value?.listOfDiscounts?.forEach { discount ->
                val row = LayoutInflater.from(context).inflate(R.layout.itemview_bottom_sheet_checkout_discount, binding.expensesList, false)
                row.findViewById<TextView>(R.id.text_discount).text = discount.description
                row.findViewById<TextView>(R.id.text_discount_value).text = discount.price
                row.findViewById<View>(R.id.button_remove_discount).setOnClickListener { textCallback?.invoke(discount.code) }
                // a discount without a code (free shipping from the threshold) is not one to remove
                if (discount.code.isEmpty()) row.findViewById<View>(R.id.button_remove_discount).visibility = View.INVISIBLE
                binding.expensesList.addView(row)
            }
            val shippingProgress = value?.shippingCosts?.shippingProgress ?: 0f
            // This reads the lateinit behavior outside any runCatching, so setting a model before
            // it is assigned throws. With progress 0.5 the total and payment methods go fully
            // transparent, and with 0.8 or more they go fully opaque.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                val notDone = shippingProgress < 0.8
                binding.totalText.alpha = if (notDone) 0f else 1f
                binding.paymentMethodsContainer.alpha = if (notDone) 0f else 1f
                applySlideOffset(0f)
            }
        }

    var textCallback: ((String) -> Unit)? = null
    private val actionHandler = CheckoutBottomSheetCallback(this)
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    init {
        binding = CheckoutSheetBaseBinding.inflate(LayoutInflater.from(context), this, true)
        this.setBackgroundColor(Color.TRANSPARENT)
        binding.dragSignifierImage.setOnClickListener(SheetToggleClickListener(this))

        binding.expensesContainer.setOnClickListener { toggleSheet() }

        binding.headerImage.setOnClickListener { toggleSheet() }
        binding.totalText.setOnClickListener { toggleSheet() }
    }

    fun collapse() {
        // runCatching reports an unassigned bottomSheetBehavior, or anything the state change
        // throws, to AppUtils.failure instead of crashing.
        runCatching {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }.onFailure {
            AppUtils.failure(it)
        }
    }

    fun expand() {
        runCatching {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }.onFailure {
            AppUtils.failure(it)
        }
    }

    /** Shows the current ui model again, e.g. after the cart changed under the sheet. */
    fun refresh() {
        // The self-assignment runs the setter again, rebinding the model and rebuilding the rows.
        uiModel = uiModel
    }

    fun applySlideOffset(slideOffset: Float) {
        val shippingProgress = uiModel?.shippingCosts?.shippingProgress ?: 0f
        val notDone = shippingProgress < 0.8
        // The squared offset fades in late: an offset of 0.5 gives an alpha of 0.25.
        binding.bottomContainer.alpha = slideOffset.pow(2)

        if (notDone) {
            binding.paymentMethodsContainer.alpha = slideOffset * slideOffset
            binding.totalText.alpha = slideOffset
        }
        // This is the total text's height only while progress is below 0.8; otherwise it is 0.
        val heightDiff = binding.totalText?.let { if (notDone) it.height * 1f else 0f } ?: 0f
        val negAdd = -(binding.topContainer.height * 1f * slideOffset)
        // With a top container height of 110, offset 0 gives -100 and offset 1 gives -110.
        binding.bottomContainer.translationY = (negAdd - binding.topContainer.height * 10) / 11
        // With a bottom height of 200 and a hidden total 50 high, offset 0 gives -50 and offset 1
        // gives 200; with the total shown it runs from 0 to 200.
        binding.topContainer.translationY = (binding.bottomContainer.height * 1f + heightDiff) * slideOffset - heightDiff
    }

    fun toggleSheet() {
        (when (this.bottomSheetBehavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
            BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetBehavior.STATE_EXPANDED
            else -> null
        })?.let {
            this.bottomSheetBehavior.state = it
        }
    }

    fun setCheckoutOnClickListener(callback: () -> Unit) {
        // This replaces any earlier listener on the checkout button.
        binding.checkoutButton.setOnClickListener { callback() }
    }
}
