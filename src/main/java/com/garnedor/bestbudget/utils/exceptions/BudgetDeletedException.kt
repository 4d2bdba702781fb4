package com.garnedor.bestbudget.utils.exceptions

/**
 * Exception thrown when a requested budget has been deleted.
 */
class BudgetDeletedException : BudgetException("The requested budget has been deleted.")
