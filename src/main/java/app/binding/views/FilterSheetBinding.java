/*
 * Declares the data-binding base for a filter sheet with apply, cancel and reset buttons, a filter
 * list and a loading indicator, all held in final fields set by the constructor.
 */
package app.binding.views;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FilterSheetBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final RecyclerView filtersRecyclerView;

    @NonNull
    public final ProgressBar loading;

    /**
     * cancelButton and resetButton are both Button, so the subclass must pass them in this order;
     * swapping them would still compile and exchange the two fields.
     */
    public FilterSheetBinding(final Object _bindingComponent, final View _root,
                              final MaterialButton applyButton, final Button cancelButton,
                              final Button resetButton, final RecyclerView filtersRecyclerView,
                              final ProgressBar loading) {
        super(_bindingComponent, _root, 0);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.filtersRecyclerView = filtersRecyclerView;
        this.loading = loading;
    }
}
