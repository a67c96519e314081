package checkout

import androidx.fragment.app.Fragment

/**
 * Returns the fragment's activity, for use as a lazy producer: the review view model is the one MainActivity observes.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return fragment.requireActivity()
    }
}
