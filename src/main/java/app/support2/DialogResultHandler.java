/*
 * Ends the hosting activity when a WebDialog completes: onComplete puts the result bundle into an
 * Intent, sets it as the activity's result and finishes the activity.
 */
package app.support2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.internal.FacebookDialogFragment;

import com.facebook.FacebookException;
import com.facebook.internal.WebDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogResultHandler implements WebDialog.OnCompleteListener {
    public final FacebookDialogFragment fragment;

    public DialogResultHandler(FacebookDialogFragment facebookDialogFragment) {
        this.fragment = facebookDialogFragment;
    }

    @Override // com.facebook.internal.WebDialog.OnCompleteListener
    public final void onComplete(Bundle bundle, FacebookException dialogError) {
        FacebookDialogFragment facebookDialogFragment = fragment;
        FacebookDialogFragment.Companion companion = FacebookDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(facebookDialogFragment, "this$0");
        Activity activity = facebookDialogFragment.getActivity();
        // If the fragment has no activity, getActivity returns null and nothing is reported or
        // finished.
        if (activity != null) {
            Intent intent = new Intent();
            // A null bundle becomes an empty one, so the result intent always carries an extras
            // bundle.
            if (bundle == null) {
                bundle = new Bundle();
            }
            intent.putExtras(bundle);
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
