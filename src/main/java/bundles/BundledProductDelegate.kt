package bundles

/** The product details screen's name for the bundled parts' row factory. */
typealias BundledProductDelegate = app.elrevex.ElreVexAdapter
