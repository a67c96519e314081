package app.cursors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.view.AppUtils;
import de.quatadex.app.R;

/**
 * Provides a {@link DatabaseHelper} built from the given providers; the same class also holds
 * the views of the horizontal document item.
 */
public final class ItemDocumentBinding implements ii.a_2 {
    public final Object contextProvider;
    public final Object nameProvider;
    public final Object sizeProvider;

    public ItemDocumentBinding(Object contextProvider, Object nameProvider, Object sizeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.sizeProvider = sizeProvider;
    }

    /**
     * Builds a new DatabaseHelper on every call from the providers' current values, cast to
     * Context, String and Integer.
     */
    @Override
    public Object get() {
        return new DatabaseHelper((Context) ((ii.a_2) contextProvider).get(), (String) ((ii.a_2) nameProvider).get(), (Integer) ((ii.a_2) sizeProvider).get());
    }

    public static ItemDocumentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the parent only supplies layout params and the
        // caller attaches the view.
        View inflate = layoutInflater.inflate(R.layout.itemview_horizontal_document, viewGroup, false);

        // id always names the view being looked up, so the exception reports the first one that is
        // missing.
        int id = R.id.item_document_icon;
        AppCompatImageView imageView = (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.item_document_icon);
        if (imageView != null) {
            id = R.id.item_document_title;
            TextView textView = (TextView) AppUtils.findChildViewById(inflate, R.id.item_document_title);
            if (textView != null) {
                return new ItemDocumentBinding((LinearLayout) inflate, imageView, textView);
            }
        }
        String name = inflate.getResources().getResourceName(id);
        // Reports the resource name rather than the number, so the missing view is readable in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
