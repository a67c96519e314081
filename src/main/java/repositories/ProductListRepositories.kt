package repositories

/** The product list data source's names for the repositories Koin registers. */
typealias CatalogRepository = repository.ProductRepository
typealias ShoppingCartRepository = repository.CartRepository
