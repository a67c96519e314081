/*
 * Exposes the garage list screen's views as final fields set once from the constructor. These are
 * the search field and its clear button, the title and its container, the RecyclerView and a
 * loading view. No layout is inflated here; the subclass supplies views it found in an existing
 * hierarchy.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base data binding class for the searchable garage list.
 */
public abstract class GarageListBindingBase extends ViewDataBinding {

    /**
     * Parameter names differ from the fields: title goes to garageMainListTitle, titleContainer to
     * garageMainListTitleContainer and searchClearButton to garageSearchClearButton.
     */
    public GarageListBindingBase(Object _bindingComponent, View _root,
                                 de.quatadex.app.presentation.ui.loading.AppLoadingView loadingView,
                                 android.widget.TextView title,
                                 android.widget.FrameLayout titleContainer,
                                 androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView searchClearButton,
                                 android.widget.EditText searchEditText) {
        super(_bindingComponent, _root, 0);
        this.loadingView = loadingView;
        this.garageMainListTitle = title;
        this.garageMainListTitleContainer = titleContainer;
        this.recyclerView = recyclerView;
        this.garageSearchClearButton = searchClearButton;
        this.searchEditText = searchEditText;
    }

    public final de.quatadex.app.presentation.ui.loading.AppLoadingView loadingView;
    public final android.widget.TextView garageMainListTitle;
    public final android.widget.FrameLayout garageMainListTitleContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView garageSearchClearButton;
    public final android.widget.EditText searchEditText;
}
