/*
 * Handles each state of an ordered-accounts request: success posts the accounts to the view
 * model's live data, error goes to showError, and either way the callback then runs on the main
 * dispatcher; other states are ignored.
 */
package com.garnedor.bestbudget.view.fragment.accounts.accounts

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class AccountsStatusCollector(
    private val viewModel: AccountsViewModel,
    private val callback: () -> Unit
) : FlowCollector<ApiState<AccountsByOrder>> {

    override suspend fun emit(value: ApiState<AccountsByOrder>) {
        when (value) {
            is ApiState.Error -> {
                // An error shows its message; the callback still runs, so a refresh spinner stops.
                viewModel.showError(value.message)
                withContext(Dispatchers.Main) {
                    callback.invoke()
                }
            }

            is ApiState.Success -> {
                // postValue works from any thread, so observers may get the data after the
                // callback has run.
                viewModel.accountsLiveData.postValue(value.data)
                withContext(Dispatchers.Main) {
                    callback.invoke()
                }
            }
        }
    }
}
