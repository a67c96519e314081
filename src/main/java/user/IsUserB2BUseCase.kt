package user

// A business (B2B) customer is one whose loaded account has a company.
typealias IsUserB2BUseCase = app.usecases.UserStatusUseCase
