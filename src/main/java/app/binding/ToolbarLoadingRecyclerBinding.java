/*
 * Declares a layout holding a toolbar, a loading view and a recycler view, with no variables and
 * no observed fields. The subclass passes in the views it finds by id, and they are exposed as
 * public final fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.quatadex.app.presentation.ui.custom.AppToolbar;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

public abstract class ToolbarLoadingRecyclerBinding extends ViewDataBinding {

    public final AppToolbar toolbar;

    public final AppLoadingView loadingView;

    public final RecyclerView recyclerView;

    public ToolbarLoadingRecyclerBinding(Object _bindingComponent, View _root, AppToolbar toolbar, AppLoadingView loadingView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

}
