/*
 * Groups cart list rows under one interface so that each row can be used as an adapter item.
 */
package app.cart2

import adapter.AdapterItem

interface CartItemEntry : AdapterItem
