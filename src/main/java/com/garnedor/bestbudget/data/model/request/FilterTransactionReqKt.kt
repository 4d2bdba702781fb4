/*
 * Converts a FilterTransactionReq into the filter screen's FilterData. Null id sets become empty
 * sets, and direction and status labels map to domain values. The date option depends on which of
 * time frame, start date and end date are set.
 */
@file:JvmName("FilterTransactionReqKt")

package com.garnedor.bestbudget.data.model.request

import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.DirectionTypeDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.StatusFilterDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.FilterData
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption

fun FilterTransactionReq.toFilterData(): FilterData{
    // A custom date is chosen only when no time frame is set and at least one date is; a missing
    // start or end is passed on through orEmpty.
    return FilterData(
        accounts = this.accountId ?: hashSetOf(),
        categories = this.categoryId ?: hashSetOf(),
        payees = this.payeeId ?: hashSetOf(),
        directionType = this.getDirectionType()?.map {
            // Any label other than "Inflow" or "Outflow" becomes Transfer.
            when(it){
                "Inflow" -> DirectionTypeDomain.Income
                "Outflow" -> DirectionTypeDomain.Expense
                else -> DirectionTypeDomain.Transfer
            }
        }?.toHashSet() ?: hashSetOf(),
        status = this.getStatus()?.map {
            // Unrecognised labels, including "Scheduled" from setScheduleStatusOnly, come back as
            // Clear.
            when(it){
                "Pending" -> StatusFilterDomain.Pending
                "Cleared" -> StatusFilterDomain.Clear
                "Reconciled" -> StatusFilterDomain.Reconciled
                else -> StatusFilterDomain.Clear
            }
        }?.toHashSet() ?: hashSetOf(),
        date = if(getTimeFrame() == null && (getStartDate() != null || getEndDate() != null))
            DateFilterOption.CustomDate(
                startDate = getStartDate().orEmpty(),
                endDate = getEndDate().orEmpty()
            )
        else {
            // No time frame and no dates gives AllDates.
            if(this.getTimeFrame() == null){
                DateFilterOption.AllDates
            }else{
                // Each known time frame label maps to its option; any other string falls back to
                // AllDates.
                when(this.getTimeFrame()){
                    "Current Month" -> DateFilterOption.CurrentMonth
                    "Last Month" -> DateFilterOption.LastMonth
                    "Last 3 Months" -> DateFilterOption.Last3Months
                    "Last 6 Months" -> DateFilterOption.Last6Months
                    "Last Year" -> DateFilterOption.LastYear
                    "YTD" -> DateFilterOption.YTD
                    else -> DateFilterOption.AllDates
                }
            }
        }
    )
}
