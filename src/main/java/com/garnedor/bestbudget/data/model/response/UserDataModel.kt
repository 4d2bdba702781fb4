package com.garnedor.bestbudget.data.model.response

import com.garnedor.bestbudget.data.model.budget.BudgetGroup
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.google.gson.annotations.SerializedName

/** What a sign-in answers: the user, the bearer token, the user's budgets and subscription. */
data class UserDataModel(
    @SerializedName("user") val user: UserData? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("budgetGroup") val budgetGroup: BudgetGroup? = null,
    @SerializedName("subscription") val subscription: SubscriptionsDTO? = null
)
