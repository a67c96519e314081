package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.quatadex.app.presentation.ui.custom.AppToolbar;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

/**
 * The empty state is an included layout. The super call registers it as the single observable
 * field, localFieldId 0 in the implementation.
 */
public abstract class MyOrdersBinding extends ViewDataBinding {

    public final EmptyOrdersBaseBinding emptyState;

    public final AppLoadingView loadingView;

    public final RecyclerView recyclerView;

    public final AppToolbar toolbar;

    public MyOrdersBinding(Object _bindingComponent, View _root, EmptyOrdersBaseBinding emptyState, AppLoadingView loadingView, RecyclerView recyclerView, AppToolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.emptyState = emptyState;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
