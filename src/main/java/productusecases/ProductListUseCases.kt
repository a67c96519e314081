package productusecases

/** The product list data source's names for the price and energy label helpers. */
typealias Get30DayLowestPriceUseCase = app.pricing.Lowest30DayPriceUseCase
typealias GetEnergyLabelAttributesForGenArtUseCase = app.pricing.ProductAttributeMapper
