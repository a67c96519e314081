/*
 * Shows the main categories layout, whose back button asks the hosting activity to retry.
 */
package de.quatadex.app.features.catalog.ui.categories

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.common.ui.RetryListener
import de.quatadex.app.R
import de.quatadex.app.presentation.base.BaseFragment

class MainCategoriesFragment : BaseFragment(R.layout.fragment_maincategories) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.maincategories_button_details).setOnClickListener { }
        // Because of the as? cast, the tap does nothing when the activity does not implement
        // RetryListener.
        requireView().findViewById<Button>(R.id.maincategories_button_back).setOnClickListener {
            (requireActivity() as? RetryListener)?.onRetry()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
