/*
 * A ClickableSpan that draws its text without an underline and does nothing when clicked.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class SignUpSupportMessageClickableSpan: ClickableSpan() {
  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = false
  }

  override fun onClick(view: View) {
  }
}
