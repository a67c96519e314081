package app.bindingadapters;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.ordertax.OrderTaxUiModel;
import app.ordertax.OrderTaxView;
import app.ui.CategoryPathHelper;
import app.ui.paymentIcon.PaymentIconView;

/**
 * The binding adapters the bindings call: visibility, text, errors, checked state, images and the
 * rows built from lists (order taxes, payment icons).
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shown for true; gone for false and for null. */
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleIf(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setShown(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void bindVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** Keeps the view's space while hidden. */
    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void bindCheckoutVisibility(View checkoutSheet, boolean visible) {
        setVisible(checkoutSheet, visible);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setEnabledIf(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** A null error clears the error text. */
    public static void setError(TextInputLayout layout, String error) {
        layout.setError(error);
    }

    public static void setErrorEnabled(TextInputLayout layout, boolean enabled) {
        layout.setErrorEnabled(enabled);
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setStrikeThrough(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void setChecked(CompoundButton button, boolean checked) {
        if (button.isChecked() != checked) {
            button.setChecked(checked);
        }
    }

    public static void loadImage(ImageView imageView, String url) {
        CategoryPathHelper.loadImage(imageView, url);
    }

    /** Tints the image with the given colour resource; 0 (no state bound yet) clears the tint. */
    public static void setImageTint(ImageView imageView, int colorRes) {
        ImageViewCompat.setImageTintList(imageView, colorRes == 0 ? null
                : ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), colorRes)));
    }

    /** One row per tax; a null list leaves the container empty. */
    public static void setOrderTaxes(LinearLayout container, List<OrderTaxUiModel> taxes) {
        container.removeAllViews();
        if (taxes != null) {
            for (OrderTaxUiModel tax : taxes) {
                container.addView(new OrderTaxView(container.getContext(), tax));
            }
        }
    }

    /** One icon per drawable id; a null list leaves the container empty. */
    public static void setIcons(LinearLayout container, List<Integer> icons) {
        container.removeAllViews();
        if (icons != null) {
            for (Integer icon : icons) {
                container.addView(new PaymentIconView(container.getContext(), icon));
            }
        }
    }
}
