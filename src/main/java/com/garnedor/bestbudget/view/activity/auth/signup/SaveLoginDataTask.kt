/*
 * Stores a login response and then decides where to navigate. The user and token are saved in
 * their own coroutine, while the budgets are converted and saved at the same time without waiting.
 * Once the user and token job has finished, the subscription status is recorded and the navigation
 * callback runs on the main thread.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.data.model.budget.toBudget
import com.garnedor.bestbudget.data.model.response.UserDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveLoginDataTask(
    private val viewModel: SignUpViewModel,
    private val loginUserData: UserDataModel,
    private val loginCallback: SignUpNavigationHandler
) {
    suspend fun invoke() {
        // This scope is not tied to the view model's lifecycle; the join below is the only thing
        // that waits for it.
        val savingJob = CoroutineScope(viewModel.ioDispatcher).launch {
            loginUserData.user?.let { viewModel.profileRepository.updateUserDataOnDataStore(it) }
            loginUserData.token?.let { viewModel.authRepository.fetchUserToken(it) }
        }

        val ownBudgets = loginUserData.budgetGroup?.userOwnedBudgets?.map {
            // The flag is true for budgets the user owns and false for budgets shared with them.
            it.toBudget(true)
        } ?: listOf()

        val sharedBudgets = loginUserData.budgetGroup?.sharedBudgets?.map {
            it.toBudget(false)
        } ?: listOf()

        // Shared budgets come first, followed by owned ones; for example, two shared and one owned
        // give a list of three, so the last argument passed to the callback is false.
        val totalBudgets = ArrayList(sharedBudgets.plus(ownBudgets))

        // This save is not awaited, so navigation can happen before the budgets are written.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.budgetRepository.addBudgetList(totalBudgets)
        }

        // The user data and token must be stored before navigation is decided.
        savingJob.join()

        // Without a user, the task stops here: no subscription status is set and no navigation
        // happens.
        val user = loginUserData.user ?: return
        viewModel.setSubscriptionStatusUseCase.setSubscriptionStatus(loginUserData.subscription?.status)

        withContext(Dispatchers.Main) {
            // A null isFirstTimeUser counts as false, and a null subscription counts as not
            // enrolled.
            loginCallback.invoke(
                user.isFirstTimeUser == true,
                loginUserData.subscription?.status != "enrolled",
                totalBudgets.isEmpty()
            )
        }
    }
}
