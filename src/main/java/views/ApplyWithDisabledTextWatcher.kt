package views

import android.text.TextWatcher
import android.widget.EditText

/**
 * Runs [block] on the field with [watcher] detached, so text set in code is not reported as
 * user input.
 */
fun <T : EditText> T.applyWithDisabledTextWatcher(watcher: TextWatcher, block: T.() -> Unit) {
    removeTextChangedListener(watcher)
    block()
    addTextChangedListener(watcher)
}
