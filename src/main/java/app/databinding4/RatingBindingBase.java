/*
 * Holds the two views that the rating binding keeps, the rating section ConstraintLayout and the
 * TextView stored as titleView, on top of a ViewDataBinding with zero observed local fields.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBindingBase extends ViewDataBinding {
    public final ConstraintLayout cLRatingSection;
    public final TextView titleView;

    public RatingBindingBase(Object obj, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, 0);
        this.cLRatingSection = constraintLayout;
        this.titleView = textView;
    }
}
