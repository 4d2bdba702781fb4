/*
 * A ClickableSpan that runs action when its text is tapped.
 */
package com.garnedor.bestbudget.utils.extensions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ViewClickableSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(view: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so neither the link colour nor the underline is applied, and the
        // span keeps the surrounding text's look.
        ds.isUnderlineText = false
    }
}
