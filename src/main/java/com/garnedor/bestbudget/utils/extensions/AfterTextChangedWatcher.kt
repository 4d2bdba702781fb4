/*
 * Adapts a String callback to TextWatcher and calls it once per edit with the finished text. The
 * other two TextWatcher methods do nothing.
 */
package com.garnedor.bestbudget.utils.extensions

import android.text.Editable
import android.text.TextWatcher

class AfterTextChangedWatcher(private val action: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable reaches action as the text "null", because Any?.toString() is used.
        action(s.toString())
    }
}
