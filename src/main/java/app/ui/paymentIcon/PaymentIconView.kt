/*
 * Shows one drawable: init inflates a single-image layout straight into this ConstraintLayout and
 * sets the icon resource. The lint check is suppressed because the view lacks the constructors
 * used for XML inflation.
 */
package app.ui.paymentIcon

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SingleImageBinding

@SuppressLint("ViewConstructor")
class PaymentIconView(
  context: Context,
  @DrawableRes iconRes: Int
) : ConstraintLayout(context, null, 0) {

  init {
    val binding = SingleImageBinding.inflate(LayoutInflater.from(context), this, true)
    binding.imageView.setImageResource(iconRes)
  }
}
