/*
 * Describes one budget by id and name, with the currency, date format and number format tied to
 * it.
 */
package com.garnedor.bestbudget.data.model.budget

import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import java.util.Date

/**
 * Only the id, name, three formats and ownerId must be passed; lastUsed defaults to null, both
 * flags to false, memberCount to zero and ownerName to empty.
 */
data class Budget(
    val budgetId: String,
    val budgetName: String,
    val currency: UserCurrency,
    val dateFormat: UserDateFormat,
    val numberFormat: UserNumberFormat,
    val lastUsed: Date? = null,
    var isDefaultBudget: Boolean = false,
    var ownerId: String,
    var ownerName: String = "",
    var memberCount: Int = 0,
    var isOwner: Boolean = false,
)
