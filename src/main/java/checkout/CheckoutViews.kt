package checkout

import androidx.lifecycle.viewModelScope
import app.databinding.ButtonViewsHolder
import app.databinding.WebViewBinding
import kotlinx.coroutines.launch
import review2.ReviewViewModel
import review2.checkIfRatingRequestShouldBeDisplayed

/** The checkout's success page (toolbar with its back button), under the name CheckoutWebViewClient uses. */
internal val WebViewBinding.toolbarBinding: ButtonViewsHolder get() = successViewBinding

/** After an order the app may ask for a review: ReviewViewModel's 90-day rule decides. */
internal fun ReviewViewModel.checkRatingFlow() {
    viewModelScope.launch { checkIfRatingRequestShouldBeDisplayed() }
}
