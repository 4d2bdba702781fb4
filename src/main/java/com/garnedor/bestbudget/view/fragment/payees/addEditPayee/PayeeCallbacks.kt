/*
 * Handles results that arrive on the payee screen and picks the handler by type. Type 0 shows a
 * validation error bar, 1 applies a picked category, 2 finishes after a saved payee, and any other
 * value shows a server error dialog. Case 1 writes the category into the view model, where the
 * next save request reads it. Case 2 tells the transaction form which payee and category to fill
 * in before leaving.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee

import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.eventBus.CategoryEvent
import com.garnedor.bestbudget.data.model.eventBus.CategorySource
import com.garnedor.bestbudget.data.model.eventBus.PayeeEvent
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFragment
import org.greenrobot.eventbus.EventBus

class PayeeCallbacks(val payee: AddEditPayee, val type: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (type) {
            0 -> MessageBar.create(data as String, anchor = payee.binding.root, isError = true).show()

            // The chosen category is stored in the view model so the next create or update request
            // carries its id.
            1 -> (data as CategoryData).let {
                payee.viewModel.categoryId = it.categoryId
                payee.viewModel.categoryName = it.categoryName
                payee.binding.titleLabel.setText(it.categoryName)
                payee.binding.typeIcon.setImageResource(R.drawable.ic_section_footer_icon)
            }

            2 -> {
                val savedPayee = data as PayeesData
                // With a source set, events for a known form are posted and the stack is popped
                // past the payee list. With no source, the screen just steps back.
                if (payee.viewModel.sourceFragment != null) {
                    when (payee.viewModel.sourceFragment) {
                        ExpenseFragment::class.java.simpleName -> {
                            // Both events carry the saved payee's category and name, and each is
                            // tagged with the form class it is meant for.
                            EventBus.getDefault().post(
                                CategoryEvent(
                                    categoryId = savedPayee.categoryId,
                                    categoryName = savedPayee.budgetCategory,
                                    fragment = ExpenseFragment::class,
                                    categorySource = CategorySource.PAYEE
                                )
                            )
                            EventBus.getDefault().post(
                                PayeeEvent(
                                    payeeId = savedPayee.payeeId,
                                    payeeName = savedPayee.payeeName,
                                    fragment = ExpenseFragment::class
                                )
                            )
                        }

                        // Posts the same two events as the expense case, tagged with
                        // IncomeFragment.
                        IncomeFragment::class.java.simpleName -> {
                            EventBus.getDefault().post(
                                CategoryEvent(
                                    categoryId = savedPayee.categoryId,
                                    categoryName = savedPayee.budgetCategory,
                                    fragment = IncomeFragment::class,
                                    categorySource = CategorySource.PAYEE
                                )
                            )
                            EventBus.getDefault().post(
                                PayeeEvent(
                                    payeeId = savedPayee.payeeId,
                                    payeeName = savedPayee.payeeName,
                                    fragment = IncomeFragment::class
                                )
                            )
                        }
                    }
                    // A source that matches neither class posts nothing but still pops the stack.
                    val navController = payee.findNavController()
                    // Pops the payee list too, back to the form that asked.
                    navController.popBackStack(R.id.payeeFragment, true)
                } else {
                    payee.navigateUp()
                }
            }

            // Error text arrives as "title,message"
            else -> {
                val presenter = payee.showError
                // If the text has no comma, it[1] throws and the catch shows the whole text under
                // the title "Payee Error". For example, "Limit,Too many payees" shows the title
                // "Limit" and the message "Too many payees".
                try {
                    (data as String).split(",").let {
                        presenter(it[0], it[1])
                    }
                } catch (_: Exception) {
                    presenter(
                        "Payee Error", data as String
                    )
                }
            }
        }
    }
}
