/*
 * Data-binding class for the expandable info card layout that finds the card's views, keeps an
 * ExpandableInfoCardUiModel, and on each rebind writes the model's header, title, description and
 * icon list into those views. setData and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object lock and touches views only
 * when bit 2 or bit 4 is set. Every method that reads or writes the flag field does so inside
 * synchronized (this).
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;

import app.bindingadapters.BindingAdapters;
import app.expandablecard.ExpandableInfoCardUiModel;
import app.binding.holder.SmallIconItemBinding;

import de.quatadex.app.R;

import java.util.List;

public final class ProductInfoBinding extends ProductInfoBindingBase {
    /**
     * Maps six view ids to slots 5 to 10 of the 11-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with 4 before
     * any binding pass runs.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ml_container, 5);
        sparseIntArray.put(R.id.v_header, 6);
        sparseIntArray.put(R.id.iv_info_icon, 7);
        sparseIntArray.put(R.id.v_content, 8);
        sparseIntArray.put(R.id.sv_pdf, 9);
        sparseIntArray.put(R.id.v_pdf_container, 10);
    }

    public ProductInfoBinding(DataBindingComponent dataBindingComponent, View view) {
        // Allocates 11 slots, one more than the highest index, 10, used in viewIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, null, viewIds));
    }

    private ProductInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot 5 becomes the MotionLayout root, slots 4, 3 and 2 become the three labels in field
        // order, slot 1 becomes the icon list and slot 10 becomes the second list.
        super(dataBindingComponent, view, (MotionLayout) mapBindings[5], (TextView) mapBindings[4], (TextView) mapBindings[3], (TextView) mapBindings[2], (LinearLayout) mapBindings[1], (LinearLayout) mapBindings[10]);
        ((FrameLayout) mapBindings[0]).setTag(null);
        // Tags are cleared on the root and on the four views that executeBindings writes to; the
        // MotionLayout and the second list are left as they are.
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.firstList.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding the view
        // can get back to the binding.
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first pass fills all views even before setData is called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean showList;
        boolean showTitle;
        boolean showDescription;
        List<Integer> list;
        String title;
        String description;
        String header;
        long dirty;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpandableInfoCardUiModel expandableInfoCardUiModel = this.data;
        // Bit 2 comes from setData and bit 4 comes from invalidateAll, and either one means the
        // model's values must be read again. After construction and one setData call the flags are
        // 4 | 2 = 6, and 6 & 6 is non-zero.
        if ((dirty & 6) != 0) {
            if (expandableInfoCardUiModel != null) {
                list = expandableInfoCardUiModel.getHazardousIconDrawableList();
                title = expandableInfoCardUiModel.getContentTitle();
                description = expandableInfoCardUiModel.getContentDescription();
                header = expandableInfoCardUiModel.getHeader();
            } else {
                // With no model every value is null, which the checks below turn into visible
                // labels and a visible, unchanged icon list.
                list = null;
                title = null;
                description = null;
                header = null;
            }
            // A null list counts as not empty, so only a non-null empty list hides the icon row:
            // null gives true, [] gives false and [r] gives true.
            showList = (list != null ? list.isEmpty() : false) ^ true;
            // In the same way, a null title or description counts as present, and only one of
            // length 0 hides its label.
            boolean titleEmpty = title != null ? title.length() == 0 : false;
            boolean descriptionEmpty = description != null ? description.length() == 0 : false;
            showTitle = !titleEmpty;
            showDescription = !descriptionEmpty;
        } else {
            // These defaults are never written to views, because the second check below uses the
            // same mask; they only satisfy definite assignment.
            header = null;
            list = null;
            title = null;
            description = null;
            showList = false;
            showTitle = false;
            showDescription = false;
        }
        if ((dirty & 6) != 0) {
            // firstLabel receives the description, secondLabel the title and thirdLabel the
            // header; thirdLabel's visibility is never changed here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, description);
            BindingAdapters.setVisible(this.firstLabel, showDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, title);
            BindingAdapters.setVisible(this.secondLabel, showTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, header);
            LinearLayout linearLayout = this.firstList;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "viewGroup");
            // One icon view is inflated per drawable resource in the list
            if (list != null && !list.isEmpty()) {
                LayoutInflater from = LayoutInflater.from(linearLayout.getContext());
                // Old icons are removed only when a non-empty list arrives. For a null or empty
                // list the previous children stay, and only the visibility call below decides
                // whether they show.
                linearLayout.removeAllViews();
                for (Integer iconRes : list) {
                    int drawableRes = iconRes.intValue();
                    SmallIconItemBinding inflate = SmallIconItemBinding.inflate(from, linearLayout);
                    inflate.icon.setImageResource(drawableRes);
                    linearLayout.addView(inflate.root);
                }
            }
            BindingAdapters.setVisible(this.firstList, showList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flags, and true again after
            // any setData or invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 2 from setData is replaced by 4; both bits
            // fall under the same mask, so no update is skipped.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setData(ExpandableInfoCardUiModel uiModel) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // model.
        this.data = uiModel;
        synchronized (this) {
            this.dirtyFlags = 2 | this.dirtyFlags;
        }
        // Uses the same id, 8, that setVariable accepts for this model.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is built with zero local fields, so no field change can arrive here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 is the only id accepted; any other id returns false and stores nothing.
        if (8 == variableId) {
            setData((ExpandableInfoCardUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
