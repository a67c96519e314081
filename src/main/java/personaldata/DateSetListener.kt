package personaldata

import android.app.DatePickerDialog
import android.widget.DatePicker

/**
 * Hands the picked date (year, zero-based month, day of month) to [onDateSelected].
 */
class DateSetListener(private val onDateSelected: (Int, Int, Int) -> Unit) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        onDateSelected(year, month, dayOfMonth)
    }
}
