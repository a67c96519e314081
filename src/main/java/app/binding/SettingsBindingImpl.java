/*
 * Binds the settings layout, which has no variables. mapBindings resolves eleven slots from the
 * root, and four of them go to the base class fields. The root is then tagged with this binding
 * and a rebind is scheduled. Rebinding only clears the dirty flag, so the views keep the content
 * defined in the layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public final class SettingsBindingImpl extends SettingsBinding {

    /**
     * Slot 0 is the root layout and the ids take slots 1 to 10. The toolbar (1), privacy card (2),
     * notifications card (5) and feedback button (9) are the ones handed to the base class.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.settingsToolbar, 1);
        idMap.put(R.id.privacySecurityCardView, 2);
        idMap.put(R.id.privacy_and_security_text_view, 3);
        idMap.put(R.id.privacyItemNextImage, 4);
        idMap.put(R.id.notificationsCardView, 5);
        idMap.put(R.id.tv_notifications_title, 6);
        idMap.put(R.id.iv_chevron, 7);
        idMap.put(R.id.feedbackTitle, 8);
        idMap.put(R.id.feedbackButton, 9);
        idMap.put(R.id.addressesProgressbar, 10);
    }
    public long mDirtyFlags = -1L;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, idMap));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so the slots run 9, 5, 2, 1 rather
        // than ascending.
        super(bindingComponent, root, (MaterialButton) bindings[9], (CardView) bindings[5], (CardView) bindings[2], (AppToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit here and means a full rebind is pending.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
		

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set; no value is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
