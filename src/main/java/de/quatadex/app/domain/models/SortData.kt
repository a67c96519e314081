/*
 * Describes a sort as an order plus a field, each parsed from a lowercase wire value with a
 * default, and maps whole sorts to and from display labels; only the two price labels yield
 * distinct sorts.
 */
package de.quatadex.app.domain.models

data class SortData(
    val sortOrder: SortOrder?,
    val sortField: SortField?
) {
    enum class SortField(val value: String) {
        Relevance("relevance"),
        Name("name"),
        Price("price");

        companion object {
            private val map = values().associateBy(SortField::value)
            /**
             * Lookup is exact: "price" gives Price, but null or "Price" falls back to Relevance.
             */
            fun fromValue(value: String?) = map[value] ?: Relevance
        }
    }

    enum class SortOrder(val value: String) {
        Ascending("asc"),
        Descending("desc");

        companion object {
            private val map = values().associateBy(SortOrder::value)
            fun fromValue(value: String?) = map[value] ?: Ascending
        }
    }

    companion object {
        fun fromValue(value: String?): SortData {
            return when (value) {
                "Niedrigster Preis" -> SortData(SortOrder.Ascending, SortField.Price)
                "Höchster Preis" -> SortData(SortOrder.Descending, SortField.Price)
                else -> SortData(SortOrder.Ascending, SortField.Relevance)
            }
        }
        fun fromSortData(sortData: SortData): String {
            // Matches by data class equality, so any sort with a null part returns "Relevance".
            return when (sortData) {
                SortData(SortOrder.Ascending, SortField.Price) -> "Niedrigster Preis"
                SortData(SortOrder.Descending, SortField.Price) -> "Höchster Preis"
                else -> "Relevance"
            }
        }
    }
}
