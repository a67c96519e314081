package app.view2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.exponea.sdk.R;

/**
 * Follows a view placed in the scene root's overlay during a transition; tagView's
 * save_overlay_view tag is cleared when it ends.
 */
public final class OverlayTransitionListener extends TransitionListener {

    public final ViewGroup sceneRoot;
    public final View movingView;
    public final View tagView;
    public final AnimatorListenerAdapter animatorListenerAdapter;

    public OverlayTransitionListener(AnimatorListenerAdapter animatorListenerAdapter, ViewGroup sceneRoot,
                                      View movingView, View tagView) {
        this.animatorListenerAdapter = animatorListenerAdapter;
        this.sceneRoot = sceneRoot;
        this.movingView = movingView;
        this.tagView = tagView;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        tagView.setTag(R.id.save_overlay_view, null);
        new f.l_2(sceneRoot).c(movingView);
        // Removing itself keeps a reused transition from running this end step again.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause() {
        // Puts the view back into the overlay, or cancels when it already has a parent again.
        if (movingView.getParent() == null) {
            ((ViewGroupOverlay) new f.l_2(sceneRoot).a).add(movingView);
        } else {
            animatorListenerAdapter.cancel();
        }
    }

    @Override
    public final void onTransitionCancel() {
        new f.l_2(sceneRoot).c(movingView);
    }
}
