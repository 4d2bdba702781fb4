/*
 * Builds an edit request for the account in accountId from AddEditViewModel's form fields and
 * sends it through the repository. Which balance field is sent depends on editingAccount's
 * category. The chosen balance is rewritten in place with its sign before the request is built.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.EditAccountReq
import com.garnedor.bestbudget.utils.extensions.isTrue
import com.garnedor.bestbudget.utils.extensions.orZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

/**
 * Returns at once, and the request runs in a coroutine tied to the view model's lifetime.
 */
internal fun AddEditViewModel.editAccount(onSuccess: () -> Any){
    viewModelScope.launch {
        // A "Mortgage & Loans" account sends only loanBalance, signed by outstandingBalanceToggle. Any
        // other account sends only accountBalance, signed by initialBalanceToggle.
        val req = if (editingAccount?.accountCategory == "Mortgage & Loans") {
            // The minus applies after orZero, so it negates the whole result; for example, 1200.0
            // with the toggle false is sent as -1200.0.
            loanBalance = if(outstandingBalanceToggle.value.isTrue()){
                loanBalance?.absoluteValue.orZero()
            }else{
                -loanBalance?.absoluteValue.orZero()
            }
            // accountBalance is null here, so an edit of a loan account never sends the initial
            // balance.
            EditAccountReq(
                accountId = accountId,
                accountBalance = null,
                accountName = accountName,
                monthlyEMI = monthlyEmi,
                interestRate = interestRate,
                accountNotes = accountNote,
                principalAmount = loanBalance
            )
        } else {
            // Using absoluteValue before the sign means repeated edits give a stable sign: -75.0
            // with the toggle true becomes 75.0.
            balance = if (initialBalanceToggle.value.isTrue()) {
                balance.absoluteValue
            } else {
                -balance.absoluteValue
            }
            // principalAmount is null, so loanBalance is ignored for accounts outside that
            // category.
            EditAccountReq(
                accountId = accountId,
                accountBalance = balance,
                accountName = accountName,
                monthlyEMI = monthlyEmi,
                interestRate = interestRate,
                accountNotes = accountNote,
                principalAmount = null
            )
        }
        // Unlike addAccount, success here does not reset isLoanAccount or formError.
        accountsRepository.editAccount(req)
            .flowOn(Dispatchers.IO)
            .collect{ res->
                when(res){
                    is ApiState.Error -> postError(res.message)
                    is ApiState.Success -> {
                        // Invoked for each Success the flow emits, in the collector's context.
                        onSuccess.invoke()
                    }
                }
            }
    }
}
