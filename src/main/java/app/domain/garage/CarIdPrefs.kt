/*
 * Wraps a UserPreferences instance privately and declares no members of its own.
 */
package app.domain.garage

import repository.UserPreferences

class CarIdPrefs(private val sharedPrefDataSource: UserPreferences)
