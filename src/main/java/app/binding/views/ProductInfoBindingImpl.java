/*
 * Shows a ProductCategoryUiModel in the category item. setModel stores the model and marks it
 * dirty; executeBindings later loads the model's image URL and shows its title converted from
 * HTML. Bit 0x1 marks a new model and 0x2 a full invalidation, and either one triggers the same
 * rebind.
 */
package app.binding.views;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.category.ProductCategoryUiModel;
import app.bindingadapters.BindingAdapters;
import app.images.ImageScreenSource;
import app.network.adapter.ImageWidthKt;
import app.view.ViewUtilsKt;

import de.quatadex.app.R;

public final class ProductInfoBindingImpl extends ProductInfoBinding {

    public long mDirtyFlags = -1L;

    public ProductInfoBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                                  @NonNull final View root) {
        // Three slots with no id table: the root at 0 and the two views that carry binding
        // expressions at 1 and 2.
        this(_dataBindingComponent, root,
                ViewDataBinding.mapBindings(_dataBindingComponent, root, 3, null, null));
    }

    private ProductInfoBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                                   @NonNull final View root,
                                   @NonNull final Object[] bindings) {
        super(_dataBindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.image.setTag(null);
        this.title.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and reset under the lock, so a setModel that arrives during binding
        // sets a new bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ProductCategoryUiModel model = this.model;
        String modelImageUrlNormal = null;
        SpannableStringBuilder modelTitleToSpan = null;
        // The 0x3 mask catches both bits. For example, right after construction the flags are 0x2,
        // so 0x2 & 0x3 is non-zero and the views bind. With a null model both values stay null.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            modelImageUrlNormal = ImageWidthKt.withImageWidth(model.getImageUrl(), ImageScreenSource.LIST);
            modelTitleToSpan = new SpannableStringBuilder(ViewUtilsKt.fromHtml2(model.getTitle()));
        }
        // This runs even for a null model, in which case the adapters receive null values.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.image, modelImageUrlNormal);
            BindingAdapters.setText(this.title, modelTitleToSpan);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because bit 0x2 alone passes the 0x3 mask
            // and rebinds everything.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object variable,
                                       final int fieldId) {
        return false;
    }

    @Override
    public final void setModel(@Nullable final ProductCategoryUiModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 19 is accepted; other ids return false and leave the model unchanged, and a
        // value of another type fails the cast.
        if (19 == variableId) {
            setModel((ProductCategoryUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
