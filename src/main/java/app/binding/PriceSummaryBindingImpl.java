/*
 * Writes an AddressUiModel into four text views on each rebind. priceTextView gets the country
 * name, discountTextView the customer name, totalTextView the street, and taxTextView the postal
 * code and city joined by a space. discountTextView is hidden only when the customer name is the
 * empty string. setPriceSummaryModel sets bit 0 and invalidateAll bit 1 of dirtyFlags;
 * executeBindings reads and clears them under the lock and binds when either is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.orders.addresses.AddressUiModel;
import de.quatadex.app.R;

public final class PriceSummaryBindingImpl extends PriceSummaryBinding  {

    public long dirtyFlags;


    public PriceSummaryBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private PriceSummaryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 4 goes to priceTextView and slots 1 to 3 go to the discount, total and tax views;
        // slot 0 is the ConstraintLayout whose tag is cleared below.
        super(component, root, (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);

        dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
        priceTextView.setTag(null);
        discountTextView.setTag(null);
        totalTextView.setTag(null);
        taxTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AddressUiModel model = this.priceSummaryModel;
        long changedFlags = flags & 3L;
        boolean customerNameVisible = false;
        String customerName = null;
        String countryName = null;
        String street;
        String zipCodeAndCity;
        if (changedFlags != 0L) {
            String city;
            String zipCode;
            boolean customerNameEmpty = false;
            if (model != null) {
                countryName = model.getCountryName();
                customerName = model.getCustomerName();
                street = model.getStreet();
                city = model.getCity();
                zipCode = model.getZipCode();
            } else {
                zipCode = null;
                street = null;
                city = null;
            }

            // A null name counts as not empty, so the view stays visible: null shows it, the empty
            // string hides it, and any other text shows it.
            if (customerName != null) {
                customerNameEmpty = customerName.isEmpty();
            }

            // String concatenation turns null into the word null: zip 10115 and city Berlin give
            // "10115 Berlin", while a null model gives "null null".
            String zipCodeWithSpace = zipCode + " ";
            customerNameVisible = !customerNameEmpty;
            zipCodeAndCity = zipCodeWithSpace + city;
        } else {
            zipCodeAndCity = null;
            street = null;
        }

        if (changedFlags != 0L) {
                BindingAdapters.setText(priceTextView, countryName);
                BindingAdapters.setText(discountTextView, customerName);
                BindingAdapters.setVisible(discountTextView, customerNameVisible);
                BindingAdapters.setText(totalTextView, street);
            BindingAdapters.setText(taxTextView, zipCodeAndCity);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPriceSummaryModel(AddressUiModel model) {
        this.priceSummaryModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Uses id 1, the same id setVariable matches, whereas the other bindings here use 19.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted and other ids return false; the cast is unchecked.
        if (1 == variableId) {
            setPriceSummaryModel((AddressUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
