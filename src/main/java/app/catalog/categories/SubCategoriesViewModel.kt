/*
 * Loads the subcategories of the category in params and keeps them in step with the user's garage.
 * Each garage emission fetches the category tree again, maps it for the selected car and publishes
 * the list to categories and mutableState. Each success then calls prepareSelectedCar, which fills
 * mutableCarInfo. categoryName builds the "title (count)" labels, and navigation carries one-shot
 * directions.
 */
package app.catalog.categories

import app.cart.tracking.CarSummary
import app.common.ui.Resource
import app.common.ui.SingleLiveEvent
import app.inject.BaseViewModel2
import androidx.lifecycle.LiveData
import androidx.lifecycle.g0_2
import androidx.navigation.NavDirections
import de.quatadex.app.CategoryParcel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import de.quatadex.app.domain.models.CategoryDto
import de.quatadex.app.domain.models.ProductCategory
import repository.CarCatalogRepository
import repository.CustomerRepository
import repository.ProductRepository

class SubCategoriesViewModel(
    val catalogRepository: ProductRepository,
    val userRepository: CustomerRepository,
    val carDataRepository: CarCatalogRepository,
    val params: CategoryParcel
) : BaseViewModel2() {

    /**
     * Holds the live garage-to-categories subscription; it is replaced on reload and disposed in
     * onCleared.
     */
    private var disposable: Disposable? = null

    val mutableCarInfo = SingleLiveEvent<CarSummary>()
    val state = mutableCarInfo

    /** The categories last loaded; CategoriesMapper fills it. */
    @JvmField
    val pendingItems = mutableListOf<ProductCategory>()
    /**
     * Read-only view of the same list, so it changes whenever the mapper refills pendingItems.
     */
    val productCategories: List<ProductCategory> get() = pendingItems

    val mutableState = g0_2<Resource<List<CategoryItemUIModel>>>()

    private val mutableCategories = g0_2<List<CategoryItemUIModel>>()
    val categories: LiveData<List<CategoryItemUIModel>> =
        mutableCategories

    internal val mutableNavigation = SingleLiveEvent<NavDirections>()
    val navigation = mutableNavigation

    /**
     * Loading starts at construction, so observers of mutableState first see Loading.
     */
    init {
        loadSubCategories()
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    fun loadSubCategories() {
        // Dropping the previous subscription keeps an older stream from writing over the state of
        // a reload.
        disposable?.dispose()
        mutableState.value = Resource.Loading()
        // switchMapSingle drops a tree request still pending for an older garage. The mapper gets
        // the selected car's id, or null when no car is selected.
        disposable =
            userRepository.observeGarage()
                .switchMapSingle { garage ->
                    catalogRepository.getCategoryTree(params.categoryUrl, null)
                        .map { CategoriesMapper(this, garage.getSelectedCar()?.carId).a(it) as List<CategoryItemUIModel> }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mutableCategories.value = it
                        mutableState.value = Resource.Success(it)
                        // Car info is refreshed only after categories arrive, on the main thread.
                        prepareSelectedCar()
                    },
                    {
                        // An error ends the subscription, so later garage changes are ignored
                        // until loadSubCategories runs again.
                        mutableState.value = Resource.Failure(it)
                        it.printStackTrace()
                    }
                )
    }

    /**
     * A trimmed title matching one of the listed "all parts" labels shows the raw count. Any other
     * title, null included, shows the count minus one. For example, "Brakes" with 5 products gives
     * "Brakes (4)", and "All Parts" with 5 gives "All Parts (5)".
     */
    fun categoryName(categoryDto: CategoryDto) = when (categoryDto.title?.trim()) {
        "AllParts" -> {
            createLabel(categoryDto, 0)
        }
        "All Parts" -> {
            createLabel(categoryDto, 0)
        }
        "Alle Teile" -> {
            createLabel(categoryDto, 0)
        }
        "Alles Onderdelen" -> {
            createLabel(categoryDto, 0)
        }
        "Todos os artigos" -> {
            createLabel(categoryDto, 0)
        }
        else -> {
            createLabel(categoryDto, -1)
        }
    }

    /**
     * A null count or offset counts as 0, and the label keeps the untrimmed title.
     */
    private fun createLabel(category: CategoryDto, offset: Int?) =
        "${category.title} (${(category.productsCount ?: 0) + (offset ?: 0)})"

}
