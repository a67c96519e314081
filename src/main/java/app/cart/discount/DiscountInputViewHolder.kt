/*
 * Renders a DiscountState into the discount form and reports user input back through the
 * constructor callbacks. One TextWatcher, attached in init, forwards edits. Each bind detaches it
 * while writing the state's code, rewires the click and focus listeners, and enables the field per
 * state. It then shows or hides the soft keyboard to match isFocused.
 */
package app.cart.discount

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import adapter.AdapterDelegate
import adapter.AdapterItem
import app.databinding.FormBinding

class DiscountInputViewHolder(
    private val onDiscountCodeChangeListener: (String) -> Unit,
    private val onFocusCodeChangeListener: (Boolean) -> Unit,
    private val onDeleteAllClickListener: () -> Unit,
    private val onAddDiscountButtonClicked: (String) -> Unit,
    binding: FormBinding
) : AdapterDelegate<DiscountState, FormBinding>(binding) {

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is skipped, so the listener only ever receives a non-null String.
            s?.toString()?.let(onDiscountCodeChangeListener::invoke)
        }
    }

    init {
        binding.edittextDiscount.addTextChangedListener(textWatcher)
    }

    /**
     * Any item that is not a DiscountState throws a ClassCastException here.
     */
    override fun bind(item: AdapterItem, callback: ((AdapterItem) -> Unit)?) {
        (item as DiscountState)

        binding.viewModel = item

        binding.edittextDiscount.apply {
            // Without removing the watcher first, setText would report the state's own code to
            // onDiscountCodeChangeListener as if the user had typed it.
            removeTextChangedListener(textWatcher)
            setText(item.code)
            // Puts the cursor after the last character, or at 0 when text is null.
            setSelection(text?.length ?: 0)
            addTextChangedListener(textWatcher)
        }

        binding.edittextDiscount.setOnFocusChangeListener { _, onFocus ->
            onFocusCodeChangeListener(onFocus)
        }

        binding.clearIcon.setOnClickListener {
            onDeleteAllClickListener()
        }

        binding.applyButton.setOnClickListener {
            // Sends the field's current text rather than item.code, so whatever is typed at the
            // moment of the click is applied.
            onAddDiscountButtonClicked(binding.edittextDiscount.text.toString())
        }

        binding.edittextDiscount.isEnabled = item.isEnabled

        // focus
        if (item.isFocused) {
            binding.edittextDiscount.apply {
                requestFocus()

                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        } else {
            binding.edittextDiscount.apply {
                clearFocus()

                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager

                imm.hideSoftInputFromWindow(this.windowToken, 0)
            }
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 0
    }
}
