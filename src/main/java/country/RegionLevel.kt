package country

import adapter.ItemViewType

/**
 * Row kinds of the country picker list; only COUNTRY rows are built so far.
 */
enum class RegionLevel(override val value: Int) : ItemViewType {
    COUNTRY(1),
    CITY(2),
    REGION(3);
}
