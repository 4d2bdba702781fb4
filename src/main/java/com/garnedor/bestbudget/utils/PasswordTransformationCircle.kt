/*
 * Masks password text by showing a filled circle for each character while keeping the original
 * length.
 */
package com.garnedor.bestbudget.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordTransformationCircle : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return PasswordCharSequence(source)
    }

    /**
     * Length and other members come from the source; subSequence returns the source's own
     * characters, unmasked.
     */
    private class PasswordCharSequence(private val source: CharSequence) : CharSequence by source {
        override fun get(index: Int): Char = '\u25CF'

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            source.subSequence(startIndex, endIndex)
    }
}
