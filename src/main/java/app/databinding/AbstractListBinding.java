/*
 * Base binding for a titled list: it keeps the RecyclerView and title view passed to it and
 * declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {
    public static final int localFieldCount;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    static {
        localFieldCount = 0;
    }

    public AbstractListBinding(Object obj, View view, RecyclerView recyclerView, TextView textView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.titleView = textView;
    }
}
