/*
 * Holds one frame-layout root view in a final field set by the constructor.
 */
package app.databinding2;

import android.widget.FrameLayout;

public final class FrameContainerBinding {

    public final FrameLayout rootView;

    public FrameContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }
}
