package app.complementary

/** GarleLioListViewModel's name for the mapper's input. */
typealias ProductParams = Params
