/*
 * Carries a date-picker request from the view model to the view. ShowDatePicker keeps the start
 * date, the millisecond bounds and the callback, and handle passes them unchanged to
 * showDatePicker.
 */
package personaldata

import app.viewaction.BaseViewAction
import java.time.LocalDate

sealed class PersonalDataViewAction : BaseViewAction<PersonalDataViewActions>() {

    class ShowDatePicker(
        private val date: LocalDate,
        private val minValueMillis: Long,
        private val maxValueMillis: Long,
        private val dateSelectedCallback: (Int, Int, Int) -> Unit
    ) : PersonalDataViewAction() {

        override fun handle(viewActionHandler: PersonalDataViewActions) {
            viewActionHandler.showDatePicker(date, minValueMillis, maxValueMillis, dateSelectedCallback)
        }
    }
}
