/*
 * Binds a company-information screen to a CompanyInformationUiState. The constructor maps the
 * layout into a 17-slot array, hands six text views, the toolbar and a nested ContactInfoBinding
 * to the base class, and forces a first bind. Setting the model sets bit 0 of dirtyFlags and
 * invalidateAll sets bit 1. executeBindings takes and clears the flags under the instance lock
 * and, if either bit was set, writes the model's six strings into the text views through
 * BindingAdapters.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import accountcontact.CompanyInformationUiState;
import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public final class CompanyInfoBindingImpl extends CompanyInfoBinding  {

    /**
     * Maps the ids of views that have no binding expression to slots 8 to 16; slots 0 to 7 are
     * filled by mapBindings without this table, and of the mapped ids only slots 8 and 9 are
     * passed on.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
            viewIndexById.put(R.id.contactItem, 8);
        viewIndexById.put(R.id.companyInformationToolbar, 9);
        viewIndexById.put(R.id.companyInfoDescription, 10);
        viewIndexById.put(R.id.companyInfoNameTitle, 11);
        viewIndexById.put(R.id.companyInfoLegalFormTitle, 12);
        viewIndexById.put(R.id.companyInfoVatNumberTitle, 13);
        viewIndexById.put(R.id.companyInfoManagingDirectorTitle, 14);
        viewIndexById.put(R.id.companyInfoAddressTitle, 15);
        viewIndexById.put(R.id.companyInfoPhoneNumberTitle, 16);
    }

    public long dirtyFlags;

    public CompanyInfoBindingImpl(DataBindingComponent component, View root) {
        // Seventeen slots cover indices 0 to 16, the highest index placed in viewIndexById.
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, viewIndexById));
    }

    // Receives the views mapped once by the public constructor.
    private CompanyInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 8 holds the root of the included contact block; when it is null no
        // ContactInfoBinding is built and the base receives null for it.
        super(component, root, (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (AppToolbar) bindings[9],(bindings[8] != null ? ContactInfoBinding.bind((View) bindings[8]) : null));

        // All bits are set here, and invalidateAll below then replaces the value with 2.
        dirtyFlags = -1L;
            // Clear each bound view's tag once mapping is done, including the two LinearLayouts in
            // slots 0 and 1.
            companyInfoAddress.setTag(null);
            companyInfoLegalForm.setTag(null);
            companyInfoManagingDirector.setTag(null);
            companyInfoName.setTag(null);
            companyInfoPhoneNumber.setTag(null);
            companyInfoVatNumber.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            ((LinearLayout) bindings[1]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the key ViewDataBinding uses to
        // find the binding attached to a view.
        root.setTag(R.id.dataBinding, this);
        // Marks a full rebind so the views are filled on the first pass even before a model is
        // set; with no model every text is written as null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copy and clear under the lock, so a setter running during binding re-marks the flags
            // for the next pass and its change is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CompanyInformationUiState model = this.companyInfoModel;
        String phoneNumber = null;
        String managingDirector = null;
        String legalForm = null;
        String name = null;
        String vatNumber = null;
        String address = null;
        // Either bit triggers binding: flags 1 after setCompanyInfoModel or 2 after invalidateAll
        // both give a nonzero mask.
        long changedFlags = flags & 3L;
        if (changedFlags != 0L) {
            // A null model leaves all six strings null, and they are still passed to the text
            // views below.
            if (model != null) {
                phoneNumber = model.getCompanyInfoPhoneNumber();
                managingDirector = model.getCompanyInfoManagingDirector();
                legalForm = model.getCompanyInfoLegalForm();
                name = model.getCompanyInfoName();
                vatNumber = model.getCompanyInfoVatNumber();
                address = model.getCompanyInfoAddress();
            }
        }

        if (changedFlags != 0L) {
                BindingAdapters.setText(companyInfoAddress, address);
                BindingAdapters.setText(companyInfoLegalForm, legalForm);
                BindingAdapters.setText(companyInfoManagingDirector, managingDirector);
                BindingAdapters.setText(companyInfoName, name);
                BindingAdapters.setText(companyInfoPhoneNumber, phoneNumber);
            BindingAdapters.setText(companyInfoVatNumber, vatNumber);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is replaced by 2; the 3L mask in
            // executeBindings treats both the same.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter or invalidateAll until the next executeBindings clears the flags.
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so new values reach the views
        // only through setCompanyInfoModel.
        return false;
    }

    @Override
    public final void setCompanyInfoModel(CompanyInformationUiState model) {
        // The field is written before the flag is set, so executeBindings, which reads the model
        // after taking the flags, sees the new model.
        this.companyInfoModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Reports the change under the same id that setVariable accepts.
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 19 is recognised; any other id returns false and leaves the model untouched, and
        // an argument of another type fails the unchecked cast with ClassCastException.
        if (19 == variableId) {
            setCompanyInfoModel((CompanyInformationUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
