/*
 * Drives the suggestions view model from the global Koin context against the rule's local shop
 * server. It checks two outputs: suggestionsLiveData, which goes through Resource.Loading before
 * Success or Failure, and navigationEvents, which carries what a submit leads to. Results arrive
 * asynchronously, so each check polls with the rule's waitUntil.
 */
package de.quatadex.app.features.catalog.ui.suggestions

import app.common.ui.Resource
import de.quatadex.app.features.catalog.ui.suggestions.SuggestionsViewModel.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Search rules: short terms ask nothing, only the last of quick keystrokes is looked up, a submit follows the server's target link. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    /**
     * Resolved from the global Koin context, which must already be started when a test body runs;
     * nothing here creates it.
     */
    private fun viewModel() = GlobalContext.get().get<SuggestionsViewModel>()

    @Test
    fun shortTermsGiveNoSuggestionsAndOnlyTheLastKeystrokeIsLookedUp() {
        val vm = viewModel()
        vm.updateSuggestions("b")
        // Checked right after the call with no waiting, so Loading must be set on the calling
        // thread before any lookup returns.
        assertTrue(vm.suggestionsLiveData.value is Resource.Loading)
        shop.waitUntil { vm.suggestionsLiveData.value is Resource.Success }
        // A one-letter term ends in Success with an empty list, not in Failure.
        assertEquals(emptyList<Any>(), (vm.suggestionsLiveData.value as Resource.Success).data)

        // The three terms are sent back to back with no waiting, so the result checked below is
        // only right if the answers for "ba" and "bat" never replace the one for "brems".
        for (term in listOf("ba", "bat", "brems")) vm.updateSuggestions(term)
        shop.waitUntil { vm.suggestionsLiveData.value is Resource.Success }
        val terms = (vm.suggestionsLiveData.value as Resource.Success).data.map { it.term }
        // The term list is the failure message; an empty list also fails, so the last lookup must
        // return something.
        assertTrue(terms.toString(), terms.isNotEmpty() && terms.all { it.contains("brems", ignoreCase = true) })
    }

    @Test
    fun submitOpensTheTargetLinkOrTheListForTheTerm() {
        val vm = viewModel()
        vm.submitSearchText("bremsbelaege")
        shop.waitUntil { vm.navigationEvents.value != null }
        assertEquals(Event.NavigateWithTargetLink("https://parts-shop.example/shop/products/bremsanlage/bremsbelaege"), vm.navigationEvents.value)

        // The second submit has no target link from the server, so it falls back to a search for
        // the term.
        vm.submitSearchText("zuendkerze")
        // Waits for the specific event type, because navigationEvents still holds the earlier
        // NavigateWithTargetLink and a non-null check would pass at once.
        shop.waitUntil { vm.navigationEvents.value is Event.NavigateWithSearchTerm }
        assertEquals(Event.NavigateWithSearchTerm("zuendkerze"), vm.navigationEvents.value)
    }

    @Test
    fun aFailedLookupIsReportedAsFailure() {
        val vm = viewModel()
        // With the server stopped the lookup cannot be answered; waitUntil gets a larger bound
        // here than in the other calls, which use its default.
        shop.server.stop()
        vm.updateSuggestions("brems")
        shop.waitUntil(8000) { vm.suggestionsLiveData.value is Resource.Failure }
    }
}
