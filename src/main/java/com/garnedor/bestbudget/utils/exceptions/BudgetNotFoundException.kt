package com.garnedor.bestbudget.utils.exceptions

/**
 * Exception thrown when a requested budget is not found.
 */
class BudgetNotFoundException : BudgetException("The requested budget was not found.")
