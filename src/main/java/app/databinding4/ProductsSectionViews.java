/*
 * Plain holder for a section's root ConstraintLayout, title TextView, MaterialButton and
 * RecyclerView. The constructor only stores them, so this class finds no views and does no binding
 * itself.
 */
package app.databinding4;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ProductsSectionViews {
    public final MaterialButton button;
    public final RecyclerView list;
    public final ConstraintLayout root;
    public final TextView title;

    public ProductsSectionViews(ConstraintLayout constraintLayout, TextView textView, MaterialButton materialButton, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.title = textView;
        this.button = materialButton;
        this.list = recyclerView;
    }
}
