/*
 * Serves as one LiveData observer for four kinds of target, with eventType, fixed at construction,
 * choosing how onChanged treats each emitted value. 0 reacts to a changed preference key in
 * UserRepositoryImpl, 1 hands a promotion banner to ProductDetailsFragment, 2 handles suggestion
 * events in SearchFragment, and any other value updates the WishListFragment adapter. The target
 * and the emitted value must have the types that branch casts to, or a ClassCastException is
 * raised. Every Throwable from a branch leaves onChanged unchanged through sneakyThrow.
 */
package app.data.repository;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import de.quatadex.app.domain.models.Garage;
import de.quatadex.app.domain.models.WishListItemUI;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;
import de.quatadex.app.features.catalog.ui.suggestions.SearchFragment;
import de.quatadex.app.features.catalog.ui.suggestions.SuggestionsViewModel;
import de.quatadex.app.features.wishlist.presentation.WishListFragment;

import java.util.List;

import navigation.SearchHost;
import app.productlist.PromotionPlpBannerUiModel;
import app.ui.selection.SelectionAdapter;
import repository.UserPreferences;

public final class NavigationEventHandler implements Observer<Object> {
    public final int eventType;

    public final Object target;

    /**
     * Arguments come in as (target, event), the reverse of the field order; nothing ties the
     * target's type to the event number.
     */
    public NavigationEventHandler(Object obj, int event) {
        this.eventType = event;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            switch (this.eventType) {
                case 0:
                    UserRepositoryImpl userRepositoryImpl = (UserRepositoryImpl) this.target;
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepositoryImpl, "this$0");
                    // areEqual tolerates a null key, which matches neither branch, so the observer
                    // simply returns.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(str, "garage")) {
                        UserPreferences userPreferences = userRepositoryImpl.prefData;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                        String stringValue = userPreferences.getStoredValue(str);
                        if (stringValue != null) {
                            Garage selectedGarageModel = userRepositoryImpl.garageAdapter.fromJson(stringValue);

                            if (selectedGarageModel != null) {
                                Garage garage = (Garage) userRepositoryImpl.garageState.getValue();
                                // The dialog flag is pushed before garageState changes so the
                                // comparison sees the old garage: no current garage or a different
                                // one gives true, while storing the same garage again gives false.
                                // Updating garageState first would make the two always equal.
                                userRepositoryImpl.updateDialogState.accept(!(garage != null && kotlin.jvm.internal.Intrinsics.areEqual(garage, selectedGarageModel)));
                                userRepositoryImpl.garageState.accept(selectedGarageModel);
                            }
                        }
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(str, "user_token")) {
                        userRepositoryImpl.refreshUser();
                    }
                    return;
                case 1:
                    ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.target;
                    PromotionPlpBannerUiModel promotionPlpBannerUiModel = (PromotionPlpBannerUiModel) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productDetailsFragment, "this$0");
                    productDetailsFragment.promotionAdapter.d(e.a_2.i(promotionPlpBannerUiModel));
                    return;
                case 2:
                    SearchFragment searchFragment = (SearchFragment) this.target;
                    SuggestionsViewModel.Event event = (SuggestionsViewModel.Event) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                    // Events of any other subtype, or null, match neither check and are ignored.
                    if (event instanceof SuggestionsViewModel.Event.NavigateWithSearchTerm) {
                        searchFragment.searchFor(((SuggestionsViewModel.Event.NavigateWithSearchTerm) event).term, false);
                    } else if (event instanceof SuggestionsViewModel.Event.NavigateWithTargetLink) {
                        String link = ((SuggestionsViewModel.Event.NavigateWithTargetLink) event).link;
                        // requireActivity throws IllegalStateException when the fragment is not
                        // attached; an attached activity that is not a SearchHost becomes null, so
                        // the link is dropped without error.
                        FragmentActivity activity = searchFragment.requireActivity();
                        if (!(activity instanceof SearchHost)) {
                            activity = null;
                        }
                        SearchHost searchHost = (SearchHost) activity;
                        if (searchHost != null) {
                            searchHost.openLink(link);
                        }
                    }
                    return;
                default:
                    WishListFragment wishListFragment = (WishListFragment) this.target;
                    List list = (List) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wishListFragment, "this$0");
                    SelectionAdapter selectionAdapter = wishListFragment.wishlistEntriesAdapter;
                    // The adapter is a late-initialized field; reading it before the fragment sets
                    // it raises UninitializedPropertyAccessException, and the throw null after it
                    // is never reached.
                    if (selectionAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("wishlistEntriesAdapter");
                        throw null;
                    }
                    selectionAdapter.f(selectionAdapter.new SelectAll());
                    // The field is read and checked again after the first adapter call, with the
                    // same exception if it is unset.
                    SelectionAdapter<WishListItemUI> deselectionItem = wishListFragment.wishlistEntriesAdapter;
                    if (deselectionItem != null) {
                        deselectionItem.d(list);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("wishlistEntriesAdapter");
                        throw null;
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow itself throws, so this throw statement is never reached and the caller
            // receives the original Throwable.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the called code without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original Throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
