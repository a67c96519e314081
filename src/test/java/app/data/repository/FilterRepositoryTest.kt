/*
 * Checks FilterRepositoryImpl end to end against a local ShopServer, reached through a real
 * Retrofit and Moshi client under Robolectric.
 */
package app.data.repository

import api.FilterApi
import app.network.call.CallResult
import app.usecases.ContextHolder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.FilterList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import shopserver.ShopServer

/** The product list's filters (J8): the server's filters with the localized sort filter put in front. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterRepositoryTest {

    /**
     * Started when the test instance is built; JUnit builds a new instance for each test, and
     * stopServer closes it afterwards.
     */
    private val server = ShopServer().start(0)
    /**
     * The trailing slash is added because Retrofit requires a base URL that ends in a slash.
     */
    private val api = Retrofit.Builder()
        .baseUrl(server.baseUrl + "/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(FilterApi::class.java)
    private val repository = FilterRepositoryImpl(ContextHolder(RuntimeEnvironment.getApplication()), api)

    @After
    fun stopServer() = server.stop()

    /**
     * Blocks on the suspend call and casts to Success, so a failed load fails the test with a
     * ClassCastException.
     */
    private fun load(filters: List<Filter> = emptyList()) =
        (runBlocking { repository.loadFilters("/bremsanlage/bremsbelaege", null, null, filters) } as CallResult.Success<FilterList>).value

    @Test
    fun sortFilterFromTheAppResourcesComesFirstAndKeepsTheChosenOrder() {
        val first = load()
        val sort = first.filters.first()

        assertEquals(Filter.FilterCategory.Sorting, sort.category)
        assertEquals("Sortierung", sort.title)
        assertEquals(listOf("Relevanz", "Niedrigster Preis", "Höchster Preis"), sort.options.map { it.title })
        assertTrue(sort.options.first().isActive)
        assertTrue(first.filters.size > 1)

        // Marks only the lowest-price option active, so the expected pattern below is false, true,
        // false.
        val lowestFirst = sort.copy(options = sort.options.map { it.copy(isActive = it.title == "Niedrigster Preis") })
        // The chosen sort filter is passed in as the current filters for the same path.
        val again = load(listOf(lowestFirst)).filters.first()

        assertEquals(listOf(false, true, false), again.options.map { it.isActive })
    }
}
