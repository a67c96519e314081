package app.support

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date texts for the UI.
 */
object DateFormatUtils {

    /** The calendar's time in the given pattern, e.g. "dd.MM.yyyy" gives "24.12.2023". */
    @JvmStatic
    fun format(calendar: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
}
