/*
 * Handles clicks on the category picker's views, with kind choosing the action. Kind 0 opens
 * payeeBuilderFragment, kind 1 clears and refocuses the search field, kind 2 calls u() on the
 * navigation controller, and any other kind shows the keyboard for the search field.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.extensions.focusWithKeyboard
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showKeyboard

class CategoryNavigationClickListener(private val owner: CategorySelection, private val kind: Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                // In payee mode the builder always gets "addEditPayeeFragment" as fragmentName;
                // otherwise the name comes from screenType.b().
                if (owner.viewModel.isPayee) {
                    owner.findNavController().navigate(
                        R.id.payeeBuilderFragment,
                        bundleOf("fragmentName" to "addEditPayeeFragment"),
                        null,
                        null
                    )
                } else {
                    owner.findNavController().navigate(
                        R.id.payeeBuilderFragment,
                        bundleOf(
                            "fragmentName" to owner.viewModel.screenType.b()
                        ).apply {
                            // the route is only passed when one is set
                            owner.returnRouteId?.let { putInt("routeName", it.toInt()) }
                        },
                        null,
                        null
                    )
                }
            }
            1 -> {
                val binding = owner.binding

                binding.etSearch.setText(null)
                binding.etSearch.focusWithKeyboard()
                // p0 is the clicked view and must be non-null here, because !! throws otherwise;
                // the tapped view hides itself.
                p0!!.hideView()
            }
            2 -> {
                owner.findNavController().u()
            }
            else -> {
                val binding = owner.binding

                binding.etSearch.showKeyboard()
            }
        }
    }
}
