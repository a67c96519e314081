/*
 * Reads and writes a view's transition alpha, and falls back to the plain alpha when the call
 * throws NoSuchMethodError. The flag is static, so the first failure switches every instance to
 * the fallback for the rest of the process.
 */
package app.view2;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtilsBase {

    // Cleared once the transition alpha methods turn out to be missing; the plain alpha is used then.
    public static boolean transitionAlphaSupported = true;

    @SuppressLint("NewApi")
    public float getTransitionAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // After the failure, execution falls through, so this same call still returns
                // getAlpha.
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    @SuppressLint("NewApi")
    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        // Reached when support was already off or was just turned off, so the alpha is always
        // applied in one of the two ways.
        view.setAlpha(alpha);
    }
}
