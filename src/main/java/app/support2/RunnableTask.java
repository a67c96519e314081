/*
 * Runnable that performs one of two actions chosen by kind. Kind 0 tells a gatekeeper fetch
 * callback it has completed, and any other kind finishes hiding an AppLoadingView.
 */
package app.support2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.internal.FetchedAppGateKeepersManager;

import de.quatadex.app.presentation.ui.loading.AppLoadingView;
import kotlin.jvm.internal.Intrinsics;

public final class RunnableTask implements Runnable {
    // Selects which action run() performs on target.
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((FetchedAppGateKeepersManager.Callback) this.target).onCompleted();
                break;
            default:
                AppLoadingView loadingView = (AppLoadingView) this.target;
                int i = AppLoadingView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(loadingView, "this$0");
                // Both flags are reset, so the view counts as neither showing nor hiding after
                // this runs.
                loadingView.showing = false;
                loadingView.hiding = false;
                loadingView.setAlpha(0.0f);
                // INVISIBLE hides the view but keeps its layout space.
                loadingView.setVisibility(View.INVISIBLE);
                LottieAnimationView animationView = loadingView.binding.animationView;
                // Stops the Lottie animation, so it does not keep running behind a transparent,
                // invisible view.
                animationView.cancelAnimation();
                break;
        }
    }

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
