/*
 * Binds a discount entry form to a DiscountState model. setViewModel stores the model and marks
 * bit 1, and invalidateAll marks bit 2. A later executeBindings reads the model once and pushes
 * its flags, error text and background drawable into the form views held by the superclass.
 * onFieldChange ignores every field change, so a change inside an existing model shows only after
 * setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.cart.discount.DiscountState;
import de.quatadex.app.R;

public final class CartDiscountBinding extends FormBinding {

    /**
     * Maps the ids of views that are found by id rather than by binding tag to their slots in the
     * array from mapBindings, for example text_title to slot 8.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this value with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.text_title, 8);
        viewIds.put(R.id.edittext_discount, 9);
        viewIds.put(R.id.view_divider, 10);
    }

    public CartDiscountBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eleven slots: the tagged views plus the three id-mapped views at slots 8 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIds));
    }

    // The bound views are mapped once and handed to the superclass from this array.
    private CartDiscountBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[4], (AppCompatEditText) objArr[9], (ImageView) objArr[2],
                (AppCompatImageView) objArr[5], (ProgressBar) objArr[6], (TextView) objArr[7],
                (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[1]);
        TextView titleText = (TextView) objArr[8];
        View view2 = (View) objArr[10];
        this.applyButton.setTag(null);
        this.clearIcon.setTag(null);
        this.searchIcon.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.progressBar.setTag(null);
        this.hintView.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
        view.setTag(R.id.dataBinding, this);
        // Forces a first full bind of every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter that runs during this pass keeps
        // its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String errorMessage = null;
        DiscountState viewModel = this.viewModel;
        // Bit 1 comes from setViewModel and bit 2 from invalidateAll, and either one triggers the
        // full update; for example, after invalidateAll, 2 & 3 = 2.
        long changed = dirtyFlags & 3L;
        boolean isVisible = false;
        boolean isClickable;
        boolean isRemovable;
        boolean isDismissible;
        int drawableRes;
        boolean hasErrorMessage;
        boolean isActionAvailable;
        if (changed != 0L) {
            boolean isErrorEmpty = false;
            if (viewModel != null) {
                errorMessage = viewModel.getErrorMessage();
                isClickable = viewModel.isClickable();
                isActionAvailable = viewModel.isActionAvailable();
                isRemovable = viewModel.isRemovable();
                isDismissible = viewModel.isDismissible();
                drawableRes = viewModel.getDrawableRes();
                isVisible = viewModel.isVisible();
            } else {
                isClickable = false;
                isActionAvailable = false;
                isRemovable = false;
                isDismissible = false;
                drawableRes = 0;
            }
            // Only a non-null empty message counts as no error. For example, a null model gives
            // errorMessage null, so isErrorEmpty stays false and hasErrorMessage becomes true.
            if (errorMessage != null) {
                isErrorEmpty = errorMessage.isEmpty();
            }
            hasErrorMessage = !isErrorEmpty;
        } else {
            isClickable = false;
            hasErrorMessage = false;
            isRemovable = false;
            isDismissible = false;
            drawableRes = 0;
            errorMessage = null;
            isActionAvailable = false;
        }

        if (changed != 0L) {
            // The pairings are fixed by the code: applyButton follows isRemovable, clearIcon
            // follows isClickable, searchIcon is enabled by isRemovable and progressBar by
            // isDismissible.
            BindingAdapters.setVisibleIf(this.applyButton, isRemovable);
            BindingAdapters.setVisibleIf(this.clearIcon, isClickable);
            BindingAdapters.setEnabledIf(this.searchIcon, isRemovable);
            BindingAdapters.setEnabledIf(this.progressBar, isDismissible);
            // The error text and its visibility are always updated together, from the same
            // message.
            BindingAdapters.setText(this.hintView, errorMessage);
            BindingAdapters.setVisibleIf(this.hintView, hasErrorMessage);
            BindingAdapters.setVisibleIf(this.contentLayout, isActionAvailable);
            View rootLayout = this.rootLayout;
            Integer drawableRes2 = drawableRes;
            if (drawableRes2 != null) {
                Context context = rootLayout.getContext();
                int id = drawableRes2;
                // The drawable is resolved against the root layout's own context.
                rootLayout.setBackground(AppCompatResources.getDrawable(context, id));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Schedules executeBindings to run later instead of binding immediately.
        requestRebind();
    }

    @Override
    public final void setViewModel(DiscountState discountState) {
        this.viewModel = discountState;
        synchronized (this) {
            // ORing keeps any bits already pending, such as bit 2 from invalidateAll.
            this.dirtyFlags = 1L | this.dirtyFlags;
        }
        // Uses the same variable id that setVariable dispatches on.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The model is not observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (6 == variableId) {
            setViewModel((DiscountState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
