package categories

// The subcategories screen's names for its navigation actions.
typealias ProductlistSelection = app.catalog.categories.ActionSubcategoriesToProductlist
typealias CategoryParcelSelection = app.catalog.categories.ActionSubcategoriesToSubcategories
