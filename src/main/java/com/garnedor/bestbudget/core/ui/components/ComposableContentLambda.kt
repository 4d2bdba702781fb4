package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetProfile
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
     * Stores kind 3, which reaches the else branch (showMemberList); members become first and
     * onToggleChange second.
     */
    constructor(members: List<*>?, flag: Boolean, onToggleChange: Function2<*, *, *>?, changed: Int) :
        this(flag, members, onToggleChange, changed, 3)

    /**
     * Stores kind 0 for BudgetList, with budgets as first and label as second.
     */
    constructor(flag: Boolean, budgets: List<*>?, collector: arrow.collectors.d?, label: String?, changed: Int) :
        this(flag, budgets, label, changed, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        // Only 0, 1 and 2 are matched, so any other kind, 3 included, calls showMemberList. Casts
        // are checked here on recomposition, not at construction.
        when (kind) {
            // Setting bit 0 of the changed mask marks the call as forced, so the callee runs again
            // instead of skipping.
            0 -> BudgetList(
                flag,
                first as List<Budget>?,
                second as String?,
                composer,
                updateChangedFlags(changed or 1)
            )

            1 -> Checkbox(
                flag,
                first as (Boolean) -> Unit,
                second as Modifier,
                composer,
                updateChangedFlags(changed or 1)
            )

            2 -> showShareContent(
                flag,
                first as BudgetProfile,
                second as (Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )

            else -> showMemberList(
                first as List<BudgetProfile>,
                flag,
                second as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
