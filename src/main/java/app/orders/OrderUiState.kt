package app.orders

/**
 * Order list screen state. itemList holds mixed types and is filtered by type.
 */
data class OrderUiState(
    val showLoading: Boolean = false,
    val showEmptyScreen: Boolean = false,
    val itemList: List<Any> = emptyList()
)
