package app.usecases.account

/** The logout use case as the Koin definitions in app/di3 name it. */
typealias LogoutUseCase = usecases.LogOutUseCase
