package app.domain.garage

import repository.UserPreferences

/**
 * Keeps the preferences source private; this class exposes no members.
 */
class SelectedCarPrefs(private val sharedPrefDataSource: UserPreferences)
