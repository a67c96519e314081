/*
 * Declares the views of the orders list screen: an included empty-state binding, a loading view, a
 * recycler view and a toolbar, all handed in by the subclass constructor. It holds no data
 * variable of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.quatadex.app.presentation.ui.custom.AppToolbar;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

public abstract class MyOrdersBinding extends ViewDataBinding {

    public final EmptyOrdersBaseBinding emptyOrdersScreen;

    public final AppLoadingView loadingView;

    public final RecyclerView myOrdersRecyclerview;

    public final AppToolbar toolbar;

    public MyOrdersBinding(Object _bindingComponent, View _root, EmptyOrdersBaseBinding emptyOrdersScreen, AppLoadingView loadingView, RecyclerView myOrdersRecyclerview, AppToolbar toolbar) {
        // The 1 makes the base class track one observed field. MyOrdersBindingImpl uses that field
        // for the included empty-state binding.
        super(_bindingComponent, _root, 1);
        this.emptyOrdersScreen = emptyOrdersScreen;
        this.loadingView = loadingView;
        this.myOrdersRecyclerview = myOrdersRecyclerview;
        this.toolbar = toolbar;
    }

}
