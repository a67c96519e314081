package vehicleinfo

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Writes the picked date into [editText] in the form the car details are stored in ("yyyy/MM/dd",
 * which CustomerCar.map reformats for the server).
 */
class DatePickerListener(private val calendar: Calendar, private val editText: EditText) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(year, month, dayOfMonth)
        editText.setText(SimpleDateFormat("yyyy/MM/dd", Locale.GERMANY).format(calendar.time))
    }
}
