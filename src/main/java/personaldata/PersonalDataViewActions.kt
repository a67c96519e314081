/*
 * Contract the view implements for ShowDatePicker; its callback expects a zero-based month, as
 * Calendar.MONTH does.
 */
package personaldata

import app.viewaction.BaseView
import java.time.LocalDate

interface PersonalDataViewActions : BaseView {
    fun showDatePicker(
        date: LocalDate,
        minValueMillis: Long,
        maxValueMillis: Long,
        dateSelectedCallback: (Int, Int, Int) -> Unit
    )
}
