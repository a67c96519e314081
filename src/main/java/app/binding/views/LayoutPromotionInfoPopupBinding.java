/*
 * Binds the promotion info popup's three texts to a PromotionInfoPopupUiModel, using the same
 * dirty-flag cycle as ItemviewPromotionInteractiveBinding. setUiModel and invalidateAll set bits
 * and request a rebind. executeBindings reads and clears those bits under the lock before it
 * writes to the views. Each text is set and then shown only when it is non-empty, so the popup
 * shows only the parts the model fills.
 */
package app.binding.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.promotions.PromotionInfoPopupUiModel;
import de.quatadex.app.R;

/**
 * Binds a PromotionInfoPopupUiModel to the promotion info popup: header, content and fine print,
 * each hidden while it has no text. Bit 0x1 marks a new model, 0x2 a full rebind.
 */
public final class LayoutPromotionInfoPopupBinding extends ViewDataBinding {

    public final TextView header;
    public final TextView content;
    public final TextView finePrint;

    @Nullable
    protected PromotionInfoPopupUiModel mUiModel;

    private long mDirtyFlags = -1L;

    public LayoutPromotionInfoPopupBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 4 slots. Slot 0 is cleared below along with the texts, and slots 1
        // to 3 are the header, content and fine print.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutPromotionInfoPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.header = (TextView) bindings[1];
        this.content = (TextView) bindings[2];
        this.finePrint = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.header.setTag(null);
        this.content.setTag(null);
        this.finePrint.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The initial full-rebind bit makes the first pass hide all three texts when no model has
        // been set yet.
        invalidateAll();
    }

    public static LayoutPromotionInfoPopupBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and the caller must place it.
        return inflate(inflater, null, false);
    }

    public static LayoutPromotionInfoPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_promotion_info_popup, parent, attachToParent, null);
    }

    @Nullable
    public PromotionInfoPopupUiModel getUiModel() {
        return mUiModel;
    }

    public void setUiModel(@Nullable PromotionInfoPopupUiModel uiModel) {
        this.mUiModel = uiModel;
        synchronized (this) {
            // The OR keeps a pending full rebind: 0x2 becomes 0x3, and one pass still covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromotionInfoPopupUiModel uiModel = this.mUiModel;
        String headerText = null;
        String contentText = null;
        String finePrintText = null;
        // With a null model all three texts stay null, so the pass below empties and hides every
        // view.
        if ((dirtyFlags & 0x3L) != 0 && uiModel != null) {
            headerText = uiModel.getHeader();
            contentText = uiModel.getContent();
            finePrintText = uiModel.getFinePrint();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.header, headerText);
            // Example: a header of "" is set as empty text and hidden, and a null fine print is
            // hidden too. Only non-empty text is shown.
            BindingAdapters.setVisible(this.header, headerText != null && !headerText.isEmpty());
            BindingAdapters.setText(this.content, contentText);
            BindingAdapters.setVisible(this.content, contentText != null && !contentText.isEmpty());
            BindingAdapters.setText(this.finePrint, finePrintText);
            BindingAdapters.setVisible(this.finePrint, finePrintText != null && !finePrintText.isEmpty());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setUiModel((PromotionInfoPopupUiModel) variable);
        } else {
            // False tells the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
