/*
 * Keeps a UserPreferences instance privately; the class has no body or members.
 */
package app.domain.garage

import repository.UserPreferences

class GarageEntryPrefs(private val sharedPrefDataSource: UserPreferences)
