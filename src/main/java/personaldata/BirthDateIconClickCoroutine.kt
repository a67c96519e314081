/*
 * Opens a date picker for the birthday field and writes the picked day back into the view model's
 * state. invoke() parses the stored birthday as yyyy-MM-dd and falls back to today. It gets the
 * picker's bounds from addYearsMillis, applied to the current time with viewModel.minValue and
 * viewModel.maxValue. The callback formats the chosen day back into the same pattern.
 */
package personaldata

import app.support.DateFormatUtils
import app.view.addYearsMillis
import de.quatadex.app.features.account.personal.PersonalDataViewModel
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale

internal class BirthDateIconClickCoroutine(
    private val date: String,
    private val viewModel: PersonalDataViewModel
) {
    operator fun invoke() {
        // Falls back to today when the stored birthday cannot be parsed
        val dateObj = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date) }.getOrNull() ?: Calendar.getInstance().time
        // Using the system zone keeps the local-midnight Date that the parser produced on the same
        // calendar day.
        val dateSelected = dateObj.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val minValueMillis = addYearsMillis(Calendar.getInstance(), viewModel.minValue)
        val maxValueMillis = addYearsMillis(Calendar.getInstance(), viewModel.maxValue)

        viewModel.emitAction(PersonalDataViewAction.ShowDatePicker(dateSelected, minValueMillis, maxValueMillis) { year, month, dayOfMonth ->
            viewModel.mutableState.update { currentValue ->
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }

                currentValue.copy(
                    birthday = DateFormatUtils.format(calendar, "yyyy-MM-dd")
                )
            }
        })
    }
}
