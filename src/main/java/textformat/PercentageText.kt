package textformat

/** A whole percentage as text, or null when there is none: 15 gives "15". */
fun toPercentage(value: Int?): String? = value?.toString()

/** The percentage text without decimals that are zero: "15.0" gives "15", null or "" gives "". */
fun formatPercentage(value: String?): String {
    val number = value?.toDoubleOrNull() ?: return value.orEmpty()
    return if (number % 1.0 == 0.0) number.toLong().toString() else number.toString()
}
