package app.ui

/** The product list's name for the category path split (CategoryPathHelper.namesFromUrl). */
fun splitCategoryUrl(url: String): List<String> = CategoryPathHelper.namesFromUrl(url)
