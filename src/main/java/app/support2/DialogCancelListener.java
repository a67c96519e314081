package app.support2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a platform cancel of the dialog into LoginDialog.cancel(), the same call ClickHandler
 * kind 0 makes.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final LoginDialog dialog;

    public DialogCancelListener(LoginDialog loginDialog) {
        this.dialog = loginDialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        LoginDialog loginDialog = dialog;
        Intrinsics.checkNotNullParameter(loginDialog, "this$0");
        loginDialog.cancel();
    }
}
