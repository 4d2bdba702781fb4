/*
 * Runs the two account calls for the close-account screen on viewModelScope. It moves the
 * repository flows to the IO dispatcher and hands each emitted ApiState to caller callbacks or to
 * the BaseViewModel message hooks.
 */
package com.garnedor.bestbudget.view.fragment.accounts.closeAccount

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.CloseAccountReq
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CloseAccountVM @Inject constructor (
    val accountsRepositoryImpl: AccountsRepository
): BaseViewModel() {

    /**
     * An error state is posted as a message and leaves the screen open.
     */
    fun closeAccount(request: CloseAccountReq, onDone: () -> Unit) {
        viewModelScope.launch {
            accountsRepositoryImpl.closeAccount(request)
                .flowOn(Dispatchers.IO)
                .collect { state ->
                    when(state) {
                        is ApiState.Error -> postMessage(state.message)
                        is ApiState.Success -> {
                            // A Success with null data shows no snackbar, but onDone still runs
                            // and the screen is left.
                            state.data?.let { data ->
                                postSnackbar(data)
                            }
                            onDone()
                        }
                    }
                }
        }
    }

    fun getTransferOptions(
        accountId: String,
        onError: (String) -> Unit,
        onSuccess: (Any?) -> Unit
    ) {
        viewModelScope.launch {
            // Unlike closeAccount, errors go to the caller's onError rather than postMessage, and
            // the success data is passed on unchecked, possibly null.
            accountsRepositoryImpl.getTransferOptions(accountId)
                .flowOn(Dispatchers.IO)
                .collect { state ->
                    when (state) {
                        is ApiState.Error -> onError(state.message)
                        is ApiState.Success -> onSuccess(state.data)
                    }
                }
        }
    }

}
