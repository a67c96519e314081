package app.binding.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.quatadex.app.presentation.ui.custom.ForcedLogOutBanner;
import de.quatadex.app.presentation.ui.errors.AppErrorView;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

/**
 * Typed view references for the dashboard layout, supplied by DashboardLayoutBindingImpl from the
 * mapped view array. Fields are final, so each names the same view for the binding's lifetime.
 */
public abstract class DashboardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView environmentSwitcher;

    @NonNull
    public final LinearLayout categoriesContainer;

    @NonNull
    public final AppLoadingView categoriesProgress;

    @NonNull
    public final RecyclerView categoriesList;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppErrorView errorView;

    @NonNull
    public final ForcedLogOutBanner forcedLogOutBanner;

    @NonNull
    public final ConstraintLayout loadingIndicatorContainer;

    @NonNull
    public final LinearLayout promotionsContainer;

    @NonNull
    public final AppLoadingView promotionsProgress;

    @NonNull
    public final RecyclerView promotionsList;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView searchClear;

    /**
     * Argument order must match the casts in the subclass constructor; two LinearLayouts, two
     * AppLoadingViews and two RecyclerViews are easy to swap unnoticed.
     */
    public DashboardLayoutBinding(final Object _bindingComponent, final View _root,
                                  final TextView environmentSwitcher,
                                  final LinearLayout categoriesContainer,
                                  final AppLoadingView categoriesProgress,
                                  final RecyclerView categoriesList,
                                  final LinearLayout rootLayout, final AppErrorView errorView,
                                  final ForcedLogOutBanner forcedLogOutBanner,
                                  final ConstraintLayout loadingIndicatorContainer,
                                  final LinearLayout promotionsContainer,
                                  final AppLoadingView promotionsProgress,
                                  final RecyclerView promotionsList,
                                  final EditText searchInput, final ImageView searchClear) {
        // Zero local fields: nothing is observed, so no field change ever triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.environmentSwitcher = environmentSwitcher;
        this.categoriesContainer = categoriesContainer;
        this.categoriesProgress = categoriesProgress;
        this.categoriesList = categoriesList;
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.forcedLogOutBanner = forcedLogOutBanner;
        this.loadingIndicatorContainer = loadingIndicatorContainer;
        this.promotionsContainer = promotionsContainer;
        this.promotionsProgress = promotionsProgress;
        this.promotionsList = promotionsList;
        this.searchInput = searchInput;
        this.searchClear = searchClear;
    }
}
