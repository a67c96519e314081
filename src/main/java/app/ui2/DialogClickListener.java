/*
 * One button listener that serves two unrelated dialogs and picks its behaviour by `kind`. The
 * untyped target is cast to match that kind. Kind 0 expects a DeviceAuthDialog: its content is
 * replaced with the view returned by f0(false), and its stored request is handed to m0. Any other
 * kind expects a wi.a_2 callback, which is invoked before the dialog is dismissed.
 */
package app.ui2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.facebook.login.DeviceAuthDialog;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A target whose type does not match the kind fails with ClassCastException, because each
        // branch casts without checking.
        switch (this.kind) {
            case 0: {
                DeviceAuthDialog authDialog = (DeviceAuthDialog) this.target;
                v8.e_2.k(authDialog, "this$0");
                View view = authDialog.f0(false);
                Dialog dialog = authDialog.B;
                // When B is null the new view is dropped, but the request below is still passed
                // on.
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                LoginClient.Request request = authDialog.Q;
                if (request != null) {
                    authDialog.m0(request);
                }
                return;
            }
            default: {
                wi.a_2 callback = (wi.a_2) this.target;
                v8.e_2.k(callback, "$leftCallback");
                callback.invoke();
                // Dismissing comes after the callback, so if the callback throws, the dialog stays
                // open.
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
