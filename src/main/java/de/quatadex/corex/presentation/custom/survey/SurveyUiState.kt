package de.quatadex.corex.presentation.custom.survey

import de.quatadex.app.R

/**
 * State of the complementary-products rating survey, read by the fragment_survey binding
 * (app.databinding4.SurveyBinding): one tint colour per rating icon, whether the icons are shown
 * as selected, and whether the rating was submitted (then only the thank-you label shows).
 */
data class SurveyUiState(
    @JvmField val firstIconTint: Int = R.color.french_grey,
    @JvmField val secondIconTint: Int = R.color.french_grey,
    @JvmField val thirdIconTint: Int = R.color.french_grey,
    @JvmField val fourthIconTint: Int = R.color.french_grey,
    @JvmField val fifthIconTint: Int = R.color.french_grey,
    @JvmField val iconsSelected: Boolean = false,
    @JvmField val completed: Boolean = false,
)
