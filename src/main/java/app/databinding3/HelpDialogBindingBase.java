/*
 * Keeps final references to the help view's closing button, image, info text and main text. The
 * subclass that located them assigns all four in one constructor call.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base data binding class for the help views with a closing button.
 */
public abstract class HelpDialogBindingBase extends ViewDataBinding {

    /**
     * Two ImageViews come first, then two TextViews; swapping a same-typed pair compiles but
     * crosses the fields.
     */
    public HelpDialogBindingBase(Object _bindingComponent, View _root,
                                 android.widget.ImageView closingButton,
                                 android.widget.ImageView helpImage,
                                 android.widget.TextView helpInfoText,
                                 android.widget.TextView helpText) {
        super(_bindingComponent, _root, 0);
        this.closingButton = closingButton;
        this.helpImage = helpImage;
        this.helpInfoText = helpInfoText;
        this.helpText = helpText;
    }

    public final android.widget.ImageView closingButton;
    public final android.widget.ImageView helpImage;
    public final android.widget.TextView helpInfoText;
    public final android.widget.TextView helpText;

    public static final int ROOT_ID = 0;
}
