/*
 * PayeesResultHandler is a function object that the payees screen calls with one of two results,
 * and the mode fixed at construction decides which. In list mode it switches the empty-state views
 * and passes a name-sorted list to the fragment. In payee mode it checks whether the view model
 * opened the screen to pick a payee for a transaction. If so, it posts category and payee events
 * aimed at the expense or income screen and pops back; otherwise it opens the payee's edit screen.
 * It reads and writes the fragment's binding, view model and error dialog directly.
 */
package com.garnedor.bestbudget.view.fragment.payees.payeesHome

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.eventBus.CategoryEvent
import com.garnedor.bestbudget.data.model.eventBus.CategorySource
import com.garnedor.bestbudget.data.model.eventBus.PayeeEvent
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.databinding.DialogErrorBinding
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFragment
import org.greenrobot.eventbus.EventBus

/**
 * Mode 0 receives the observed payee list, any other mode receives a clicked payee.
 */
class PayeesResultHandler(
    val fragment: PayeesFragment,
    val mode: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // The cast is unchecked, so a wrong element type only fails later, when an item is
                // read. A null result falls into the empty branch, because isNullOrEmpty is true
                // for null.
                val payees = result as List<PayeesData>?
                if (!payees.isNullOrEmpty()) {
                    hideEmptyScreen()
                    // The order follows the natural ordering of payeeName. If that is a String,
                    // the comparison is case-sensitive, so "Zoo" sorts before "bank".
                    val sortedPayees = payees.sortedBy { it.payeeName }
                    fragment.showPayees(sortedPayees, false)
                } else {
                    showEmptyScreen()
                }
            }

            else -> handlePayee(data = result as PayeesData, fragment.viewModel, fragment)
        }
    }

    private fun showEmptyScreen() {
        fragment.binding.noDataTxt.show()
        fragment.binding.ivNoData.show()
        // The adapter is cleared so that rows from an earlier non-empty list do not stay visible
        // beside the empty-state views.
        fragment.binding.payeesList.adapter = null
    }

    private fun hideEmptyScreen() {
        fragment.binding.noDataTxt.hide()
        fragment.binding.ivNoData.hide()
    }

    // System payees cannot be selected or edited, so an error dialog is shown instead.
    private fun showSystemPayeeError() {
        val dialog = fragment.errorDialog
        dialog.show()
        val errorBinding = dialog.binding
        errorBinding.titleText.text = fragment.getString(R.string.system_payee_title)
        errorBinding.messageText.text = fragment.getString(R.string.system_payee_message)
        errorBinding.cancelButton.hide()
        errorBinding.okButton.setOnClickListener { dialog.dismiss() }
    }

    private fun handlePayee(
        data: PayeesData,
        viewModel: PayeesVM,
        fragment: PayeesFragment
    ) {
        // The keyboard is hidden before leaving the screen. If the input service is unavailable,
        // the safe call skips this step.
        if (viewModel.transactionMode) {
            (fragment.binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.hideSoftInputFromWindow(
                    fragment.binding.etSearch.windowToken,
                    0
                )
            when (data.payeeType) {
                "System" -> showSystemPayeeError()

                else -> {
                    val payeeId = data.payeeId
                    val payeeName = data.payeeName
                    val categoryId = data.categoryId
                    val budgetCategory = data.budgetCategory
                    // If the fragment name matches neither string, no event is posted, but the
                    // screen still pops back and the search is cleared.
                    when (viewModel.transactionFragmentName) {
                        "ExpenseFragment" -> {
                            // Each event carries the target screen class, so a subscriber can tell
                            // which transaction screen the event is meant for.
                            EventBus.getDefault().post(
                                CategoryEvent(categoryId, budgetCategory, ExpenseFragment::class, CategorySource.PAYEE)
                            )
                            EventBus.getDefault().post(PayeeEvent(payeeId, payeeName, ExpenseFragment::class))
                        }

                        "IncomeFragment" -> {
                            EventBus.getDefault().post(
                                CategoryEvent(categoryId, budgetCategory, IncomeFragment::class, CategorySource.PAYEE)
                            )
                            EventBus.getDefault().post(PayeeEvent(payeeId, payeeName, IncomeFragment::class))
                        }
                    }
                    fragment.findNavController().popBackStack()
                    // Clearing the text means the search field is empty when this screen is shown
                    // again.
                    fragment.binding.etSearch.text = null
                }
            }
        } else {
            when (data.payeeType) {
                "System" -> showSystemPayeeError()

                else -> {
                    // The payee travels as a Parcelable under the key "payeesData", with
                    // isEditMode set to true; these keys must match what the destination reads.
                    fragment.findNavController()
                        .navigate(R.id.action_payeesSecondaryFragment, Bundle().apply {
                            putParcelable("payeesData", data)
                            putBoolean("isEditMode", true)
                        })
                    fragment.binding.etSearch.text = null
                }
            }
        }
    }


}
