package com.garnedor.bestbudget.view.fragment.dashboard.upcoming

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.DashboardStats
import com.garnedor.bestbudget.data.model.response.Transactions

// Mode 0 shows the upcoming transactions of the dashboard stats; any other mode opens a transaction for editing.
class UpcomingDashboardHandler(
    val dashboard : UpcomingDashboard,
    val mode : Int,
) : (Any?)->Unit{

    override fun invoke(p1: Any?) {
        when(mode){
            0->{
                // This is a nullable cast. Null stats keeps the current adapter and makes
                // upcomingEmptyText visible.
                val stats = p1 as DashboardStats?
                stats?.upcomingTransactions?.let { dashboard.binding.upcomingDayList.setAdapter(AdapterTransactionsDay(it , UpcomingDashboardHandler(
                    dashboard,
                    1
                ))) }
                // This is true for both a null list and an empty one.
                dashboard.binding.upcomingEmptyText.isVisible = stats?.upcomingTransactions.isNullOrEmpty()
            }
            else->{
                // The cast throws if p1 is null or not a Transactions.
                val transactions = p1 as Transactions
                val navController = dashboard.findNavController()
                // These argument keys are matched by name where addTransactionFragment reads them,
                // so rename both sides together.
                navController.navigate(R.id.addTransactionFragment, Bundle().apply {
                    putParcelable("transactionParcel", transactions)
                    putBoolean("isEditMode", true)
                    putBoolean("isPreviousFragmentAccountsFrag", false)
                    putBoolean("shouldRedirectToDashboard", true)
                })
            }
        }
    }
}
