/*
 * Routes LiveData changes to one of five owners by kind. Kind 0 sets the main activity's
 * bottom-navigation badge from a badge state. Kind 1 republishes the stored cart id when the user
 * token key is reported. Kind 2 refreshes and applies product-list filters when they are flagged
 * as applied. Kind 3 drives the car-details save button and VIN storage from a Resource. Every
 * other kind opens product details for a tapped wishlist entry. Each branch casts target and value
 * without checks, so both types must match the chosen kind.
 */
package app.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.google.android.material.button.MaterialButton;

import app.binding.layouts.MainScreenBinding;
import com.google.android.material.badge.BadgeDrawable;
import buttonstate.ButtonState;
import buttonstate.ButtonStateBinder;
import app.databinding3.CarDetailsBindingBase;
import checks.KotlinChecks;
import de.quatadex.app.EntryGroupParcel;
import de.quatadex.app.MainActivity;
import de.quatadex.app.MainActivityViewModel;
import de.quatadex.app.ProductParcel;
import de.quatadex.app.R;
import de.quatadex.app.domain.models.GroupType;
import de.quatadex.app.domain.models.WishListEntryGroup;
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment;
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsViewModel;
import de.quatadex.app.features.wishlist.presentation.WishListFragment;
import de.quatadex.app.presentation.ui.custom.AppTextInputLayout;
import wishlist.ProductDetailsNavArgs;
import navigation.NavigationHelper;
import app.pagetype.ProductDetailPageType;
import app.productlist.ProductListViewModel2;
import app.data.repository.ShoppingCartRepositoryImpl;
import app.common.ui.Resource;
import stdlib.ValuePair;
import app.util2.FragmentUiHelper;
import vin.SaveVINNumberLocallyUseCase;
import wishlist.model.ProductWishlist;
import wishlist.model.WishlistItemGroup;

import java.util.Objects;

/**
 * Observer shared by several screens; {@code kind} selects which screen's callback runs.
 */
