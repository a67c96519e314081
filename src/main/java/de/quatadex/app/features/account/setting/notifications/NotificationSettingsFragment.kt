/*
 * Keeps a switch in step with whether the system currently lets the app post notifications, under
 * a toolbar whose back control the fragment handles. On every resume the switch is reset from
 * NotificationManagerCompat, and the same value goes to TrackPermissionChange in the view model's
 * coroutine scope. Only then is SettingToggleListener attached, so it sees user taps alone.
 */
package de.quatadex.app.features.account.setting.notifications

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch
import de.quatadex.app.R
import app.binding.SwitchToolbarBinding
import app.settings.listeners.SettingToggleListener
import app.settings.listeners.TrackPermissionChange
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import de.quatadex.corex.presentation.BaseBindingFragment
import de.quatadex.corex.presentation.BaseViewModel

class NotificationSettingsFragment :
    BaseBindingFragment<SwitchToolbarBinding, BaseViewAction<out BaseView>>(R.layout.fragment_settings_notifications) {
    override val viewModel: NotificationsSettingsViewModel by viewModel { parametersOf() }

    /**
     * Lazy because requireContext throws before the fragment is attached; it is first read in
     * onResume, when attachment holds.
     */
    private val preferences: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(requireContext())
    }

    override fun onResume() {
        // Detach the listener so restoring the switch state does not trigger it
        binding.switchView.setOnCheckedChangeListener(null)
        binding.switchView.isChecked = preferences.areNotificationsEnabled()

        val notificationsEnabled = preferences.areNotificationsEnabled()
        // viewModelScope ties this call to the view model's lifetime, so it is cancelled only when
        // the view model is cleared, not when this view goes away.
        viewModel.viewModelScope.launch {
            TrackPermissionChange(viewModel, notificationsEnabled)()
        }

        binding.switchView.setOnCheckedChangeListener(SettingToggleListener(this, 0))

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setBackVisibility(true)
        binding.toolbar.setBackListener(this)
    }

}
