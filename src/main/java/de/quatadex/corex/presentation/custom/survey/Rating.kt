package de.quatadex.corex.presentation.custom.survey

import de.quatadex.app.R

/** The five answers of the rating survey, from the first icon to the fifth. */
enum class Rating {
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE;

    /** The tint colour of this rating's icon: the brand colour when picked, grey otherwise. */
    fun toRatingValue(isSelected: Boolean): Int = if (isSelected) R.color.colorPrimary else R.color.french_grey
}
