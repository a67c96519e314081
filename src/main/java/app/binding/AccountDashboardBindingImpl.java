/*
 * Wires the account dashboard layout to an AccountDashboardUiState. The constructor asks
 * mapBindings for 29 view slots, finding some views through sViewsWithIds and the rest through the
 * layout's binding tags. It hands the typed views to AccountDashboardBinding and schedules a first
 * full rebind. Calling setViewModel, or setVariable with id 19, stores a new state and sets dirty
 * bit 0x1, while invalidateAll sets bit 0x2. executeBindings consumes whichever bits are set,
 * reads the state and pushes visibility, text and enabled flags into the views through
 * BindingAdapters.
 */
package app.binding;

import app.bindingadapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import account.dashboard.AccountDashboardUiState;
import account.dashboard.ActionsButtonUiModel;
import account.dashboard.SignUpButtonsUiModel;
import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

public final class AccountDashboardBindingImpl extends AccountDashboardBinding {
    /**
     * Maps view ids to their slots in the bindings array. Slots 13 to 28 are filled by id lookup;
     * slots 1 to 12 are not listed here and are found through their binding tags, and slot 0 holds
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_dashboard_toolbar, 13);
        sViewsWithIds.put(R.id.logoGuideline, 14);
        sViewsWithIds.put(R.id.iv_k24_icon, 15);
        sViewsWithIds.put(R.id.signUpBarrier, 16);
        sViewsWithIds.put(R.id.account_newsletter_item_text, 17);
        sViewsWithIds.put(R.id.account_newsletter_item_next_image, 18);
        sViewsWithIds.put(R.id.account_setting_item, 19);
        sViewsWithIds.put(R.id.account_setting_item_text, 20);
        sViewsWithIds.put(R.id.account_setting_item_next_image, 21);
        sViewsWithIds.put(R.id.account_services_item, 22);
        sViewsWithIds.put(R.id.account_services_item_text, 23);
        sViewsWithIds.put(R.id.account_services_item_next_image, 24);
        sViewsWithIds.put(R.id.account_business_item_text, 25);
        sViewsWithIds.put(R.id.account_business_item_next_image, 26);
        sViewsWithIds.put(R.id.bottom_guide, 27);
        sViewsWithIds.put(R.id.dashboard_progressbar, 28);
    }
    /**
     * Public entry point: mapBindings walks the inflated hierarchy once and returns 29 slots,
     * which the private constructor casts into typed views.
     */
    public AccountDashboardBindingImpl(DataBindingComponent bindingComponent,
                                       View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                29, null, sViewsWithIds));
    }
    private AccountDashboardBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Each slot number must match sViewsWithIds and the layout tags. For example,
        // accountServicesItem comes from slot 22, the slot assigned to R.id.account_services_item,
        // and accountSettingItem comes from slot 19. A mismatched slot would fail the cast or bind
        // the wrong view.
        super(bindingComponent, root
                , (CardView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (MaterialButton) bindings[6]
                , (TextView) bindings[12]
                , (ImageView) bindings[9]
                , (TextView) bindings[8]
                , (CardView) bindings[7]
                , (CardView) bindings[10]
                , (MaterialButton) bindings[5]
                , (CardView) bindings[22]
                , (CardView) bindings[19]
                , (TextView) bindings[1]
                , (AppLoadingView) bindings[28]
                , (TextView) bindings[2]
                );
        // Clears the binding tags on the views found by tag. accountServicesItem,
        // accountSettingItem and loadingView were found by id and are not cleared here.
        this.accountBusinessItem.setTag(null);
        this.profileNameTextView.setTag(null);
        this.accountEditProfile.setTag(null);
        this.accountLoginButton.setTag(null);
        this.accountLogout.setTag(null);
        this.arrowImage.setTag(null);
        this.settingTextView.setTag(null);
        this.accountMyOrdersViewItem.setTag(null);
        this.accountNewsletterViewItem.setTag(null);
        this.accountRegisterButton.setTag(null);
        this.businessTextView.setTag(null);
        this.signUpTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the library can find the
        // existing binding for this view instead of creating another.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that value
        // with 0x2 and requests the first rebind, so the views receive the null-state defaults
        // before any state is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Because executeBindings tests the mask 0x3, this
                // bit and bit 0x1 lead to the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do. The flags are read under
            // the same lock that setViewModel and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(AccountDashboardUiState ViewModel) {
        // The state is stored before the dirty bit is raised and the rebind requested, so the
        // pending executeBindings reads this state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. For example, 0x2 becomes 0x3, and the
            // next pass still runs only once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 19, the same id that setVariable routes to this
        // method.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId_) {
        // Returns false because no observable fields are registered. Changes made inside an
        // AccountDashboardUiState therefore trigger no rebind; only setViewModel or invalidateAll
        // do.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies the flags and clears them under the lock, then works on the copy. A setViewModel
        // call that arrives during the pass raises a fresh bit and requests another pass, so the
        // change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at false or null. A null view model, or a null nested model, leaves
        // these defaults in place, and the views are bound to them.
        ActionsButtonUiModel viewModelActionButtonsUiModel = null;
        SignUpButtonsUiModel viewModelSignUpButtonsUiModel = null;
        boolean javaLangStringEmptyViewModelCompanyNameIsEmpty = false;
        boolean javaLangStringEmptyViewModelAccountNameIsEmpty = false;
        boolean javaLangStringEmptyViewModelCompanyNameIsEmptyFalse = false;
        boolean javaLangStringEmptyViewModelAccountNameIsEmptyFalse = false;
        boolean viewModelShowLoginDescription = false;
        boolean viewModelShowEditProfileButton = false;
        String viewModelCompanyName = null;
        String viewModelAccountName = null;
        boolean viewModelShowSignOutButton = false;
        boolean viewModelShowRegisterButton = false;
        boolean viewModelShowLoginButton = false;
        boolean viewModelIsMyOrdersButtonEnabled = false;
        boolean viewModelShowNewsletterButton = false;
        boolean viewModelShowBusinessButton = false;
        // Read once into a local so that every getter below uses the same state object, even if
        // setViewModel replaces the field in the meantime.
        AccountDashboardUiState viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            if(viewModel != null) {
                // read viewModel.signUpButtonsUiModel
                viewModelSignUpButtonsUiModel = viewModel.getSignUpButtonsUiModel();
                // read viewModel.showLoginDescription
                viewModelShowLoginDescription = viewModel.getShowLoginDescription();
                // read viewModel.companyName
                viewModelCompanyName = viewModel.getCompanyName();
                // read viewModel.accountName
                viewModelAccountName = viewModel.getAccountName();
                // read viewModel.actionButtonsUiModel
                viewModelActionButtonsUiModel = viewModel.getActionButtonsUiModel();
                // read viewModel.showEditProfileButton
                viewModelShowEditProfileButton = viewModel.getShowEditProfileButton();
            }

            // The nested sign-up model is checked separately. If it is null, the login, register
            // and sign-out views all receive false from setVisible.
            if(viewModelSignUpButtonsUiModel != null) {
                // read viewModel.signUpButtonsUiModel.showRegisterButton
                viewModelShowRegisterButton = viewModelSignUpButtonsUiModel.getShowRegisterButton();
                // read viewModel.signUpButtonsUiModel.showSignOutButton
                viewModelShowSignOutButton = viewModelSignUpButtonsUiModel.getShowSignOutButton();
                // read viewModel.signUpButtonsUiModel.showLoginButton
                viewModelShowLoginButton = viewModelSignUpButtonsUiModel.getShowLoginButton();
            }


                // read viewModel.companyName.isEmpty()
                javaLangStringEmptyViewModelCompanyNameIsEmpty = viewModelCompanyName != null?viewModelCompanyName.isEmpty():false;
                // read viewModel.accountName.isEmpty()
                javaLangStringEmptyViewModelAccountNameIsEmpty = viewModelAccountName != null?viewModelAccountName.isEmpty():false;


            // Likewise, a null action-buttons model leaves the My Orders enabled flag and the
            // business and newsletter flags at false.
            if(viewModelActionButtonsUiModel != null) {
                // read viewModel.getActionButtonsUiModel().isMyOrdersButtonEnabled()
                viewModelIsMyOrdersButtonEnabled = viewModelActionButtonsUiModel.isMyOrdersButtonEnabled();
                // read viewModel.actionButtonsUiModel.showBusinessButton
                viewModelShowBusinessButton = viewModelActionButtonsUiModel.getShowBusinessButton();
                // read viewModel.actionButtonsUiModel.showNewsletterButton
                viewModelShowNewsletterButton = viewModelActionButtonsUiModel.getShowNewsletterButton();
            }


                // read !viewModel.companyName.isEmpty()
                javaLangStringEmptyViewModelCompanyNameIsEmptyFalse = !javaLangStringEmptyViewModelCompanyNameIsEmpty;
                // read !viewModel.accountName.isEmpty()
                javaLangStringEmptyViewModelAccountNameIsEmptyFalse = !javaLangStringEmptyViewModelAccountNameIsEmpty;
        }
        // Both blocks test the same mask, so values are written only when bit 0x1 or 0x2 was set.
        // With no bits set, the pass changes no view.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setVisible(this.accountBusinessItem, viewModelShowBusinessButton);
                BindingAdapters.setText(this.profileNameTextView, viewModelCompanyName);
                // profileNameTextView shows companyName, and only a non-null empty name gives a
                // false flag. For example, "" makes isEmpty true and the flag false, while null
                // leaves isEmpty false and the flag true with null text.
                BindingAdapters.setVisible(this.profileNameTextView, javaLangStringEmptyViewModelCompanyNameIsEmptyFalse);
                BindingAdapters.setVisible(this.accountEditProfile, viewModelShowEditProfileButton);
                BindingAdapters.setVisible(this.accountLoginButton, viewModelShowLoginButton);
                BindingAdapters.setVisible(this.accountLogout, viewModelShowSignOutButton);
                // One flag sets the enabled state of three views: arrowImage, settingTextView and
                // the My Orders card.
                this.arrowImage.setEnabled(viewModelIsMyOrdersButtonEnabled);
                this.settingTextView.setEnabled(viewModelIsMyOrdersButtonEnabled);
                this.accountMyOrdersViewItem.setEnabled(viewModelIsMyOrdersButtonEnabled);
                BindingAdapters.setVisible(this.accountNewsletterViewItem, viewModelShowNewsletterButton);
                BindingAdapters.setVisible(this.accountRegisterButton, viewModelShowRegisterButton);
                BindingAdapters.setText(this.businessTextView, viewModelAccountName);
                // businessTextView shows accountName and follows the same empty-string rule as the
                // profile name above.
                BindingAdapters.setVisible(this.businessTextView, javaLangStringEmptyViewModelAccountNameIsEmptyFalse);
                BindingAdapters.setVisible(this.signUpTextView, viewModelShowLoginDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): viewModel
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 19 and casts the value to AccountDashboardUiState. Any other id returns
        // false and changes nothing; a value of another type under id 19 fails the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((AccountDashboardUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
