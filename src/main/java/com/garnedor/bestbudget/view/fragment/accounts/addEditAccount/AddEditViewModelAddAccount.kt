/*
 * Builds a new-account request from AddEditViewModel's form fields and sends it through the
 * repository, reporting the outcome. The stored balance is first rewritten with the sign the
 * toggles choose, so the view model keeps the signed value after the call.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.AddAccountReq
import com.garnedor.bestbudget.utils.extensions.isTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

/**
 * Returns at once, because the work runs in a coroutine that is cancelled when the view model is
 * cleared.
 */
internal fun AddEditViewModel.addAccount(onSuccess: () -> Any){
    viewModelScope.launch {
        // The toggle is read from outstandingBalanceToggle while isLoanAccount is true, and from
        // initialBalanceToggle otherwise. Taking absoluteValue first makes a repeat call give the same
        // result: 50.0 or -50.0 with the toggle false both become -50.0.
        balance = if (isLoanAccount.value.isTrue()) {
            if (outstandingBalanceToggle.value.isTrue()) {
                balance.absoluteValue
            } else {
                -balance.absoluteValue
            }
        } else {
            if (initialBalanceToggle.value.isTrue()) {
                balance.absoluteValue
            } else {
                -balance.absoluteValue
            }
        }
        // loanBalance and accountDescription are not sent, and null type, EMI, rate or note go as
        // nulls.
        val req = AddAccountReq(
            accountName = accountName,
            accountType = selectedAccountType?.code,
            monthlyEMI = monthlyEmi,
            accountBalance = balance,
            interestRate = interestRate,
            accountNotes = accountNote
        )
        // flowOn moves only the upstream work to IO, while collect and the handlers below run in
        // viewModelScope's context.
        accountsRepository.addAccounts(req)
            .flowOn(Dispatchers.IO)
            .collect{ res->
                when(res){
                    is ApiState.Error -> {
                        // The form values stay as they are, so a retry sends the same, already
                        // signed, balance.
                        postError(res.message)
                    }
                    is ApiState.Success -> {
                        // Runs for each Success the flow emits, before the resets are posted.
                        onSuccess.invoke()
                        // postValue delivers later, so observers see false after this coroutine
                        // step rather than at once.
                        isLoanAccount.postValue(false)
                        formError.postValue(null)
                    }
                }
            }
    }
}
