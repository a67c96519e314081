package account

/** The account-creation tracking use case (the Firebase tracker RegistrationViewModel gets as trackAccountCreationUseCase). */
typealias AccountTrackingUseCase = app.usecases.account.TrackerHolder
