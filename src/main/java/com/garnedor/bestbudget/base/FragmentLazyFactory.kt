/*
 * Supplies a fragment's deferred objects by kind. Kinds 0 through 4 each build a new CustomDialog
 * around a DialogGenericAlertBinding in the fragment's attached context. Any other kind inflates
 * the fragment's own view binding through bindingFactory.
 */
package com.garnedor.bestbudget.base

import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog

class FragmentLazyFactory(
    private val fragment: BaseFragment<*, *>,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> CustomDialog.create(fragment.attachedContext, DialogGenericAlertBinding::inflate)
            1 -> CustomDialog.create(fragment.attachedContext, DialogGenericAlertBinding::inflate)
            2 -> CustomDialog.create(fragment.attachedContext, DialogGenericAlertBinding::inflate)
            3 -> CustomDialog.create(fragment.attachedContext, DialogGenericAlertBinding::inflate)
            4 -> CustomDialog.create(fragment.attachedContext, DialogGenericAlertBinding::inflate)
            else ->{
                val inflater = fragment.layoutInflater
                // This cast throws if bindingFactory returns something other than a ViewBinding.
                fragment.bindingFactory(inflater) as ViewBinding
            }
        }
    }

}
