package app.rating

import repository.UserPreferences

/*
 * What the complementary-products sheet (RalraVikBottomSheet) reads and writes in the preferences:
 * how often the sheet was opened (complementary_products_bottom_sheet_view_count, kept by
 * setVersionCode/getVersionCode) and whether the survey was rated
 * (complementary_products_survey_rating_click_status, read by isRegistrationComplete).
 */

/** Counts the openings of the complementary-products sheet. */
class Tracker(val repository: UserPreferences)

/** Reads how often the sheet was opened; the survey shows on some openings only. */
class CartSummary(val repository: UserPreferences)

/** Reads whether the user already rated. */
class RatingSettings(val repository: UserPreferences)

fun UserPreferences.ralraVikOpened() = setVersionCode(getVersionCode() + 1)

fun UserPreferences.getOrderState(): Int = getVersionCode()

fun UserPreferences.hasRated(): Boolean = isRegistrationComplete()
