/*
 * Observes a Resource stream for the garage list and drives the loading view and error dialog of
 * the bound layout. Loading shows the loading view, Success hides it, and Failure hides it and
 * opens an error dialog. Any other value, including null, changes nothing.
 */
package app.garage;

import androidx.lifecycle.Observer;

import app.common.ui.Resource;
import app.listeners.SwitchingDismissListener;
import app.databinding3.GarageListBindingBase;

import de.quatadex.app.R;
import de.quatadex.app.domain.models.AppError;
import de.quatadex.app.features.garage.ui.GarageItemsListFragment;

public final class GarageObserver implements Observer {
    public final GarageListBindingBase binding;
    public final GarageItemsListFragment fragment;

    public GarageObserver(GarageListBindingBase binding, GarageItemsListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        String str;
        GarageListBindingBase garageBinding = this.binding;
        final GarageItemsListFragment listFragment = this.fragment;
        final Resource resource = (Resource) t;
        int i = GarageItemsListFragment.DEFAULT_FRAGMENT_ID;
        v8.e_2.k(garageBinding, "$this_with");
        v8.e_2.k(listFragment, "this$0");
        if (resource instanceof Resource.Loading) {
            garageBinding.loadingView.show();
        } else if (resource instanceof Resource.Success) {
            garageBinding.loadingView.hide();
        } else if (resource instanceof Resource.Failure) {
            garageBinding.loadingView.hide();
            // The error is cast to AppError, so a Failure carrying any other type throws
            // ClassCastException here.
            AppError appError = (AppError) ((Resource.Failure) resource).getError();
            // A network connection error gets its own message; every other AppError falls back to
            // the generic message.
            if (appError instanceof AppError.NetworkConnection) {
                str = listFragment.getString(R.string.error_network_connection);
            } else {
                str = "" + listFragment.getString(R.string.error_generic_message);
            }
            v8.e_2.j(str, "when (error) {\n         \u2026   }.toString()\n        }");
            // The dialog needs the fragment's context, so requireContext throws if the fragment is
            // not attached when the failure arrives.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(listFragment.requireContext());
            builder.setTitle(R.string.error_generic_dialog_title);
            builder.setMessage(str);
            builder.setPositiveButton(R.string.dialog_button_ok, new SwitchingDismissListener(listFragment, 1));
            // Not cancelable, so back presses and outside touches do not close the dialog; only
            // the OK button does.
            builder.setCancelable(false);
            builder.show();
        }
    }
}
