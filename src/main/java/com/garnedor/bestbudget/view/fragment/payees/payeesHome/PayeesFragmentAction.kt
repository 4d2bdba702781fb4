package com.garnedor.bestbudget.view.fragment.payees.payeesHome

import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.show

/**
 * Callbacks of the payees screen, chosen by [kind]: 0 builds the error dialog,
 * 1 and 2 reveal the list and stop refreshing, any other only stops refreshing.
 */
class PayeesFragmentAction(private val fragment: PayeesFragment, private val kind: Int) :
    () -> Any? {
    /**
     * Returns the dialog for kind 0 and Unit otherwise, which is why the result type is Any.
     */
    operator override fun invoke(): Any =
        when (this.kind) {
            0 -> {
                CustomDialog.create(
                    fragment.attachedContext,
                    PayeesErrorDialogAction()
                )
            }

            // Kinds 1 and 2 behave the same; the initial load passes 1 for transaction mode and 2
            // otherwise.
            1 -> {
                fragment.binding.rvPayee.show()
                fragment.binding.refreshLayout.isRefreshing = false
                Unit
            }

            2 -> {
                fragment.binding.rvPayee.show()
                fragment.binding.refreshLayout.isRefreshing = false
                Unit
            }

            // Kinds 3 and 4 come from pull-to-refresh, where the list was never hidden.
            3 -> {
                fragment.binding.refreshLayout.isRefreshing = false
                Unit
            }

            else -> {
                fragment.binding.refreshLayout.isRefreshing = false
                Unit
            }
        }

}
