/*
 * Applies view-model updates to the rearrange screen, with the constructor's action choosing what
 * kind of value invoke expects. Action 0 takes the empty-state Boolean and toggles the three
 * category containers against the no-data view. Any other action takes an AccountsByOrder and
 * gives each non-empty category an AdapterRearrangeAccount whose (from, to) callback passes the
 * move to fragment.moveAccount with that category and list. Each branch casts its input, so the
 * observer must be attached to a value of the matching type.
 */
package com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount

import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import com.garnedor.bestbudget.utils.accounts.AccountCategory
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show

class RearrangeStateObserver(
    private val fragment: RearrangeFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (action) {
            0 -> {
                (t as Boolean).let {
                    // A true value means no category holds an active account, so only the no-data
                    // view stays visible.
                    if (it) {
                        fragment.binding.budgetContainer.hide()
                        fragment.binding.nonBudgetContainer.hide()
                        fragment.binding.mortgageContainer.hide()
                        fragment.binding.noData.show()
                    } else {
                        // A false value reveals all three containers, even empty ones, and the
                        // account branch hides empty categories separately.
                        fragment.binding.budgetContainer.show()
                        fragment.binding.nonBudgetContainer.show()
                        fragment.binding.mortgageContainer.show()
                        fragment.binding.noData.hide()
                    }
                }
            }

            else -> {
                (t as AccountsByOrder?)?.let {
                    // A null AccountsByOrder is skipped by the safe-call let, so every view keeps
                    // its current state.
                    val budgetAccounts = it.budgetAccounts
                    if (!budgetAccounts.isNullOrEmpty()) {
                        fragment.binding.budgetContainer.show()
                        fragment.binding.rvBudget.show()
                        // The adapter gets a copy of budgetAccounts while moveAccount receives the
                        // original list; the other two categories pass the same list to both.
                        val budgetAdapter =
                            AdapterRearrangeAccount(ArrayList(budgetAccounts)) { from, to ->
                                fragment.moveAccount(
                                    AccountCategory.Budget,
                                    budgetAccounts,
                                    from,
                                    to
                                )
                            }
                        fragment.binding.rvBudget.adapter = budgetAdapter
                    } else {
                        fragment.binding.budgetContainer.hide()
                        // Both the container and the list are hidden here. The show branch above
                        // reshows both.
                        fragment.binding.rvBudget.hide()
                    }

                    (it.investmentAndOthers).let { list ->
                        if (list.isNotEmpty()) {
                            fragment.binding.nonBudgetContainer.show()
                            // Unlike the budget case, this RecyclerView itself is never shown or
                            // hidden here; only its container's visibility changes.
                            fragment.binding.rvNonBudget.adapter =
                                AdapterRearrangeAccount(list) { from, to ->
                                    fragment.moveAccount(
                                        AccountCategory.NonBudget,
                                        list,
                                        from,
                                        to
                                    )
                                }
                        } else {
                            fragment.binding.nonBudgetContainer.hide()
                        }
                    }

                    (it.mortgageAndLoans).let { list ->
                        if (list.isNotEmpty()) {
                            fragment.binding.mortgageContainer.show()
                            fragment.binding.rvMortgage.adapter =
                                AdapterRearrangeAccount(list) { from, to ->
                                    fragment.moveAccount(
                                        AccountCategory.Mortgage,
                                        list,
                                        from,
                                        to
                                    )
                                }
                        } else {
                            // An empty mortgage list leaves any earlier adapter on rvMortgage in
                            // place, hidden only through its container.
                            fragment.binding.mortgageContainer.hide()
                        }
                    }
                }

            }
        }
    }
}
