/*
 * Holds the views of a screen that shows a web page under a toolbar with a title text. The three
 * final fields are given by a subclass that finds them in the layout, and the 0 passed on means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ServiceWebViewBinding extends ViewDataBinding {

    public final WebView serviceWebView;
    public final MaterialToolbar toolbar;
    public final TextView titleText;

    public ServiceWebViewBinding(Object bindingComponent, View root, WebView serviceWebView, MaterialToolbar toolbar, TextView titleText) {
        super(bindingComponent, root, 0);
        this.serviceWebView = serviceWebView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
