/*
 * Keeps typed references to the account dashboard's views, together with the
 * AccountDashboardUiState last bound to them. The subclass AccountDashboardBindingImpl passes
 * every view to the constructor from the inflated layout. It also implements setViewModel, which
 * stores the state and schedules a rebind that copies the state's values into these views. Screen
 * code reaches the views through these fields instead of looking them up by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import account.dashboard.AccountDashboardUiState;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

public abstract class AccountDashboardBinding extends ViewDataBinding {
    /**
     * Holds the state that the rebind reads; setViewModel sets it. Until a state is stored it is
     * null, and the rebind then falls back to false flags and null texts.
     */
    public AccountDashboardUiState mViewModel;

    public final CardView accountBusinessItem;

    public final TextView profileNameTextView;

    public final TextView accountEditProfile;

    public final MaterialButton accountLoginButton;

    public final TextView accountLogout;

    public final ImageView arrowImage;

    public final TextView settingTextView;

    public final CardView accountMyOrdersViewItem;

    public final CardView accountNewsletterViewItem;

    public final MaterialButton accountRegisterButton;

    public final CardView accountServicesItem;

    public final CardView accountSettingItem;

    public final TextView businessTextView;

    public final AppLoadingView loadingView;

    public final TextView signUpTextView;

    /**
     * The base constructor receives 0 as its count of observed local fields, since this binding
     * watches no observable fields. Each view is then kept in a final field for as long as the
     * binding lives.
     */
    public AccountDashboardBinding(Object _bindingComponent, View _root,
            CardView accountBusinessItem, TextView profileNameTextView, TextView accountEditProfile,
            MaterialButton accountLoginButton, TextView accountLogout, ImageView arrowImage,
            TextView settingTextView, CardView accountMyOrdersViewItem, CardView accountNewsletterViewItem,
            MaterialButton accountRegisterButton, CardView accountServicesItem, CardView accountSettingItem,
            TextView businessTextView, AppLoadingView loadingView, TextView signUpTextView) {
        super(_bindingComponent, _root, 0);
        this.accountBusinessItem = accountBusinessItem;
        this.profileNameTextView = profileNameTextView;
        this.accountEditProfile = accountEditProfile;
        this.accountLoginButton = accountLoginButton;
        this.accountLogout = accountLogout;
        this.arrowImage = arrowImage;
        this.settingTextView = settingTextView;
        this.accountMyOrdersViewItem = accountMyOrdersViewItem;
        this.accountNewsletterViewItem = accountNewsletterViewItem;
        this.accountRegisterButton = accountRegisterButton;
        this.accountServicesItem = accountServicesItem;
        this.accountSettingItem = accountSettingItem;
        this.businessTextView = businessTextView;
        this.loadingView = loadingView;
        this.signUpTextView = signUpTextView;
    }

    /**
     * In AccountDashboardBindingImpl this stores the state, marks it dirty and requests a rebind,
     * so the views change on the next executeBindings and not immediately.
     */
    public abstract void setViewModel(AccountDashboardUiState viewModel);

    public AccountDashboardUiState getViewModel() {
        return mViewModel;
    }
}
