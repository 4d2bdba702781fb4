/*
 * Maps a stored budget row to the Budget model, copying its fields and parsing the three format
 * strings into typed values.
 */
package com.garnedor.bestbudget.data.data_source.local.room.entities

import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat

fun BudgetEntity.toBudget(): Budget {
    return Budget(
        budgetId = budgetId,
        budgetName = budgetName,
        currency = UserCurrency.fromName(currency),
        dateFormat = UserDateFormat.fromDisplayFormat(dateFormat),
        numberFormat = UserNumberFormat.fromName(numberFormat),
        isDefaultBudget = isDefaultBudget,
        ownerId = ownerId,
        ownerName = ownerName,
        memberCount = memberCount,
        isOwner = isOwner,
        lastUsed = lastUsed
    )
}
