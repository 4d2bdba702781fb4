package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

// Clears the first-time flag on the stored user data before passing the state on
internal suspend fun FlowCollector<ApiState<*>>.emitFirstTimeUserState(
    repo: ProfileRepoImpl,
    state: ApiState<*>
) {
    // Only the first stored value is read; with none, nothing is saved and the state is still
    // emitted.
    repo.getUserDataFromDataStore()
        .firstOrNull()
        ?.let { current ->
            repo.updateUserDataOnDataStore(
                current.copy(isFirstTimeUser = false)
            )
        }
    emit(state)
}
