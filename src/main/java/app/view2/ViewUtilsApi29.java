/*
 * An implementation for newer SDKs that overrides every operation with a direct call to the
 * matching public View method. None of these calls is guarded by a try/catch or a support flag.
 */
package app.view2;

import android.graphics.Matrix;
import android.view.View;

public final class ViewUtilsApi29 extends ViewUtilsImpl {

    @Override
    public final void setTransitionVisibility(View view, int visibility) {
        // A direct call with no fallback. A device without this method would throw here, which is
        // why ViewUtils only picks this class on SDK 29 and later.
        view.setTransitionVisibility(visibility);
    }

    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int left, int top, int right,
                                      int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
