package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a sub-section header in the garage lists (layout_subsection): its title.
 */
public final class SubSectionItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;

    public SubSectionItemBinding(ConstraintLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
