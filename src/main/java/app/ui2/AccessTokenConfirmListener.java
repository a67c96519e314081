/*
 * A dialog button listener that stores a user id, permissions, access token and two dates when it
 * is built, and on click passes all of them to the device-auth dialog's d0 in one call. The fields
 * are final, so every click of the same instance sends the same values.
 */
package app.ui2;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;

import java.util.Date;

public final class AccessTokenConfirmListener implements DialogInterface.OnClickListener {
    public final DeviceAuthDialog dialog;

    public final String userId;

    public final DeviceAuthDialog.b_2 permissions;

    public final String accessToken;

    /**
     * Both dates go to d0 in constructor order, first date before second; either may be null.
     */
    public final Date firstDate;

    public final Date secondDate;

    public AccessTokenConfirmListener(DeviceAuthDialog deviceAuthDialog, String str, DeviceAuthDialog.b_2 permissionsList, String str2, Date date, Date date2) {
        this.dialog = deviceAuthDialog;
        this.userId = str;
        this.permissions = permissionsList;
        this.accessToken = str2;
        this.firstDate = date;
        this.secondDate = date2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        v8.e_2.k(this.dialog, "this$0");
        v8.e_2.k(this.userId, "$userId");
        v8.e_2.k(this.permissions, "$permissions");
        v8.e_2.k(this.accessToken, "$accessToken");
        // The pressed button index `which` is never examined, so any button wired to this listener
        // has the same effect.
        this.dialog.d0(this.userId, this.permissions, this.accessToken, this.firstDate, this.secondDate);
    }
}
