package adapter

/**
 * A row kind of a [DelegatesAdapter]; [value] is the RecyclerView view type id, so values within
 * one adapter must stay distinct.
 */
interface ItemViewType {
    val value: Int
}
