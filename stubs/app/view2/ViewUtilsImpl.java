// Stand-in for androidx.transition ViewUtilsApi23 (package-private in the library): the API 23 level of app.view2's ViewUtils chain.
package app.view2;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtilsImpl extends ViewUtilsBounds {

    public static boolean transitionVisibilitySupported = true;

    @SuppressLint("NewApi")
    public void setTransitionVisibility(View view, int visibility) {
        if (transitionVisibilitySupported) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError e) {
                transitionVisibilitySupported = false;
            }
        }
    }
}
