package customertracking

/**
 * Injected into the services screen, which does not ask it yet.
 */
class IsDisplayOfCustomerTrackingDataEnabledUseCase
