package app.binding.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.promotions.PromotionInteractiveUiModel;

/**
 * Views of a promotion card plus the model they display. saveButton and footerButton share a type,
 * so constructor argument order alone decides which field holds which button.
 */
public abstract class PromotionCardBinding extends ViewDataBinding {

    public final MaterialCardView container;

    public final MaterialButton saveButton;

    public final ConstraintLayout contentLayout;

    public final ImageView image;

    public final ImageButton closeButton;

    public final MaterialButton footerButton;

    @Nullable
    public PromotionInteractiveUiModel model;

    public PromotionCardBinding(final Object _bindingComponent, final View _root,
                                final MaterialCardView container, final MaterialButton saveButton,
                                final ConstraintLayout contentLayout, final ImageView image,
                                final ImageButton closeButton,
                                final MaterialButton footerButton) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.image = image;
        this.closeButton = closeButton;
        this.footerButton = footerButton;
    }

    /**
     * Implementations assign model here; it may be null.
     */
    public abstract void setModel(@Nullable PromotionInteractiveUiModel model);
}
