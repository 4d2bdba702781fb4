package com.garnedor.bestbudget.utils.exceptions

/**
 * Exception thrown when the budget list is empty.
 */
class BudgetListEmptyException(message: String) : BudgetException(message)
