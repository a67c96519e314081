/*
 * Loads the settings and publishes normal update info.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel
import de.quatadex.app.domain.models.AppSettings
import de.quatadex.app.domain.models.UpdateInfo

suspend fun updateDialogContinuation(model: MainActivityViewModel) {
    // Users without a newsletter subscription never reach the settings load.
    if (!model.userRepository.isNewsletterSubscribed()) {
        return
    }
    // getSettings is read only after this load. A null result then throws IllegalStateException.
    model.settingsRepository.loadSettings()
    val settings: AppSettings = model.settingsRepository.getSettings() ?: error("AppSettings are null!")
    val updateInfo = model.updateLogic.getUpdateInfo(settings)
    // Every other UpdateInfo variant is ignored, so nothing is posted for it.
    if (updateInfo is UpdateInfo.Normal) {
        model.updateInfo.postValue(updateInfo)
    }
}
