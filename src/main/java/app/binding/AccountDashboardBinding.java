package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import account.dashboard.AccountDashboardUiState;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

/**
 * Holds the dashboard cards, buttons and texts. Their visibility, enabled state and text come from
 * an AccountDashboardUiState applied by the subclass.
 */
public abstract class AccountDashboardBinding extends ViewDataBinding {
    /**
     * May be null, and its nested button models may be null too. Every missing value binds as
     * false or null instead of failing.
     */
    public AccountDashboardUiState mViewModel;

    public final CardView profileCard;

    public final TextView profileNameTextView;

    public final TextView newsletterTextView;

    public final MaterialButton settingsButton;

    public final TextView servicesTextView;

    public final ImageView arrowImage;

    public final TextView settingTextView;

    public final CardView settingCard;

    public final CardView servicesCard;

    public final MaterialButton servicesButton;

    public final CardView businessCard;

    public final CardView newsletterCard;

    public final TextView businessTextView;

    public final AppLoadingView loadingView;

    public final TextView signUpTextView;

    public AccountDashboardBinding(Object _bindingComponent, View _root,
            CardView profileCard, TextView profileNameTextView, TextView newsletterTextView,
            MaterialButton settingsButton, TextView servicesTextView, ImageView arrowImage,
            TextView settingTextView, CardView settingCard, CardView servicesCard,
            MaterialButton servicesButton, CardView businessCard, CardView newsletterCard,
            TextView businessTextView, AppLoadingView loadingView, TextView signUpTextView) {
        // No observable fields are watched, so a new state must go through setViewModel to refresh
        // the screen.
        super(_bindingComponent, _root, 0);
        this.profileCard = profileCard;
        this.profileNameTextView = profileNameTextView;
        this.newsletterTextView = newsletterTextView;
        this.settingsButton = settingsButton;
        this.servicesTextView = servicesTextView;
        this.arrowImage = arrowImage;
        this.settingTextView = settingTextView;
        this.settingCard = settingCard;
        this.servicesCard = servicesCard;
        this.servicesButton = servicesButton;
        this.businessCard = businessCard;
        this.newsletterCard = newsletterCard;
        this.businessTextView = businessTextView;
        this.loadingView = loadingView;
        this.signUpTextView = signUpTextView;
    }

    public abstract void setViewModel(AccountDashboardUiState viewModel);

}
