/*
 * Sets a view's four edges through setLeftTopRightBottom. After the first NoSuchMethodError, the
 * static flag turns later calls into no-ops. There is no fallback, so the view's bounds are then
 * left unchanged.
 */
package app.view2;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtilsBounds extends ViewUtilsMatrix {

    public static boolean leftTopRightBottomSupported = true;

    @SuppressLint("NewApi")
    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        if (leftTopRightBottomSupported) {
            try {
                v.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                leftTopRightBottomSupported = false;
            }
        }
    }
}
