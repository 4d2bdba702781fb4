/*
 * Enum with two constants that classify a budget as PRIMARY or REGULAR.
 */
package com.garnedor.bestbudget.data.model.budget

enum class BudgetType {
    PRIMARY,
    REGULAR
}
