package orderusecases

/**
 * Injected into the order list; the list builds its items itself.
 */
class CreateOrderModelItemsUseCase
