package app.quantity

typealias CartItemQuantity = quantity.CartItemQuantity
