package app.productlist

// Notifies observers that fetching the OE numbers failed
internal fun ProductListViewModel.emitOeNumbersFailure() {
    // Unit carries no payload; the assignment itself is the signal.
    mutableEvents.value = Unit
}
