/*
 * Submits the sign-up request with the view model's email and name, passing each emitted state to
 * the callback and hiding the loader once the flow completes.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class SignUpTask(
    private val viewModel: SignUpViewModel,
    private val callback: SignUpResultHandler
) {
    suspend fun invoke() {
        viewModel.showLoading()
        val email = viewModel.email
        val fullName = viewModel.fullName

        viewModel.authRepository
            .signUp(email ?: "", fullName ?: "")
            .flowOn(Dispatchers.IO)
            .collect { state -> callback.invoke(state) }

        // This runs only after collection ends, unlike the resend task, which hides the loader on
        // each emission.
        viewModel.hideLoading()
    }
}
