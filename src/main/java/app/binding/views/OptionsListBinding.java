/*
 * Declares the data-binding base for a titled list, holding its RecyclerView and title TextView in
 * final fields that the subclass fills.
 */
package app.binding.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OptionsListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView title;

    public OptionsListBinding(final Object _bindingComponent, final View _root,
                              final RecyclerView list, final TextView title) {
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.title = title;
    }
}
