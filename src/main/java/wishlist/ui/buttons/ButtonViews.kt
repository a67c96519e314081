package wishlist.ui.buttons

import android.widget.ProgressBar
import app.databinding2.MainLayoutBinding
import app.databinding2.ProgressSpinnerBinding

// The progress bars of the two wishlist cart buttons, under the names the binders use.
internal val ProgressSpinnerBinding.wishlistItemAddToCartProgressbar: ProgressBar get() = progressBar
internal val MainLayoutBinding.wishlistAddAllToCartProgressbar: ProgressBar get() = progressBar
