/*
 * Routes each click on the payees screen through one listener whose action is fixed by an integer
 * at construction, so several views share the class, each with its own type. For types 0 to 3 the
 * instance must be a PayeesFragment, and for any other type a CustomDialog. Each branch casts the
 * instance, so a mismatched pair throws ClassCastException.
 */
package com.garnedor.bestbudget.view.fragment.payees.payeesHome

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.hideKeyboard
import com.garnedor.bestbudget.utils.extensions.showKeyboard

/**
 * Click handling of the payees screen, chosen by [type]: 0 goes back, 1 opens the add-payee screen,
 * 2 clears the search, 3 hides the keyboard; any other dismisses the dialog passed as [instance].
 */
class PayeesClickListener(private val instance: Any, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {

            0 -> {
                (instance as PayeesFragment).findNavController().navigateUp()
            }

            1 -> {
                val fragment = (instance as PayeesFragment)
                fragment.findNavController().apply {
                    // When directionType is set, it is passed on together with
                    // transactionFragmentName under the keys fragmentName and
                    // transactionFragmentName; otherwise the add screen opens with no arguments.
                    if (fragment.viewModel.directionType != null) {
                        this.navigate(
                            R.id.action_payeesFragment_to_addPayeeFragment,
                            bundleOf(
                                "fragmentName" to fragment.viewModel.directionType,
                                "transactionFragmentName" to fragment.viewModel.transactionFragmentName
                            )
                        )
                    } else {
                        this.navigate(R.id.action_payeesFragment_to_addPayeeFragment)
                    }
                }
            }

            2 -> {
                (instance as PayeesFragment).binding.apply {
                    // Empties the query and shows the keyboard so typing can go on, then hides the
                    // clicked view, which must be non-null here.
                    etSearch.text = null
                    etSearch.showKeyboard()
                    view!!.hide()
                }
            }


            3 -> {
                (instance as PayeesFragment).binding.apply {
                    etSearch.hideKeyboard()
                }
            }

            else -> {
                (instance as CustomDialog<*>).dismiss()
            }

        }
    }
}
