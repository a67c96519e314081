package app.cart.viewmodel
