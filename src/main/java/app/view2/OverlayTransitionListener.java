/*
 * Keeps a view shown in the scene root's overlay while a transition runs. Pausing removes the view
 * from the overlay. Resuming adds it back, or cancels the animator if the view has gained a
 * parent. Ending clears the save_overlay_view tag on tagView, removes the view from the overlay
 * and unregisters this listener.
 */
package app.view2;

import android.view.View;
import android.view.ViewGroup;
import android.animation.Animator;

import androidx.transition.R;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class OverlayTransitionListener extends TransitionListenerAdapter {

    public final ViewGroup sceneRoot;
    public final View movingView;
    public final View tagView;
    public final Animator animatorListenerAdapter;

    public OverlayTransitionListener(Animator animatorListenerAdapter, ViewGroup sceneRoot,
                                      View movingView, View tagView) {
        this.animatorListenerAdapter = animatorListenerAdapter;
        this.sceneRoot = sceneRoot;
        this.movingView = movingView;
        this.tagView = tagView;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // The tag is cleared first, so tagView no longer points at an overlay view once it is
        // removed.
        tagView.setTag(R.id.save_overlay_view, null);
        sceneRoot.getOverlay().remove(movingView);
        // Removing itself means later events of the same transition no longer touch the overlay.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        // Puts the view back into the overlay, or cancels when it already has a parent again.
        if (movingView.getParent() == null) {
            sceneRoot.getOverlay().add(movingView);
        } else {
            // Adding a view that already has a parent to the overlay would pull it out of that
            // parent, so the animation is cancelled instead.
            animatorListenerAdapter.cancel();
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        sceneRoot.getOverlay().remove(movingView);
    }
}
