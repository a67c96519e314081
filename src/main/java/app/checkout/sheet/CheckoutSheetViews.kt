package app.checkout.sheet

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.CheckoutSheetBaseBinding

// The names CheckoutBottomSheetCallback uses for the sheet's views: the drag handle's arrow, and the
// header and total that expand and collapse the sheet (as CheckoutBottomSheet wires them).
internal val CheckoutSheetBaseBinding.arrowIcon: AppCompatImageView get() = dragSignifierImage
internal val CheckoutSheetBaseBinding.expandButton: View get() = headerImage
internal val CheckoutSheetBaseBinding.collapseButton: View get() = totalText
