/*
 * Holds owned and shared budget lists. The alternate keys let Gson also parse the target-prefixed
 * names.
 */
package com.garnedor.bestbudget.data.model.budget

import com.google.gson.annotations.SerializedName

data class BudgetGroup(
    @SerializedName(value = "yourBudgetPlans", alternate = ["targetBudgetPlans"])
    val userOwnedBudgets: List<BudgetDTO>,

    @SerializedName(value = "sharedWithYou", alternate = ["sharedWithTarget"])
    val sharedBudgets: List<BudgetDTO>
)
