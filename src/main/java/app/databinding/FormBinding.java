/*
 * Abstract binding for the cart's discount-code input row, which exposes the apply button, the
 * text field, the clear and search icons, a progress bar, a hint view and both layouts. It
 * observes no local fields. A concrete subclass implements setViewModel to store the DiscountState
 * it binds, and inflate creates the binding from the discount input layout.
 */
package app.databinding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cart.discount.DiscountState;

public abstract class FormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView applyButton;

    public final AppCompatEditText edittextDiscount;

    public final ImageView clearIcon;

    public final AppCompatImageView searchIcon;

    public final ProgressBar progressBar;

    public final TextView hintView;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout rootLayout;

    /**
     * Last DiscountState given to setViewModel, or null before the first call.
     */
    protected DiscountState viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FormBinding(Object obj, View view,
                       TextView textView, AppCompatEditText editText,
                       ImageView imageView, AppCompatImageView appCompatImageView,
                       ProgressBar progressBar, TextView hintTextView,
                       ConstraintLayout constraintLayout, ConstraintLayout outerLayout) {
        // The 0 means there are no observed local fields, so changes only reach the views through
        // setViewModel.
        super(obj, view, 0);
        this.applyButton = textView;
        this.edittextDiscount = editText;
        this.clearIcon = imageView;
        this.searchIcon = appCompatImageView;
        this.progressBar = progressBar;
        this.hintView = hintTextView;
        this.contentLayout = constraintLayout;
        this.rootLayout = outerLayout;
    }

    public abstract void setViewModel(DiscountState discountState);

    public DiscountState getViewModel() {
        return viewModel;
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the discount input layout, attaching it to parent only when attachToParent is
        // true. No binding component is supplied, and the binding's type is inferred from the
        // return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_cart_discount_input, parent, attachToParent, null);
    }
}
