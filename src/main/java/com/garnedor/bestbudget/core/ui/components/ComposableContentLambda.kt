/*
 * Holds two untyped arguments and a Boolean for one of four composables and, when invoked, re-runs
 * that composable through recompose with the stored changed value. The two secondary constructors
 * build kinds 3 and 0. Kinds 1 and 2 are built only through the primary constructor, with the kind
 * passed in.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composer
import arrow.collectors.NavTransitionLambda
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetMember
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetProfile
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation.ShareBudgetUiEvent
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation.showMemberList
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation.showShareContent

/**
 * Recomposition callback shared by several composables; [kind] selects which one is called again
 * with the captured arguments.
 */
class ComposableContentLambda(
    @JvmField val flag: Boolean,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * Members go to first and onToggleChange to second, which branch 3 reads as List<BudgetMember>
     * and (String, Boolean) -> Unit.
     */
    constructor(members: List<*>?, flag: Boolean, onToggleChange: Function2<*, *, *>?, changed: Int) :
        this(flag, members, onToggleChange, changed, 3)

    /**
     * label is stored as second and passed to BudgetList as currentUserId; branch 0 casts it to a
     * non-null String, so a null label fails at invocation.
     */
    constructor(flag: Boolean, budgets: List<*>?, collector: NavTransitionLambda?, label: String?, changed: Int) :
        this(flag, budgets, label, changed, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> recompose(composer, changed) {
                BudgetList(flag, first as List<Budget>, currentUserId = second as String)
            }

            1 -> recompose(composer, changed) {
                Checkbox(flag, first as (Boolean) -> Unit, second as Modifier)
            }

            2 -> recompose(composer, changed) {
                showShareContent(flag, first as BudgetProfile, second as (ShareBudgetUiEvent) -> Unit)
            }

            else -> recompose(composer, changed) {
                // Every kind other than 0, 1 and 2 lands here, including kind 3 from the members
                // constructor.
                showMemberList(first as List<BudgetMember>, flag, second as (String, Boolean) -> Unit)
            }
        }
    }
}
