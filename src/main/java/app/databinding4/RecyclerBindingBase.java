/*
 * Holds the RecyclerView and the additional info TextView kept by RalraVikBinding, on top of a
 * ViewDataBinding with zero observed local fields; the constructor only stores them.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    public final RecyclerView ralraVikRecyclerView;
    public final TextView tvRalraVikAdditionalInfo;

    public RecyclerBindingBase(Object obj, View view, RecyclerView recyclerView, TextView textView) {
        super(obj, view, 0);
        this.ralraVikRecyclerView = recyclerView;
        this.tvRalraVikAdditionalInfo = textView;
    }
}
