package app.domain.garage

import repository.UserPreferences

/**
 * Gives access to the preferences that hold the VINs marked active.
 */
class SelectedCarPrefs(val activeVinStore: UserPreferences)
