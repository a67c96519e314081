package app.catalog.categories

import app.cart.tracking.CarSummary
import app.common.ui.Resource
import app.common.ui.SingleLiveEvent
import app.inject.BaseViewModel2
import androidx.lifecycle.LiveData
import androidx.lifecycle.g0_2
import androidx.navigation.NavDirections
import de.quatadex.app.CategoryParcel
import io.reactivex.disposables.Disposable
import repository.CarCatalogRepository
import repository.CustomerRepository
import repository.ProductRepository

class SubCategoriesViewModel(
    val catalogRepository: ProductRepository,
    val userRepository: CustomerRepository,
    val carDataRepository: CarCatalogRepository,
    val params: CategoryParcel
) : BaseViewModel2() {

    private var disposable: Disposable? = null
    private val refreshHelper: PullToRefreshHelper = PullToRefreshHelper()

    val mutableCarInfo = SingleLiveEvent<CarSummary>()
    /**
     * state is the same object as mutableCarInfo, so both expose the same events.
     */
    val state = mutableCarInfo

    private val pendingItems = mutableListOf<BaseViewModel>()

    private val mutableCategories = g0_2<Resource<List<CategoryItemUIModel>?>>()
    val categories: LiveData<Resource<List<CategoryItemUIModel>?>> =
        mutableCategories

    private val mutableNavigation = SingleLiveEvent<NavDirections>()
    val navigation: LiveData<NavDirections> = mutableNavigation

    init {
        loadSubCategories()
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    fun loadSubCategories() {
        // A repeated call drops the earlier subscription, so only one stream posts categories.
        disposable?.dispose()
        // Every garage emission starts a fresh subcategory load, so a garage change re-lists the
        // categories.
        disposable =
            userRepository.observeGarage()
                .flatMap { catalogRepository.loadSubCategories(params.categories) }
                .map { categories ->
                    categories.map { item ->
                        CategoryItemUIModel().also {
                            it.name = categoryName(item)
                            it.itemCount = item.productCount
                            it.image = item.imageUrl
                            it.hasSubcategories = item.hasSubcategories
                            // This builds on a new copy of params.categories, so merging one item
                            // never alters the list every item starts from.
                            it.categories =
                                mutableListOf<CategoryDto>().also { it.addAll(params.categories) }
                                    .merge(item)
                        }
                    }
                }
                .also { refreshHelper.setLoading() }
                .e()
                .subscribe(
                    {
                        refreshHelper.hasFinished()
                        mutableCategories.value = Resource.Success(it)
                        // Pending items are added only after a successful load and then cleared so
                        // none is added twice. After an error they stay pending.
                        pendingItems.forEach { item -> addItem(item) }
                        pendingItems.clear()
                        // The selected car is looked up again after every successful load.
                        prepareSelectedCar()
                    },
                    {
                        refreshHelper.hasFinished()
                        mutableCategories.value = Resource.Error(it)
                        it.printStackTrace()
                    }
                )
    }

    /**
     * Names meaning "all parts" show their full count, and every other category shows one less.
     * With productCount 12 this gives "All Parts (12)" or "Brakes (11)". Matching uses the trimmed
     * name, but the label keeps the name untrimmed.
     */
    fun categoryName(categoryDto: CategoryDto) = when (categoryDto.name.trim()) {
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
     * A null offset counts as 0.
     */
    private fun createLabel(category: CategoryDto, offset: Int?) =
        "${category.name} (${category.productCount + (offset ?: 0)})"

}
