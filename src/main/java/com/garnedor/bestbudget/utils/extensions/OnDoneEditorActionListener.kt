/*
 * Runs action only when the editor reports IME_ACTION_DONE.
 */
package com.garnedor.bestbudget.utils.extensions

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class OnDoneEditorActionListener(private val action: () -> Unit) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
        }
        // Returning false leaves the action unconsumed, so TextView's default Done handling, such
        // as hiding the keyboard, still runs.
        return false
    }
}
