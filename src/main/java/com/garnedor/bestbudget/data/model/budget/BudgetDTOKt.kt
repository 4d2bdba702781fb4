/*
 * Maps a deserialized BudgetDTO to the domain Budget, turning its currency, date-format and
 * number-format strings into the user-preference types.
 */
package com.garnedor.bestbudget.data.model.budget

import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat

/**
 * The DTO has no ownership field, so the caller passes isOwner. A null name, owner id or owner
 * name becomes an empty string.
 */
fun BudgetDTO.toBudget(isOwner: Boolean): Budget {
    return Budget(
        budgetId = budgetId,
        budgetName = budgetName ?: "",
        currency = UserCurrency.fromName(currency),
        dateFormat = UserDateFormat.fromDisplayFormat(dateFormat),
        numberFormat = UserNumberFormat.fromName(numberFormat),
        ownerId = ownerId ?: "",
        ownerName = ownerName ?: "",
        isOwner = isOwner,
        memberCount = memberCount
    )
}
