/*
 * Declares view handles for a layout with a switch and a toolbar. Both are final and given by a
 * subclass constructor, and the 0 passed on means no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.quatadex.app.presentation.ui.custom.AppToolbar;

public abstract class SwitchToolbarBinding extends ViewDataBinding {

    public final SwitchMaterial switchView;
    public final AppToolbar toolbar;

    public SwitchToolbarBinding(Object bindingComponent, View root, SwitchMaterial switchView, AppToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.switchView = switchView;
        this.toolbar = toolbar;
    }
}
