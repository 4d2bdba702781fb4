package com.garnedor.bestbudget.utils.exceptions

/**
 * Exception thrown when a token has expired.
 */
class TokenExpiredException(message: String) : BudgetException(message)
