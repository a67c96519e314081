/*
 * Base for the info card binding that holds the views found in the layout and the current model,
 * and declares setData for the concrete class. It can also inflate the layout
 * customview_expandable_info_card into a new binding.
 */
package app.databinding4;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import app.expandablecard.ExpandableInfoCardUiModel;

public abstract class ProductInfoBindingBase extends ViewDataBinding {
    public static final int defaultFlags = 0;
    /**
     * Written by setData in the concrete class and read by executeBindings; it stays null until
     * setData is called.
     */
    protected ExpandableInfoCardUiModel data;
    public final MotionLayout root;

    public ProductInfoBindingBase(Object obj, View view, MotionLayout motionLayout, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, LinearLayout linearLayout2) {
        // Zero local fields means this binding observes nothing inside the model and relies on
        // setData to trigger rebinds.
        super(obj, view, 0);
        this.root = motionLayout;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.firstList = linearLayout;
        this.secondList = linearLayout2;
    }

    public abstract void setData(ExpandableInfoCardUiModel uiModel);

    public final TextView firstLabel;
    public final LinearLayout firstList;
    public final TextView secondLabel;
    public final LinearLayout secondList;
    public final TextView thirdLabel;

    public ExpandableInfoCardUiModel getData() {
        return data;
    }

    public static ProductInfoBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes a null binding component; attachToParent decides whether the inflated root is
        // added to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.customview_expandable_info_card, parent, attachToParent, null);
    }
}
