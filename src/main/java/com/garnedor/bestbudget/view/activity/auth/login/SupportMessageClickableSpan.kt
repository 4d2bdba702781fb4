/*
 * Styles text as a ClickableSpan link with the paint's link colour but no underline; a tap runs
 * this class's own onClick.
 */
package com.garnedor.bestbudget.view.activity.auth.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class SupportMessageClickableSpan : ClickableSpan() {

    override fun onClick(v: View) {
        throw NullPointerException()
    }

    override fun updateDrawState(ds: TextPaint) {

        super.updateDrawState(ds)

        ds.isUnderlineText = false
    }

}
