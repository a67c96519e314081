// Stand-in for the shop's server: JSON reading and writing (Moshi on plain maps and lists) and typed field access.
package shopserver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.math.RoundingMode

typealias JsonObject = Map<String, Any?>

internal object Json {
    private val adapter: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)

    fun write(value: Any?): String = adapter.serializeNulls().toJson(wholeNumbers(value))

    /** Catalogue numbers come back from Moshi as doubles: ids and counts such as 1.0 are written as 1. */
    private fun wholeNumbers(value: Any?): Any? = when (value) {
        is Double -> if (value == Math.floor(value) && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key to wholeNumbers(it.value) }
        is List<*> -> value.map { wholeNumbers(it) }
        else -> value
    }
}

/** Rounds a money amount to cents. */
internal fun money(value: Double): Double = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()

/** German price text, e.g. 1234.5 -> "1.234,50 €". */
internal fun moneyText(value: Double?): String? = value?.let {
    val plain = BigDecimal(it).setScale(2, RoundingMode.HALF_UP).toPlainString()
    val negative = plain.startsWith("-")
    val (whole, cents) = plain.removePrefix("-").split(".")
    val grouped = whole.reversed().chunked(3).joinToString(".").reversed()
    (if (negative) "-" else "") + grouped + "," + cents + " €"
}

@Suppress("UNCHECKED_CAST")
internal fun JsonObject.obj(key: String): JsonObject? = this[key] as? JsonObject

@Suppress("UNCHECKED_CAST")
internal fun JsonObject.list(key: String): List<Any?> = (this[key] as? List<Any?>) ?: emptyList()

@Suppress("UNCHECKED_CAST")
internal fun JsonObject.objects(key: String): List<JsonObject> = list(key).filterIsInstance<Map<*, *>>().map { it as JsonObject }

internal fun JsonObject.strings(key: String): List<String> = list(key).mapNotNull { it?.let(::asText) }

internal fun JsonObject.str(key: String): String? = this[key]?.let(::asText)

internal fun JsonObject.num(key: String): Double? = when (val v = this[key]) {
    is Number -> v.toDouble()
    is String -> v.toDoubleOrNull()
    else -> null
}

internal fun JsonObject.int(key: String): Int? = num(key)?.toInt()

internal fun JsonObject.bool(key: String): Boolean? = when (val v = this[key]) {
    is Boolean -> v
    is String -> v.toBooleanStrictOrNull()
    else -> null
}

/** Whole numbers that Moshi read as doubles come back without ".0" (ids such as 100734). */
private fun asText(value: Any): String = when (value) {
    is Double -> if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else value.toString()
    else -> value.toString()
}
