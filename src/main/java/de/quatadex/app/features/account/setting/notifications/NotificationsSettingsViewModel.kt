/*
 * Adds no state or behavior to BaseViewModel; it only exposes TrackConsentOfNotificationsUseCase
 * as a public property.
 */
package de.quatadex.app.features.account.setting.notifications

import app.init.TrackConsentOfNotificationsUseCase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import de.quatadex.corex.presentation.BaseViewModel

class NotificationsSettingsViewModel(
    val trackConsentOfNotificationsUseCase: TrackConsentOfNotificationsUseCase
) : BaseViewModel<BaseViewAction<out BaseView>>()
