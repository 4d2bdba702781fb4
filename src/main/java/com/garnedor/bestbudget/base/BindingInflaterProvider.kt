/*
 * Produces a value on demand, chosen by kind: 0 inflates a BaseBottomSheetFragment's view binding,
 * 1 inflates a BaseDialog's binding, and any other kind runs owner as a plain function and yields
 * Unit. An owner whose type doesn't match its kind throws ClassCastException.
 */
package com.garnedor.bestbudget.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

class BindingInflaterProvider(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = owner as BaseBottomSheetFragment<*, *>
                (fragment.bindingFunction as Function1<LayoutInflater, ViewBinding>).invoke(fragment.layoutInflater)
            }
            1 -> {
                val dialog = owner as BaseDialog<*>
                dialog.bindingFunction.invoke(dialog.layoutInflater) as ViewBinding
            }
            else -> {
                (owner as Function0<*>?)?.invoke()
                Unit
            }
        }
    }
}
