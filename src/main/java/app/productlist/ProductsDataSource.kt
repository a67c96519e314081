package app.productlist

/** The page loader's name for the product list's data source. */
typealias ProductsDataSource = ProductListViewModel
