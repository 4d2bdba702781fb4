package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

/**
 * A helper class with the primary purpose of handling the triggering of lambda types
 *
 */
class ClickCallbackAction(
    private val kind: Int,
    private val callback: () -> Unit
) : () -> Unit {

    /**
     * Every kind value, including unlisted ones, runs the same callback.
     */
    override fun invoke() = when (kind) {
        0 -> callback()
        1 -> callback()
        else -> callback()
    }
}
