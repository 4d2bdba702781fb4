package com.garnedor.bestbudget.utils.exceptions

/**
 * Exception thrown when the user does not have permission to access a budget.
 */
class BudgetAccessDeniedException : BudgetException("You do not have permission to access this budget.")
