package checkout

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment on every call, for use as a lazy producer.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
