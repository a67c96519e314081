/*
 * Collects the views of one screen under a constraint-layout root into final public fields, all
 * set once by the constructor: toolbar, list, loading and error views, a banner, a retry button
 * and a progress bar. Two fields are themselves bindings, so their views sit one level down, as in
 * emptyState.primaryButton or contentContainer.rootView. Arguments are stored as passed, and
 * nothing is checked for null.
 */
package app.databinding2;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import de.quatadex.app.presentation.ui.custom.AppToolbar;
import de.quatadex.app.presentation.ui.custom.ForcedLogOutBanner;
import de.quatadex.app.presentation.ui.errors.AppErrorView;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

public final class MainLayoutBinding {

    public final ConstraintLayout rootView;

    /**
     * Nested binding; through it callers reach the message text and the three buttons of the empty
     * state.
     */
    public final EmptyStateBinding emptyState;

    /**
     * Nested binding whose only field is its frame-layout root.
     */
    public final FrameContainerBinding contentContainer;

    public final MaterialButton retryButton;

    public final ProgressBar progressBar;

    public final AppErrorView wishlistError;

    public final ForcedLogOutBanner logOutBanner;

    public final AppLoadingView loadingView;

    public final RecyclerView recyclerView;

    public final AppToolbar toolbar;

    public MainLayoutBinding(
        ConstraintLayout rootView,
        EmptyStateBinding emptyState,
        FrameContainerBinding contentContainer,
        MaterialButton retryButton,
        ProgressBar progressBar,
        AppErrorView wishlistError,
        ForcedLogOutBanner logOutBanner,
        AppLoadingView loadingView,
        RecyclerView recyclerView,
        AppToolbar toolbar
    ) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.contentContainer = contentContainer;
        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.wishlistError = wishlistError;
        this.logOutBanner = logOutBanner;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
