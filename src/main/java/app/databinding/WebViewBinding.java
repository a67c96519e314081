/*
 * Abstract binding for the checkout layout that holds the web view and the holder for the included
 * success view. Subclasses supply both through the constructor.
 */
package app.databinding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Null when the layout has no success view, since bindButtons returns null in that case.
     */
    public final ButtonViewsHolder successViewBinding;
    public final WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    public WebViewBinding(Object obj, View view, ButtonViewsHolder buttonViewsHolder, WebView webView) {
        super(obj, view, 0);
        this.successViewBinding = buttonViewsHolder;
        this.webView = webView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the checkout layout, which is attached to parent only when attachToParent is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart_checkout, parent, attachToParent, null);
    }
}
