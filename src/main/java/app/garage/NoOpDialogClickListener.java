/*
 * Single shared dialog button listener whose onClick takes no action on the dialog or the button
 * index; use instance rather than creating new objects.
 */
package app.garage;

import android.content.DialogInterface;

import de.quatadex.app.features.garage.ui.GarageMainActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultValue = GarageMainActivity.DEFAULT_VALUE;
    }
}
