/*
 * A navigation action that carries a service URL and a title. actionId names the navigation
 * action, and each read of arguments builds a new Bundle under the keys serviceURL and
 * serviceTitle, which ServiceWebviewFragmentArgs.fromBundle reads back.
 */
package app.services.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import de.quatadex.app.R

public data class ActionMoveServiceToServiceWebviewFragment(
    val serviceURL: String,
    val serviceTitle: String
) : NavDirections {
  override val actionId: Int = R.id.action_move_service_to_serviceWebviewFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("serviceURL", this.serviceURL)
      result.putString("serviceTitle", this.serviceTitle)
      return result
    }
}

/** The name ServiceFragment navigates with. */
typealias ActionMoveServiceToServiceWebview = ActionMoveServiceToServiceWebviewFragment
