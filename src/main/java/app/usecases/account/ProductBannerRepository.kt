package app.usecases.account

import repository.UserPreferences

/**
 * The user answered the forced-logout banner: the flag is reset (UserPreferences.clearSession()
 * sets "forced_log_out" back to false), so the banner stays hidden.
 */
class ProductBannerRepository(private val userPreferences: UserPreferences) {

    fun execute() = userPreferences.clearSession()

    fun interact() = execute()

    fun dismiss() = execute()
}
