package util

import android.view.View
import de.quatadex.app.presentation.ui.custom.AppTextInputLayout

/**
 * Pairs each input with the layout that shows its error: focusing or leaving the input returns
 * the layout to its normal style, which clears the error.
 */
fun <T : View> bindErrorLayouts(fieldErrorsLayout: Map<T, AppTextInputLayout>) {
    fieldErrorsLayout.forEach { (input, layout) ->
        input.setOnFocusChangeListener { _, hasFocus -> layout.applyNormalStyle(hasFocus) }
    }
}

/**
 * Typing into an input returns its layout to the normal style, which clears the error shown.
 */
fun <T : android.widget.TextView> initEditTextWatchers(fields: List<Pair<T, AppTextInputLayout>>) {
    fields.forEach { (input, layout) ->
        input.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: android.text.Editable?) = layout.applyNormalStyle(input.hasFocus())
        })
    }
}
