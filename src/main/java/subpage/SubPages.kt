package subpage

/**
 * The product details sub-pages (tabs of ProductDetailsSubpageActivity), passed as the "SelectedPage" extra.
 * app.welsadex.ProductDetailsPage is the same enum.
 */
enum class SubPages {
    GENERAL_INFORMATION_PAGE,
    TECHNICAL_INFORMATION_PAGE,
    OE_NUMBERS_PAGE,
    CAR_COMPATIBILITY_PAGE,
    DOCUMENTS_PAGE,
    DISCLAIMER_PAGE;

    companion object {
        // The product details screen names the first two pages so.
        @JvmField val INFORMATION_PAGE = GENERAL_INFORMATION_PAGE
        @JvmField val TECHNICAL_DATA_PAGE = TECHNICAL_INFORMATION_PAGE
    }
}
