/*
 * Marker type for items shown in the order details list.
 */
package orderdetails

import adapter.AdapterItem

interface OrderDisplayItem : AdapterItem
