package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a section header in the garage lists (layout_section): its title.
 */
public final class LayoutSectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;

    public LayoutSectionBinding(ConstraintLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
