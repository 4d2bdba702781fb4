/*
 * Focus listener that, when its EditText gains focus, places the cursor after the last character;
 * mode 2 hands the event to handleFocus instead. Losing focus changes nothing, and the cast throws
 * if the listener is attached to a view that is not an EditText.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin

import android.view.View
import android.widget.EditText

class CursorToEndFocusListener(private val mode: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when(mode) {
            // For example, with the text "1234" the length is 4, so setSelection(4) puts the
            // cursor after the last digit.
            0 -> if (hasFocus) (view as EditText).setSelection(
                view.length()
            )
            1 -> if (hasFocus) (view as EditText).setSelection(
                view.length()
            )
            2 -> {
                handleFocus(view, hasFocus)
            }
            3 -> if (hasFocus) (view as EditText).setSelection(
                view.length()
            )
            else -> if (hasFocus) (view as EditText).setSelection(
                view.length()
            )
        }
    }
    private fun handleFocus(view: View?, hasFocus: Boolean) {
    }
}
