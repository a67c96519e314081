/*
 * Builds a four-line message from the current customer and the Firebase identifiers, then emits it
 * to the view as ShowAppVersionData.
 */
package app.services.webview

import app.services.webview.ServiceViewAction.ShowAppVersionData
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import de.quatadex.app.domain.models.refactor.Customer
import de.quatadex.app.features.account.services.ServiceViewModel
import kotlinx.coroutines.tasks.asDeferred

internal suspend fun ServiceViewModel.versionInfoCopyCoroutine() {
    val customer: Customer? = getCurrentCustomerUseCase()
    val cE: String? = customer?.email
    val cI: String? = customer?.customerDataHubId
    // The token and the installation id are awaited one after the other; if either task fails,
    // await throws and nothing is emitted.
    val firebaseToken: String = FirebaseMessaging.getInstance().token.asDeferred().await()
    val firebaseId: String = FirebaseInstallations.getInstance().id.asDeferred().await()
    // A null customer, email or id shows as X, so with no customer the first two lines read C-e: X
    // and C-i: X.
    val message: String = "\nC-e: ${cE ?: "X"}" +
        "\nC-i: ${cI?.abbreviate() ?: "X"}" +
        "\nF-t: ${firebaseToken.abbreviate()}" +
        "\nF-i: ${firebaseId.abbreviate()}"

    emitAction(ShowAppVersionData(message))
}
