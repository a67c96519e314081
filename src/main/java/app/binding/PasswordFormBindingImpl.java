/*
 * Pushes a ChangePasswordUiState into the change-password form. setForm or setVariable stores the
 * state and sets dirty bit 1, and invalidateAll sets bit 2. The scheduled rebind runs
 * executeBindings, which snapshots and clears the flags under the lock. It then reads texts, error
 * messages and the loading flag from the state and writes them into the three inputs, their
 * layouts and the progress bar through BindingAdapters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;
import changepassword.ChangePasswordUiState;
import changepassword.FormFieldErrorMessagesUiModel;
import changepassword.FormFieldTextsUiModel;
import de.quatadex.app.presentation.ui.custom.AppTextInputLayout;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public final class PasswordFormBindingImpl extends PasswordFormBinding {

    /**
     * Only slots 8 to 10 come from ids; slots 1 to 7 hold the form views and are read from the
     * bindings array by position.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.changePassword_toolbar, 8);
        idMap.put(R.id.changePasswordDesc, 9);
        idMap.put(R.id.changePassword_button, 10);
    }
    public long mDirtyFlags = -1L;

    public PasswordFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, the form views at 1 to 7, and the listed ids at 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, idMap));
    }

    private PasswordFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[10], (TextInputEditText) bindings[4], (AppTextInputLayout) bindings[3], (TextInputEditText) bindings[2], (AppTextInputLayout) bindings[1], (ProgressBar) bindings[7], (TextInputEditText) bindings[6], (AppTextInputLayout) bindings[5], (AppToolbar) bindings[8]);
        // Tags on the bound views are cleared once they have been resolved into fields.
        super.oldPasswordInput.setTag((Object) null);
        super.oldPasswordLayout.setTag((Object) null);
        super.newPasswordInput.setTag((Object) null);
        super.newPasswordLayout.setTag((Object) null);
        super.progressBar.setTag((Object) null);
        super.confirmInput.setTag((Object) null);
        super.confirmLayout.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit. With the mask 3 in executeBindings, either this bit or
            // bit 1 from setForm triggers an update.
            this.mDirtyFlags = 2L;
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setForm that runs during the view
            // updates then sets a fresh bit and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChangePasswordUiState form = this.form;
        FormFieldErrorMessagesUiModel formFieldsErrorMessagesUiModel = null;
        boolean isLoading = false;
        FormFieldTextsUiModel formFieldTextsUiModel = null;
        String errorMessagesUiModelRepeatedPassword = null;
        String errorMessagesUiModelNewPassword = null;
        String formFieldTextsUiModelRepeatedPassword = null;
        String errorMessagesUiModelOldPassword = null;
        String formFieldTextsUiModelNewPassword = null;
        String formFieldTextsUiModelOldPassword = null;
        // The mask 3 covers bit 1 from setForm and bit 2 from invalidateAll. For example, flags of
        // 2 after construction give 2 & 3 = 2, so the views are written even while form is still
        // null.
        if ((dirtyFlags & 3L) != 0) {
            // A null form leaves every local at its default: the inputs get null text, the layouts
            // a null error and the progress bar false.
            if (form != null) {
                formFieldsErrorMessagesUiModel = form.getFormFieldsErrorMessagesUiModel();
                isLoading = form.isLoading();
                formFieldTextsUiModel = form.getFormFieldTextsUiModel();
            }

            // Each nested model may be null by itself; a missing one leaves its three strings
            // null.
            if (formFieldsErrorMessagesUiModel != null) {
                errorMessagesUiModelRepeatedPassword = formFieldsErrorMessagesUiModel.getRepeatedPassword();
                errorMessagesUiModelNewPassword = formFieldsErrorMessagesUiModel.getNewPassword();
                errorMessagesUiModelOldPassword = formFieldsErrorMessagesUiModel.getOldPassword();
            }

            if (formFieldTextsUiModel != null) {
                formFieldTextsUiModelRepeatedPassword = formFieldTextsUiModel.getRepeatedPassword();
                formFieldTextsUiModelOldPassword = formFieldTextsUiModel.getOldPassword();
                formFieldTextsUiModelNewPassword = formFieldTextsUiModel.getNewPassword();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setText(super.oldPasswordInput, formFieldTextsUiModelOldPassword);
            BindingAdapters.setError(super.oldPasswordLayout, errorMessagesUiModelOldPassword);
            BindingAdapters.setText(super.newPasswordInput, formFieldTextsUiModelNewPassword);
            BindingAdapters.setError(super.newPasswordLayout, errorMessagesUiModelNewPassword);
            // isLoading drives only the progress bar; the button is not touched here.
            BindingAdapters.setVisible(super.progressBar, isLoading);
            BindingAdapters.setText(super.confirmInput, formFieldTextsUiModelRepeatedPassword);
            BindingAdapters.setError(super.confirmLayout, errorMessagesUiModelRepeatedPassword);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to report.
        return false;
    }

    @Override
    public void setForm(ChangePasswordUiState form) {
        // Stores the state first, then sets bit 1, notifies property id 20 and schedules the
        // rebind, so observers hear of the change before the views update.
        super.form = form;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 20 is the id for the form variable, the same value setVariable checks.
        this.notifyPropertyChanged(20);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 20 is handled; any other id returns false and leaves form unchanged. A value of
        // another type throws ClassCastException at the cast.
        if (20 == variableId) {
            setForm((ChangePasswordUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
