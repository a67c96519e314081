/*
 * Data-binding class for the company information screen; it holds the views inflated from
 * fragment_company_information and the CompanyInformationUiState they show. inflate builds an
 * instance from the layout. setCompanyInfoModel is abstract, so the concrete binding class decides
 * how a model reaches the texts, and getCompanyInfoModel returns the stored model.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import accountcontact.CompanyInformationUiState;
import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

/**
 * Views of fragment_company_information: the six company texts, the toolbar and the contact item.
 */
public abstract class CompanyInfoBinding extends ViewDataBinding {

    public final TextView companyInfoAddress;
    public final TextView companyInfoLegalForm;
    public final TextView companyInfoManagingDirector;
    public final TextView companyInfoName;
    public final TextView companyInfoPhoneNumber;
    public final TextView companyInfoVatNumber;
    public final AppToolbar toolbar;
    /**
     * The contact item is a nested binding, so its views are reached through it rather than as
     * fields of this class.
     */
    public final ContactInfoBinding contactItem;

    /**
     * Stays null until a model is set; getCompanyInfoModel returns it unchanged.
     */
    protected CompanyInformationUiState companyInfoModel;

    protected CompanyInfoBinding(Object component, View root, TextView companyInfoAddress,
                                 TextView companyInfoLegalForm, TextView companyInfoManagingDirector,
                                 TextView companyInfoName, TextView companyInfoPhoneNumber,
                                 TextView companyInfoVatNumber, AppToolbar toolbar,
                                 ContactInfoBinding contactItem) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields of its own.
        super(component, root, 0);
        this.companyInfoAddress = companyInfoAddress;
        this.companyInfoLegalForm = companyInfoLegalForm;
        this.companyInfoManagingDirector = companyInfoManagingDirector;
        this.companyInfoName = companyInfoName;
        this.companyInfoPhoneNumber = companyInfoPhoneNumber;
        this.companyInfoVatNumber = companyInfoVatNumber;
        this.toolbar = toolbar;
        this.contactItem = contactItem;
    }

    public abstract void setCompanyInfoModel(CompanyInformationUiState model);

    public static CompanyInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No DataBindingComponent is passed. attachToParent decides whether the root is added to
        // parent at once.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_company_information, parent, attachToParent, null);
    }

    public CompanyInformationUiState getCompanyInfoModel() {
        return companyInfoModel;
    }
}
