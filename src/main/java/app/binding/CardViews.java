/*
 * Plain holder that keeps a card view together with its icon, title and subtitle views as final
 * references fixed at construction; it does no lookup or binding itself.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardViews {

    public final CardView cardView;
    public final ImageView iconImageView;
    public final TextView titleTextView;
    public final TextView subtitleTextView;

    public CardViews(CardView cardView,
                     ImageView iconImageView,
                     TextView titleTextView,
                     TextView subtitleTextView) {
        this.cardView = cardView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }
}
