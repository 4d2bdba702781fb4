/*
 * Gson-mapped response holding two lists of budget plans, one under the "sharedBudgetPlans" key
 * and one under "userBudgetPlans".
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.data

import androidx.annotation.Keep
import com.garnedor.bestbudget.data.model.budget.BudgetDTO
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8/ProGuard from stripping or renaming this class.
 */
@Keep
data class CliqueBudgetsDTO(
    @SerializedName("sharedBudgetPlans")
    val sharedBudgetPlans: List<BudgetDTO>,
    @SerializedName("userBudgetPlans")
    val userBudgetPlans: List<BudgetDTO>
)
