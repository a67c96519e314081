package app.usecase

import android.content.SharedPreferences
import org.koin.core.context.GlobalContext

/** How often the notification permission dialog was shown, kept in the app's shared preferences. */
class PushPermissionDialogStore(private val preferences: SharedPreferences) {

    fun wasPushPermissionDialogShown(): Boolean = preferences.getInt(KEY_VIEW_COUNT, 0) > 0

    fun incrementPushPermissionDialogViewCount() {
        preferences.edit().putInt(KEY_VIEW_COUNT, preferences.getInt(KEY_VIEW_COUNT, 0) + 1).apply()
    }

    companion object {
        private const val KEY_VIEW_COUNT = "push_permission_dialog_view_count"
    }
}

/** The store the "display push permission dialog" use case reads. */
val UserRepositoryHolder.repository: PushPermissionDialogStore
    get() = PushPermissionDialogStore(GlobalContext.get().get())

/** The store the "update push permission dialog view count" use case writes. */
val UserRepositoryCarrier.repository: PushPermissionDialogStore
    get() = PushPermissionDialogStore(GlobalContext.get().get())
