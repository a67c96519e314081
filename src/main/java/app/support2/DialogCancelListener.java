package app.support2;

import android.content.DialogInterface;
import com.facebook.internal.WebDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a platform cancel of the dialog into WebDialog.cancel(), the same call ClickHandler
 * kind 0 makes.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final WebDialog dialog;

    public DialogCancelListener(WebDialog loginDialog) {
        this.dialog = loginDialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        WebDialog loginDialog = dialog;
        Intrinsics.checkNotNullParameter(loginDialog, "this$0");
        loginDialog.cancel();
    }
}