public final class ViewStateObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public ViewStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // The order of cases does not matter; the default case covers every kind other than 0 to
        // 3.
        switch (this.kind) {
            default: {
                WishListFragment fragment = (WishListFragment) this.target;
                ProductWishlist productWishlist = (ProductWishlist) value;
                int index = WishListFragment.DEFAULT_INDEX;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                NavController controller = NavigationHelper.findNavController(fragment);
                // The parcel carries a fixed scope id string and a pair of 0 with the wishlist
                // item's quantity. For example, quantity 3 gives the pair (0, 3).
                ProductParcel productParcel = ProductParcel.Companion.create(productWishlist.getProduct(), "unUsedScopeId",
                        new kotlin.Pair<>(0, productWishlist.getWishlistItem().getQuantity()));
                EntryGroupParcel.Companion companion = EntryGroupParcel.Companion;
                WishlistItemGroup itemGroup = productWishlist.getWishlistItem().getBelongingGroup();
                KotlinChecks.checkNotNullParameter(itemGroup, "<this>");
                String name = itemGroup.getName();
                String carId = itemGroup.getCarId();
                // A group with no car id gets an empty string, so the entry group never holds a
                // null car id.
                String groupCarId = carId == null ? "" : carId;
                GroupType groupType = itemGroup.getGroupType();
                // The item group is converted in two steps: first into a WishListEntryGroup, then
                // its title, type and car id are copied into the EntryGroupParcel sent with the
                // navigation.
                WishListEntryGroup entryGroup = new WishListEntryGroup(name, groupType, groupCarId);
                Objects.requireNonNull(companion);
                EntryGroupParcel entryGroupParcel = new EntryGroupParcel(entryGroup.getTitle(), entryGroup.getGroupType(),
                        entryGroup.getCarId());
                ProductDetailPageType pageType = ProductDetailPageType.WISHLIST;
                // The destination gets the product parcel, the entry group and the page label
                // "WISHLIST", with the fourth argument left null.
                controller.navigate(new ProductDetailsNavArgs(productParcel, entryGroupParcel, "WISHLIST", null));
                return;
            }
            case 3: {
                CustomerCarDetailsFragment fragment = (CustomerCarDetailsFragment) this.target;
                Resource resource = (Resource) value;
                int mode = CustomerCarDetailsFragment.MODE_ADD;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                // Loading puts the save button into its loading state. Success and Failure both
                // restore it to enabled with the save-changes label.
                if (resource instanceof Resource.Loading) {
                    ViewDataBinding binding = fragment.getBinding();
                    KotlinChecks.checkNotNull(binding);
                    MaterialButton saveButton = ((CarDetailsBindingBase) binding).customerCarDetailsSaveButton;
                    KotlinChecks.checkNotNullExpressionValue(saveButton, "binding.customerCarDetailsSaveButton");
                    ButtonStateBinder.bind(saveButton, new ButtonState.Loading());
                } else if (resource instanceof Resource.Success) {
                    ViewDataBinding binding = fragment.getBinding();
                    KotlinChecks.checkNotNull(binding);
                    MaterialButton saveButton = ((CarDetailsBindingBase) binding).customerCarDetailsSaveButton;
                    KotlinChecks.checkNotNullExpressionValue(saveButton, "binding.customerCarDetailsSaveButton");
                    ButtonStateBinder.bind(saveButton, new ButtonState.Enabled(fragment.getString(R.string.vehicle_information_save_changes)));
                    // The Success payload is a Boolean that picks which VIN is stored. True stores
                    // the fragment's car id, and false stores the text currently in the VIN field.
                    if ((Boolean) ((Resource.Success) resource).getData()) {
                        CustomerCarDetailsViewModel viewModel = fragment.getViewModel();
                        String vinNumber = fragment.getCarId();
                        Objects.requireNonNull(viewModel);
                        KotlinChecks.checkNotNullParameter(vinNumber, "vinNumber");
                        SaveVINNumberLocallyUseCase storeVinUseCase = viewModel.getSaveVINNumberLocallyUseCase();
                        Objects.requireNonNull(storeVinUseCase);
                        // The VIN goes straight to the use case's localVINStorage field, not
                        // through a method of the use case.
                        storeVinUseCase.localVINStorage.storeVin(vinNumber);
                    } else {
                        CustomerCarDetailsViewModel viewModel = fragment.getViewModel();
                        ViewDataBinding inputBinding = fragment.getBinding();
                        KotlinChecks.checkNotNull(inputBinding);
                        // String.valueOf turns the field's text into a String, so a null text
                        // would be stored as "null".
                        String enteredVin = String.valueOf(((CarDetailsBindingBase) inputBinding).vinEditText.getText());
                        Objects.requireNonNull(viewModel);
                        SaveVINNumberLocallyUseCase storeEnteredVinUseCase = viewModel.getSaveVINNumberLocallyUseCase();
                        Objects.requireNonNull(storeEnteredVinUseCase);
                        storeEnteredVinUseCase.localVINStorage.storeEnteredVin(enteredVin);
                    }
                    // onVinSaved runs after either storage call, so the VIN is already stored
                    // locally when the fragment reacts.
                    fragment.onVinSaved();
                } else if (resource instanceof Resource.Failure) {
                    ViewDataBinding binding = fragment.getBinding();
                    KotlinChecks.checkNotNull(binding);
                    MaterialButton saveButton = ((CarDetailsBindingBase) binding).customerCarDetailsSaveButton;
                    KotlinChecks.checkNotNullExpressionValue(saveButton, "binding.customerCarDetailsSaveButton");
                    ButtonStateBinder.bind(saveButton, new ButtonState.Enabled(fragment.getString(R.string.vehicle_information_save_changes)));
                    // Failure shows the error dialog and then resets the form. Both text fields
                    // are cleared, the VIN layout is disabled and shows the car-limit error, and
                    // the checkbox is hidden.
                    FragmentUiHelper.showErrorDialog(fragment, R.string.vin_cdh_error_title, R.string.vin_cdh_error_description,
                            R.string.dialog_button_ok);
                    ViewDataBinding vinBinding = fragment.getBinding();
                    KotlinChecks.checkNotNull(vinBinding);
                    ((CarDetailsBindingBase) vinBinding).vinEditText.setText(null);
                    ViewDataBinding nameBinding = fragment.getBinding();
                    KotlinChecks.checkNotNull(nameBinding);
                    ((CarDetailsBindingBase) nameBinding).vehicleNameEditText.setText(null);
                    // The binding is fetched again for each field, and every fetch must be
                    // non-null while this branch runs.
                    ViewDataBinding layoutBinding = fragment.getBinding();
                    KotlinChecks.checkNotNull(layoutBinding);
                    ((CarDetailsBindingBase) layoutBinding).vinLayout.setEnabled(false);
                    ViewDataBinding errorBinding = fragment.getBinding();
                    KotlinChecks.checkNotNull(errorBinding);
                    AppTextInputLayout vinInputLayout = ((CarDetailsBindingBase) errorBinding).vinLayout;
                    String errorText = fragment.getString(R.string.vin_car_limit_error);
                    KotlinChecks.checkNotNullExpressionValue(errorText, "getString(R.string.vin_car_limit_error)");
                    vinInputLayout.showError(errorText);
                    ViewDataBinding checkboxBinding = fragment.getBinding();
                    KotlinChecks.checkNotNull(checkboxBinding);
                    View vinCheckbox = ((CarDetailsBindingBase) checkboxBinding).vinCheckBox;
                    KotlinChecks.checkNotNullExpressionValue(vinCheckbox, "binding.vinCheckbox");
                    // GONE: the checkbox also gives up its layout space.
                    vinCheckbox.setVisibility(View.GONE);
                }
                return;
            }
            case 2: {
                ProductListViewModel2 productListViewModel2 = (ProductListViewModel2) this.target;
                Boolean applied = (Boolean) value;
                KotlinChecks.checkNotNullParameter(productListViewModel2, "this$0");
                KotlinChecks.checkNotNullExpressionValue(applied, "it");
                // A false value does nothing. True first updates the filter button state and then
                // applies the filters.
                if (applied) {
                    productListViewModel2.updateFilterButtonState();
                    productListViewModel2.applyFilters();
                }
                return;
            }
            case 1: {
                ShoppingCartRepositoryImpl shoppingCartRepositoryImpl = (ShoppingCartRepositoryImpl) this.target;
                String key = (String) value;
                KotlinChecks.checkNotNullParameter(shoppingCartRepositoryImpl, "this$0");
                // Only the "user_token" key triggers an update, and other keys are ignored. The
                // current cart id is read from preferences and pushed to cartIdUpdates.
                if (KotlinChecks.areEqual(key, "user_token")) {
                    shoppingCartRepositoryImpl.cartIdUpdates.onNext(shoppingCartRepositoryImpl.prefData.getCartId());
                }
                return;
            }
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                MainActivityViewModel.BadgeState state = (MainActivityViewModel.BadgeState) value;
                int flag = MainActivity.defaultFlag;
                KotlinChecks.checkNotNullParameter(mainActivity, "this$0");
                // A badge error replaces the cart count with a red badge that has no number. The
                // badge is made visible without restarting its animation, and its character limit
                // is set to 8.
                if (state.getShowBadgeError()) {
                    MainScreenBinding binding = mainActivity.binding;
                    // binding must be initialized before badge states arrive. It is read and
                    // checked twice, once for the menu item id and once for the badge.
                    if (binding == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The badge goes on the menu item at index 1, the second item in the bottom
                    // navigation, looked up by its id.
                    int itemId = binding.bottomNav.getMenu().getItem(1).getItemId();
                    MainScreenBinding currentBinding = mainActivity.binding;
                    if (currentBinding == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BadgeDrawable badge = currentBinding.bottomNav.getOrCreateBadge(itemId);
                    badge.setBackgroundColor(mainActivity.getColor(R.color.semantic_red));
                    badge.setVisible(true, false);
                    badge.clearNumber();
                    badge.setMaxCharacterCount(8);
                } else {
                    // Without an error, the badge state's cart count goes to the Cart item through
                    // the same updateBadgeCount used for wishlist counts.
                    mainActivity.updateBadgeCount(MainNavItem.Cart, state.getCartCount());
                }
                return;
            }
        }
    }
}
