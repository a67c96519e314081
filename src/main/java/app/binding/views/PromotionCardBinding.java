/*
 * Declares the data-binding base for an interactive promotion card. Final fields hold a card
 * container, a content layout, an image, an info button and two action buttons, and a nullable
 * PromotionInteractiveUiModel is accepted through the abstract setModel. inflate builds a binding
 * from the promotion layout through the data-binding framework.
 */
package app.binding.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.promotions.PromotionInteractiveUiModel;
import de.quatadex.app.R;

/**
 * Views of a promotion card plus the model they display. itemViewPromotionsActivationButton and
 * itemViewPromotionsProductButton share a type, so constructor argument order alone decides which
 * field holds which button.
 */
public abstract class PromotionCardBinding extends ViewDataBinding {

    public final MaterialCardView container;

    public final MaterialButton itemViewPromotionsActivationButton;

    public final ConstraintLayout contentLayout;

    public final ImageView image;

    public final ImageButton itemViewPromotionsInfoButton;

    public final MaterialButton itemViewPromotionsProductButton;

    /**
     * Null until setModel runs; getModel returns it directly, possibly null.
     */
    @Nullable
    protected PromotionInteractiveUiModel model;

    public PromotionCardBinding(final Object _bindingComponent, final View _root,
                                final MaterialCardView container, final MaterialButton itemViewPromotionsActivationButton,
                                final ConstraintLayout contentLayout, final ImageView image,
                                final ImageButton itemViewPromotionsInfoButton,
                                final MaterialButton itemViewPromotionsProductButton) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.itemViewPromotionsActivationButton = itemViewPromotionsActivationButton;
        this.contentLayout = contentLayout;
        this.image = image;
        this.itemViewPromotionsInfoButton = itemViewPromotionsInfoButton;
        this.itemViewPromotionsProductButton = itemViewPromotionsProductButton;
    }

    /**
     * Abstract: each subclass decides how a new model is stored and shown.
     */
    public abstract void setModel(@Nullable PromotionInteractiveUiModel model);

    public PromotionInteractiveUiModel getModel() {
        return model;
    }

    /**
     * Inflates itemview_promotion_interactive with no binding component. attachToParent decides
     * whether the view is added to parent, and the result's type depends on the binding the
     * framework registered for that layout.
     */
    public static PromotionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_promotion_interactive, parent, attachToParent, null);
    }
}
