package oenumbers

/** The product list data source's name for the holder of the customer repository it asks. */
typealias GetOeNumbersUseCase = app.tracking2.UserRepositoryHolder
