/*
 * Applies one of three kinds of result, chosen by `action`, to the create/update plan form. Code 0
 * turns a BudgetEntity into a budget and fills the form, code 1 stores the member list and shows
 * its size, and any other code stores a UserCurrency and shows its name. Each code expects its own
 * result type, and a null result is skipped for code 0 and clears the stored members for code 1.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan

import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity
import com.garnedor.bestbudget.data.data_source.local.room.entities.toBudget
import com.garnedor.bestbudget.utils.userPref.UserCurrency

// Handles observed results for the create/update plan screen; `action` selects the kind of result.
class CreateUpdatePlanResultHandler(val plan: CreateUpdatePlan,val action: Int = 0) : Function1<Any?, Any?> {

    /**
     * The result always comes back as Unit, because the handler works only through side effects on
     * `plan`.
     */
    override fun invoke(result: Any?): Any? {
        when (action){
            0 -> {
               (result as BudgetEntity?)?.let {
                   val budget = it.toBudget()
                   plan.populateBudget(budget)
               }
            }

            1 -> {
                (result as List<String>?)?.let {
                    plan.binding.memberCount.setText(it.size.toString())
                    plan.viewModel.budgetMembers = it
                    // An empty list shows "None", and three members show "3".
                    plan.binding.memberCount.setText(if(it.isEmpty()) "None" else it.size.toString())
                }?: kotlin.run {
                    // With a null list, the stored members are cleared, so the invite-members
                    // bundle built on the click side carries a null array.
                    plan.viewModel.budgetMembers = null }
            }
            else -> {
                // The stored currency is the one later passed to the currency picker when it opens
                // again.
                val currency : UserCurrency= result as UserCurrency
                plan.viewModel.currency = currency
                plan.binding.currencyText.setText(
                    UserCurrency.getCurrencyName(currency))
            }


        }

        return Unit
    }
}
