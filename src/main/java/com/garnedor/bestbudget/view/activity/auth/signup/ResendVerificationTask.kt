/*
 * Resends the verification email for the address held in SignUpViewModel, showing the shared
 * loader meanwhile and sending each result either to the view model's messages or to the callback.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class ResendVerificationTask(
    private val viewModel: SignUpViewModel,
    private val callback: SignUpResultHandler
) {
    suspend fun invoke() {
        // Returns before showing the loader, so a missing email never turns the indicator on.
        val email = viewModel.email ?: return
        viewModel.showLoading()

        viewModel.authRepository.resendVerificationEmail(email)
            .flowOn(Dispatchers.IO)
            .collect { state ->
                viewModel.hideLoading()
                when (state) {
                    is ApiState.Error -> viewModel.postMessage(state.message)
                    is ApiState.Success<*> -> {
                        callback.invoke(state.data as String)
                    }
                }
            }
    }
}
