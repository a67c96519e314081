/*
 * Inflates the horizontal document item layout and keeps its root row, icon and title, so callers
 * reach these views without repeated lookups; getRoot returns the row.
 */
package app.cursors;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import de.quatadex.app.R;

/**
 * Views of the horizontal document item: the row itself, its icon and its title.
 */
public final class ItemDocumentBinding implements ViewBinding {
    public final LinearLayout layoutContainer;
    public final AppCompatImageView imgIcon;
    public final TextView txtTitle;

    public ItemDocumentBinding(LinearLayout layoutContainer, AppCompatImageView imgIcon, TextView txtTitle) {
        this.layoutContainer = layoutContainer;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return layoutContainer;
    }

    public static ItemDocumentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the caller must
        // add the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.itemview_horizontal_document, viewGroup, false);

        // id always names the view currently being looked up, so a null lookup makes the exception
        // report that view; a missing icon means the title is never searched.
        int id = R.id.item_document_icon;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.item_document_icon);
        if (imageView != null) {
            id = R.id.item_document_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.item_document_title);
            if (textView != null) {
                // The inflated root is cast to LinearLayout, so the layout's top element must be
                // one.
                return new ItemDocumentBinding((LinearLayout) inflate, imageView, textView);
            }
        }
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
