/*
 * Plain holder of four views of one item layout: the ConstraintLayout root, an icon, a
 * manufacturer image and a label, all filled by its constructor. Unlike the other bindings here,
 * it extends nothing, has no dirty state and never rebinds.
 */
package app.databinding3;

public final class SimpleItemBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.widget.ImageView manufacturerImageId;
    public final android.widget.TextView labelText;

    public SimpleItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                androidx.appcompat.widget.AppCompatImageView iconView,
                                android.widget.ImageView manufacturerImageId,
                                android.widget.TextView labelText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.manufacturerImageId = manufacturerImageId;
        this.labelText = labelText;
    }
};
