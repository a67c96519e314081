/*
 * Adapts a LoginDialog completion to the fragment: onResult passes the result bundle and any
 * DialogError unchanged to d0 on the fragment held since construction.
 */
package app.support2;

import android.os.Bundle;

import com.facebook.internal.FacebookDialogFragment;

import app.sdk.DialogError;
import kotlin.jvm.internal.Intrinsics;

public final class DialogResultForwarder implements LoginDialog.CompletionListener {
    public final FacebookDialogFragment fragment;

    public DialogResultForwarder(FacebookDialogFragment facebookDialogFragment) {
        this.fragment = facebookDialogFragment;
    }

    @Override // app.support2.LoginDialog.CompletionListener
    public final void onResult(Bundle bundle, DialogError dialogError) {
        FacebookDialogFragment facebookDialogFragment = fragment;
        int i = FacebookDialogFragment.H;
        // A null fragment fails here, before d0 is reached.
        Intrinsics.checkNotNullParameter(facebookDialogFragment, "this$0");
        facebookDialogFragment.d0(bundle, dialogError);
    }
}
