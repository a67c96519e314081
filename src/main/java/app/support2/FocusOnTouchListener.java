/*
 * Shared stateless touch listener that gives focus to a touched view that lacks it; it always
 * returns false, so the touch still goes on to the view's own handling.
 */
package app.support2;

import com.facebook.internal.WebDialog;
import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
    public static final FocusOnTouchListener instance = new FocusOnTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WebDialog.Companion companion = WebDialog.Companion;
        if (view.hasFocus()) {
            return false;
        }
        view.requestFocus();
        return false;
    }
}
