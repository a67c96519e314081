/*
 * Sorts OrderUiModel items by orderDate with the latest first; because the arguments to
 * compareValues are swapped, items with a null date sort last.
 */
package app.sort

import app.click.OrderUiModel

class DescendingComparator<T> : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o2 as  OrderUiModel).orderDate, (o1 as OrderUiModel).orderDate)
    }
}
