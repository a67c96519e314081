/*
 * Groups a Material button and a text view as final fields, both set once in the constructor, for
 * callers that need the two views together.
 */
package app.binding.holder;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextHolder {
    public final MaterialButton button;
    public final TextView text;

    public ButtonTextHolder(MaterialButton materialButton, TextView textView) {
        this.button = materialButton;
        this.text = textView;
    }
}
