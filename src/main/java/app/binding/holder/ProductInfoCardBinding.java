package app.binding.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * View references of the product info card (customview_product_info_card): the motion layout that
 * expands it, the header and content texts, the icon row and the document list.
 */
public final class ProductInfoCardBinding {
    public final MotionLayout motionLayout;
    public final TextView contentDetails;
    public final TextView contentTitle;
    public final TextView headerTitle;
    public final LinearLayout icons;
    public final LinearLayout pdfContainer;

    public ProductInfoCardBinding(MotionLayout motionLayout, TextView contentDetails, TextView contentTitle,
                                  TextView headerTitle, LinearLayout icons, LinearLayout pdfContainer) {
        this.motionLayout = motionLayout;
        this.contentDetails = contentDetails;
        this.contentTitle = contentTitle;
        this.headerTitle = headerTitle;
        this.icons = icons;
        this.pdfContainer = pdfContainer;
    }
}
