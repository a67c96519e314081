/*
 * Concrete binding for the checkout layout, which holds a web view, a progress view, a toolbar and
 * an included success view. The constructor maps the layout's id'd views into array slots
 * following VIEW_IDS. It then checks the success view's children through bindButtons before
 * handing that view and the web view to the WebViewBinding base, tags the root and schedules a
 * first pass. The layout binds no variables, so the dirty-flag methods only track whether that
 * first pass is still pending.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

public final class CartSuccessBinding extends WebViewBinding {
    public long mDirtyFlags;

    public CartSuccessBinding(DataBindingComponent dataBindingComponent, View rootView) {
        // mapBindings fills a 5-slot array: slot 0 is the root ConstraintLayout, and slots 1 to 4
        // follow the ids listed in VIEW_IDS.
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 5, null, VIEW_IDS));
    }

    private CartSuccessBinding(DataBindingComponent dataBindingComponent, View rootView, Object[] objectArr) {
        // bindButtons runs before the base constructor stores anything, so a success view with a
        // missing child aborts construction with an exception.
        super(dataBindingComponent, rootView, bindButtons(objectArr), (WebView) objectArr[3]);
        this.mDirtyFlags = -1L;
        AppToolbar appToolbar = (AppToolbar) objectArr[2];
        AppLoadingView appLoadingView = (AppLoadingView) objectArr[4];
        ((ConstraintLayout) objectArr[0]).setTag(null);
        // Storing this binding under the dataBinding tag on the root lets the data binding library
        // find the existing binding for this view instead of creating another.
        rootView.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. There is a single flag because no
            // variables exist to track separately.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the base passes 0 observed fields), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Maps layout view ids to their slot in the mapBindings array. Slot 0 is reserved for the
     * root, so numbering starts at 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.cart_success_view, 1);
        VIEW_IDS.put(R.id.cart_checkout_toolbar, 2);
        VIEW_IDS.put(R.id.cart_webview, 3);
        VIEW_IDS.put(R.id.cart_webview_progress, 4);
    }

    // Binds the included success view, failing with the name of the first missing child view.
    private static ButtonViewsHolder bindButtons(Object[] bindings) {
        // When the layout has no success view, the slot is null and the holder passed to the base
        // is null.
        if (bindings[1] != null) {
            View successView = (View) bindings[1];
            // id always names the child being checked next. For example, if the animation is found
            // but the continue button is not, id is already cart_button_continue_shopping when the
            // exception is built.
            int id = R.id.animation_checkout_success;
            if ((LottieAnimationView) ViewBindings.findChildViewById(successView, R.id.animation_checkout_success) != null) {
                id = R.id.cart_button_continue_shopping;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(successView, R.id.cart_button_continue_shopping);
                if (button != null) {
                    id = R.id.tv_checkout_success_message;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(successView, R.id.tv_checkout_success_message) != null) {
                        id = R.id.tv_checkout_success_title;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(successView, R.id.tv_checkout_success_title) != null) {
                            // All four children exist, but only the root and the continue button
                            // are kept in the holder.
                            return new ButtonViewsHolder((ConstraintLayout) successView, button);
                        }
                    }
                }
            }
            String resourceName = successView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
