package settings

import repository.UserPreferences

/**
 * The survey's "set rating click status" use case: it stores in the preferences that the user
 * rated the complementary products, so the survey is not offered again.
 */
class ConnectivityMonitor(val preferences: UserPreferences)

/** UserPreferences keeps the flag under complementary_products_survey_rating_click_status (setRememberMe). */
fun UserPreferences.setRatingClicked(clicked: Boolean) = setRememberMe(clicked)
