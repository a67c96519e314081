package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.quatadex.app.R;

/**
 * Views of a car, model or type row in the garage lists (layout_car_item): the title and the
 * check mark shown for the selected row.
 */
public final class CarItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final ImageView selectionIcon;

    public CarItemBinding(ConstraintLayout root, TextView title, ImageView selectionIcon) {
        this.root = root;
        this.title = title;
        this.selectionIcon = selectionIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the row without attaching it; the RecyclerView adds it. */
    public static CarItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_car_item, parent, false);
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.selection_icon;
            ImageView selectionIcon = ViewBindings.findChildViewById(view, id);
            if (selectionIcon != null) {
                return new CarItemBinding((ConstraintLayout) view, title, selectionIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
