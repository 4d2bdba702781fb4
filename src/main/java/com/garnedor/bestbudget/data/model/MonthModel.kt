/*
 * A month's name plus selected, current-month and disabled flags, all false by default.
 */
package com.garnedor.bestbudget.data.model

data class MonthModel(
    var monthName: String? = null,
    var isSelected: Boolean = false,
    var isPresentMonth: Boolean = false,
    var isDisabled: Boolean = false
)
