/*
 * Declares the data-binding base for the dashboard. Its final fields hold the search box, the
 * environment switcher button, the promotion and category sections with their lists and progress
 * views, an error view, a forced-logout banner and a loading container. DashboardLayoutBindingImpl
 * supplies the views from the inflated layout; this class only stores them.
 */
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
 * Adds no behavior of its own; instances come from the subclass, which passes in the views it has
 * mapped.
 */
public abstract class DashboardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView dashboardBtnEnvironmentSwitcher;

    @NonNull
    public final LinearLayout dashboardCategoriesContainer;

    /**
     * categoriesProgress and promotionsProgress share the AppLoadingView type, as do the two
     * RecyclerViews and the three LinearLayouts. The constructor's argument order alone therefore
     * keeps each view in its right field.
     */
    @NonNull
    public final AppLoadingView categoriesProgress;

    @NonNull
    public final RecyclerView dashboardCategoriesRecyclerview;

    /**
     * The subclass fills rootLayout with the layout's root view, while the other fields receive
     * descendants.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppErrorView dashboardError;

    @NonNull
    public final ForcedLogOutBanner forcedLogOutBanner;

    @NonNull
    public final ConstraintLayout dashboardLoadingIndicatorContainer;

    @NonNull
    public final LinearLayout dashboardPromotionsContainer;

    @NonNull
    public final AppLoadingView promotionsProgress;

    @NonNull
    public final RecyclerView dashboardPromotionsRecyclerview;

    @NonNull
    public final EditText dashboardSearchAutoComplete;

    @NonNull
    public final ImageView dashboardSearchClear;

    /**
     * Takes the thirteen views in a fixed order that the subclass must match slot by slot. Nothing
     * checks the types beyond the casts at the call site.
     */
    public DashboardLayoutBinding(final Object _bindingComponent, final View _root,
                                  final TextView dashboardBtnEnvironmentSwitcher,
                                  final LinearLayout dashboardCategoriesContainer,
                                  final AppLoadingView categoriesProgress,
                                  final RecyclerView dashboardCategoriesRecyclerview,
                                  final LinearLayout rootLayout, final AppErrorView dashboardError,
                                  final ForcedLogOutBanner forcedLogOutBanner,
                                  final ConstraintLayout dashboardLoadingIndicatorContainer,
                                  final LinearLayout dashboardPromotionsContainer,
                                  final AppLoadingView promotionsProgress,
                                  final RecyclerView dashboardPromotionsRecyclerview,
                                  final EditText dashboardSearchAutoComplete, final ImageView dashboardSearchClear) {
        // The trailing 0 tells ViewDataBinding there are no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.dashboardBtnEnvironmentSwitcher = dashboardBtnEnvironmentSwitcher;
        this.dashboardCategoriesContainer = dashboardCategoriesContainer;
        this.categoriesProgress = categoriesProgress;
        this.dashboardCategoriesRecyclerview = dashboardCategoriesRecyclerview;
        this.rootLayout = rootLayout;
        this.dashboardError = dashboardError;
        this.forcedLogOutBanner = forcedLogOutBanner;
        this.dashboardLoadingIndicatorContainer = dashboardLoadingIndicatorContainer;
        this.dashboardPromotionsContainer = dashboardPromotionsContainer;
        this.promotionsProgress = promotionsProgress;
        this.dashboardPromotionsRecyclerview = dashboardPromotionsRecyclerview;
        this.dashboardSearchAutoComplete = dashboardSearchAutoComplete;
        this.dashboardSearchClear = dashboardSearchClear;
    }
}
