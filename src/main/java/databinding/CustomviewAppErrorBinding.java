package databinding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View references of the full-screen error view (customview_app_error): the retry button and the
 * message text.
 */
public final class CustomviewAppErrorBinding {
    public final MaterialButton button;
    public final TextView text;
    /** The retry button under its layout id's name (app_error_button), as the screens read it. */
    public final MaterialButton appErrorButton;

    public CustomviewAppErrorBinding(MaterialButton button, TextView text) {
        this.button = button;
        this.appErrorButton = button;
        this.text = text;
    }
}
