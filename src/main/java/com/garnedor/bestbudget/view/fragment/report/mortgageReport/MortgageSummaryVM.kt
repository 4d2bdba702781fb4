/*
 * Holds the mortgage summary screen's state. The fragment fills accountId and accountName from its
 * arguments, fetches with the injected accountsRepository, then posts into and observes
 * mortgageReports, which may hold null; showSummary skips a null report.
 */
package com.garnedor.bestbudget.view.fragment.report.mortgageReport

import com.garnedor.bestbudget.data.model.response.MortgageSummaryRes
import androidx.lifecycle.MutableLiveData
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MortgageSummaryVM @Inject constructor(
    val accountsRepository: AccountsRepository

) : BaseViewModel() {

    var accountId: String? = null
    var accountName: String? = null

    val mortgageReports = MutableLiveData<MortgageSummaryRes?>()

}
