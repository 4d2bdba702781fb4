/*
 * Forwards each text change to action as it happens, without the positions and counts.
 */
package com.garnedor.bestbudget.utils.extensions

import android.text.Editable
import android.text.TextWatcher

class OnTextChangedWatcher(private val action: (CharSequence?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // needed because TextWatcher uses this
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Runs during the edit, before afterTextChanged. The TextWatcher contract forbids changing
        // the sequence from this callback.
        action(charSequence)
    }

    override fun afterTextChanged(editable: Editable?) {
        // needed because TextWatcher uses this
    }
}
