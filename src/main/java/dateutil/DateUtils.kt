package dateutil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Parses this text with [pattern] (Locale.US, so independent of the device language). Returns
 * null when the text does not match the pattern.
 */
fun String.toCalendar(pattern: String): Calendar? {
    return try {
        val date = SimpleDateFormat(pattern, Locale.US).parse(this) ?: return null
        Calendar.getInstance().apply { time = date }
    } catch (e: ParseException) {
        null
    }
}
