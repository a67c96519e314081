package app.usecases.account

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import repository.UserPreferences

/**
 * Whether the user was logged out by the app (the session could not be refreshed), for the
 * forced-logout banners. The flag is the preference "forced_log_out", which
 * UserPreferences.isForcedLogOut() reads; it emits the current value, then each change. The flag is
 * read again on every key change the preferences report: "forced_log_out" itself is not among
 * them (see PreferenceChangeListener), but the forced logout drops "user_token" and writes
 * "garage" with it.
 */
class ProductPromotionRepository(private val userPreferences: UserPreferences) {

    fun execute(): Flow<Boolean> = userPreferences.observeLanguage().asFlow()
        .map { userPreferences.isForcedLogOut() }
        .onStart { emit(userPreferences.isForcedLogOut()) }
        .distinctUntilChanged()

    fun observe(): Flow<Boolean> = execute()

    operator fun invoke(): Flow<Boolean> = execute()
}
