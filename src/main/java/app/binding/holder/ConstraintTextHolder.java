/*
 * Pairs a ConstraintLayout root with one text view, both fixed at construction, so callers can
 * reach the layout and its text together.
 */
package app.binding.holder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextHolder {
    public final ConstraintLayout root;
    public final TextView text;

    public ConstraintTextHolder(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.text = textView;
    }
}
