package com.garnedor.bestbudget.utils.exceptions

/**
 * Base class for all budget-related exceptions.
 */
abstract class BudgetException(message: String?) : Exception(message)
