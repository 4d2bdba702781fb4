/*
 * Turns optional budget settings into an UpdateBudgetReq, runs the update request as a flow and
 * forwards each resulting state to the given collector through UpdateBudgetCollector, which also
 * receives the repository and the isDefault flag. Settings passed as null stay null in the
 * request, and upstream failures go to MakeApiCallCatch before anything is collected.
 */
package com.garnedor.bestbudget.data.repository.budgetRep

import com.garnedor.bestbudget.base.MakeApiCallCatch
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.UpdateBudgetReq
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import com.garnedor.bestbudget.utils.userPref.getCurrencyCode
import com.garnedor.bestbudget.utils.userPref.getFormatName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Builds the update request, runs the API call and hands every resulting state
 * to [collector]. Formats that are not given are sent as null.
 */
internal suspend fun BudgetRepoImpl.updateBudgetApi(
    collector: FlowCollector<ApiState<*>>,
    currency: UserCurrency?,
    dateFormat: UserDateFormat?,
    numberFormat: UserNumberFormat?,
    budgetId: String,
    items: List<*>?,
    title: String,
    note: String,
    isDefault: Boolean,
) {
    // With no stored profile, userId becomes an empty string; memberIds keeps only String items,
    // so ["a", 3, null] gives ["a"], and null items give null memberIds.
    val request = UpdateBudgetReq(
        userId = getUserId().orEmpty(),
        budgetId = budgetId,
        numberFormat = numberFormat?.getFormatName(),
        dateFormat = dateFormat?.let { UserDateFormat.getDisplayFormat(it) },
        currency = currency?.getCurrencyCode(),
        memberIds = items?.filterIsInstance<String>(),
        budgetName = title
    )

    // catch only covers updateBudgetFlow and the steps before it; an exception thrown inside
    // UpdateBudgetCollector is not passed to MakeApiCallCatch.
    updateBudgetFlow(this@updateBudgetApi, this@updateBudgetApi, request)
        .catch(MakeApiCallCatch(this@updateBudgetApi))
        .collect(
            UpdateBudgetCollector(
                collector,
                this@updateBudgetApi,
                isDefault
            )
        )
}
