package adapter

/**
 * One row of a [DelegatesAdapter]: [itemId] tells rows apart for DiffUtil, [viewType] picks the
 * delegate that draws it.
 */
interface AdapterItem {
    val itemId: String
    val viewType: ItemViewType
}
