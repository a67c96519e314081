/*
 * Maps a matrix between a view's local and global coordinates using View methods. Each direction
 * has its own static flag. Once a call throws NoSuchMethodError, that direction does nothing for
 * the rest of the process and leaves the matrix as it was passed in.
 */
package app.view2;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsMatrix extends ViewUtilsBase {

    public static boolean matrixGlobalSupported = true;

    /**
     * Kept separate from the global flag, so a failure in one direction does not disable the
     * other.
     */
    public static boolean matrixLocalSupported = true;

    @SuppressLint("NewApi")
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (matrixGlobalSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                matrixGlobalSupported = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (matrixLocalSupported) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                matrixLocalSupported = false;
            }
        }
    }
}
