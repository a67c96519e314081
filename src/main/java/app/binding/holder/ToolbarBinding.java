/*
 * Base for bindings whose layout root is a MaterialToolbar, exposing it as the final toolbar
 * field. The 0 passed to ViewDataBinding means subclasses observe no local fields.
 */
package app.binding.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;

    public ToolbarBinding(Object obj, View view, MaterialToolbar materialToolbar) {
        super(obj, view, 0);
        this.toolbar = materialToolbar;
    }
}
