/*
 * Re-exports the account package's ChangeEmailUseCase under this package, same name.
 */
package usecases

typealias ChangeEmailUseCase = app.usecases.account.ChangeEmailUseCase
