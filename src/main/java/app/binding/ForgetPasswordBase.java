/*
 * Abstract binding that holds final references to a WebView and a toolbar passed in by a subclass
 * constructor, with no observed local fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import de.quatadex.app.presentation.ui.custom.AppToolbar;

public abstract class ForgetPasswordBase extends ViewDataBinding {

    public final WebView webView;

    public final AppToolbar toolbar;

    public ForgetPasswordBase(final Object dataBindingComponent, final View root, final WebView webView,
                              final AppToolbar toolbar) {
        super(dataBindingComponent, root, 0);
        this.webView = webView;
        this.toolbar = toolbar;
    }

}
