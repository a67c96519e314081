/*
 * Declares the data-binding base for a card layout that holds a single text view. It exposes the
 * card and the text as final fields, and CardTextBindingImpl fills them from the inflated views.
 */
package app.binding.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView text;

    public CardTextBinding(final Object _bindingComponent, final View _root,
                           final MaterialCardView card, final TextView text) {
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.text = text;
    }
}
