/*
 * Connects the dashboard fragment's views and observers to the helper classes in app.dashboard.
 * Each helper is built fresh for one event and invoked once. The promotion wrappers are suspend
 * functions, so callers must run them in a coroutine. The environment observer instead launches
 * its own work in the fragment's view lifecycle scope, so that work is cancelled when the view is
 * destroyed.
 */
package dashboard

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.ui.EnvironmentChooserLauncher
import app.dashboard.HideLoadingClickHandler
import app.dashboard.InfoButtonOnClickLambda
import app.dashboard.LoginClickHandler
import app.dashboard.NewEnvironmentSelectedLambda
import app.dashboard.OnPromotionActivationButtonClickedLambda
import app.dashboard.SearchClickHandler
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment
import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel
import kotlinx.coroutines.launch
import promotion.PromotionBaseUiModel

// The dashboard's names for its helpers in app.dashboard.
typealias ForcedLogOutCloseClickHandler = HideLoadingClickHandler
typealias RegisterClickHandler = LoginClickHandler

/**
 * Builds the helper for this one promotion and runs it at once, passing back whatever the suspend
 * call returns.
 */
internal suspend fun infoButtonOnClickLambda(promotion: PromotionBaseUiModel, viewModel: DashboardViewModel, view: View) =
    InfoButtonOnClickLambda(promotion, viewModel, view).invoke()

internal suspend fun onPromotionActivationButtonClickedLambda(promotion: PromotionBaseUiModel, viewModel: DashboardViewModel) =
    OnPromotionActivationButtonClickedLambda(promotion, viewModel).invoke()

/** The search key of the dashboard's search field opens the search screen, as a tap on it does. */
class SearchEditorActionHandler(private val fragment: DashboardFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for any other IME action leaves it to the text view's default handling,
        // while true marks the search action as consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        SearchClickHandler(fragment).invoke(view)
        return true
    }
}

/** Opens the environment chooser. */
class EnvironmentSwitcherClickHandler(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The chooser goes through the child fragment manager, so it is tied to the dashboard
        // fragment rather than the activity.
        EnvironmentChooserLauncher().launch(fragment.childFragmentManager)
    }
}

/** After another environment was chosen, the dashboard loads again (kind 0: the dashboard). */
class EnvironmentChooserObserver(private val fragment: DashboardFragment, val kind: Int) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        // The emitted value is ignored, so any emission, even null, reloads the dashboard.
        fragment.viewLifecycleOwner.lifecycleScope.launch { NewEnvironmentSelectedLambda(fragment.viewModel).invoke() }
    }
}
