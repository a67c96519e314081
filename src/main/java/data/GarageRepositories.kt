package data

// The car details screen names the repositories it uses after their data roles.
typealias CarDataRepository = repository.CarCatalogRepository
typealias UserRepository = repository.CustomerRepository
