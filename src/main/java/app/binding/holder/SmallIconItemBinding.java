/*
 * Inflates a small-icon item layout and wraps its FrameLayout root and ImageView in one object.
 * inflate builds the pair from the layout, while the constructor just stores two views it is
 * given.
 */
package app.binding.holder;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.quatadex.app.R;

public final class SmallIconItemBinding {
    public final ImageView icon;
    public final FrameLayout root;

    public SmallIconItemBinding(FrameLayout frameLayout, ImageView imageView) {
        this.root = frameLayout;
        this.icon = imageView;
    }

    public static SmallIconItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add the returned root to a parent itself. The
        // parent is still used for layout parameters.
        View root = inflater.inflate(R.layout.itemview_small_icon, parent, false);
        // The icon is required: if the layout lacks this ID, inflate throws a NullPointerException
        // naming the missing resource rather than returning a half-filled binding.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.itemview_dangerous_imageview);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.itemview_dangerous_imageview)));
        }
        // The cast assumes the layout root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new SmallIconItemBinding((FrameLayout) root, icon);
    }
}
